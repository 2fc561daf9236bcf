/*
 * Lists the goods of one order with price per portion and quantity. A review button lets the user
 * open FaBuPingLunActivity for one item. order_id and status are shared by all rows and are set
 * from outside. The button bar shows only for uncommented items when status is "5".
 */
package com.lm.youxianpin.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.OrderDetailsBean;
import com.lm.youxianpin.ui.activity.mine.FaBuPingLunActivity;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class GoodItemAdapter extends BaseQuickAdapter<OrderDetailsBean.InfoBean.GoodsDataBean,BaseViewHolder>{

    public GoodItemAdapter(List<OrderDetailsBean.InfoBean.GoodsDataBean> data) {
        super(R.layout.item_good_list, data);
    }

    /**
     * Defaults to empty, so the review screen receives "" until setOrder_id is called.
     */
    String order_id = "";

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * Defaults to empty, which never equals "5", so the button bar stays hidden until a status is
     * set. The setter does not refresh the rows that are already bound.
     */
    String status = "";

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, final OrderDetailsBean.InfoBean.GoodsDataBean item) {
        holder.setText(R.id.tv_title,item.getTitle()).
                setText(R.id.tv_price,"单价:￥"+item.getPrice()+"/份").
                setText(R.id.tv_num,"数量:"+item.getNum()+"份");
        ImageLoaderHelper.getInstance().load(mContext,item.getThumb(),holder.getView(R.id.iv_img));
        final LinearLayout ll_btn = holder.getView(R.id.ll_bottom);
        // Both conditions must hold. For example, is_comment "0" with status "5" shows the bar,
        // and is_comment "1" or any other status hides it.
        if ("0".equals(item.getIs_comment()) && "5".equals(status)){
            ll_btn.setVisibility(View.VISIBLE);
        }else {
            ll_btn.setVisibility(View.GONE);
        }
        holder.setOnClickListener(R.id.tv_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item goes in under "bean" and the order id under "order_id". order_id is
                // read when the button is tapped, not when the row is bound.
                Intent intent = new Intent(mContext, FaBuPingLunActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",item);
                bundle.putString("order_id",order_id);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
