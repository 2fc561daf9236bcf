/*
 * Binds each goods line of one order to a row with a thumbnail, title, spec, yuan-prefixed price
 * and quantity. The order id and status passed at construction are shared by all rows. The status
 * decides whether the review bar is shown, and the id travels with the goods entry to
 * FaBuPingLunActivity when the row's button is tapped.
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
import com.lm.youxianpin.bean.OrderListBean;
import com.lm.youxianpin.ui.activity.mine.FaBuPingLunActivity;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class OrderGoodAdapter extends BaseQuickAdapter<OrderListBean.ListBean.GoodsDataBean, BaseViewHolder> {
    String order_id = "";
    String status = "";

    public OrderGoodAdapter(List<OrderListBean.ListBean.GoodsDataBean> data, String order_id, String status) {
        super(R.layout.item_order_good, data);

        this.order_id = order_id;
        this.status = status;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, OrderListBean.ListBean.GoodsDataBean item) {
        ImageLoaderHelper.getInstance().load(mContext, item.getThumb(), holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_guige, item.getSpec_title())
                .setText(R.id.tv_price, "￥" + item.getPrice())
                .setText(R.id.tv_num, "x" + item.getNum());

        LinearLayout ll_bottom = holder.getView(R.id.ll_bottom);
        // The review bar shows only when this goods line has is_comment "0" and the whole order's
        // status is "5". Calling equals on the literal means a null value simply hides the bar.
        if ("0".equals(item.getIs_comment()) && "5".equals(status)) {
            ll_bottom.setVisibility(View.VISIBLE);
        } else {
            ll_bottom.setVisibility(View.GONE);
        }
        holder.setOnClickListener(R.id.tv_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FaBuPingLunActivity.class);
                Bundle bundle = new Bundle();
                // The bundle carries the whole goods entry together with the order id, so the
                // opened screen gets both the item and the order it belongs to.
                bundle.putSerializable("bean",item);
                bundle.putString("order_id", order_id);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
