/*
 * Fills item_shop_list rows from ShopManagerListBean.ListBean orders. Image, name, unit price and
 * quantity come only from the first entry of getGoods_data(), while the count covers all entries.
 * Only status "3" reveals tv_btn2. Taps on tv_shop and tv_btn2 reach the onBtnListener as
 * onShopListClick and onRightClick, each with the row's adapter position at tap time.
 */
package com.lm.youxianpin.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.ShopManagerListBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class ShopListAdapter extends BaseQuickAdapter<ShopManagerListBean.ListBean, BaseViewHolder> {
    onBtnListener listener;
    public ShopListAdapter(List<ShopManagerListBean.ListBean> data, onBtnListener listener) {
        super(R.layout.item_shop_list,data);
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShopManagerListBean.ListBean item) {
        // Every get(0) here needs getGoods_data() to hold at least one entry; an empty list throws
        // IndexOutOfBoundsException.
        ImageLoaderHelper.getInstance().load(mContext,item.getGoods_data().get(0).getThumb(),helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_order_sn,"订单编号："+item.getOrder_sn())
                .setText(R.id.tv_state,item.getStatus_text())
                .setText(R.id.tv_name,item.getGoods_data().get(0).getTitle())
                .setText(R.id.tv_price,"单价：￥"+item.getGoods_data().get(0).getPrice())
                .setText(R.id.tv_num,"数量："+item.getGoods_data().get(0).getNum())
                .setText(R.id.tv_shop,"共"+item.getGoods_data().size()+"件")
                .setText(R.id.tv_quhuoren,"取货人:"+item.getPick_name())
                .setText(R.id.tv_phone,"手机:"+item.getPick_mobile());
        TextView tv_btn2 = helper.getView(R.id.tv_btn2);
        // Calling equals on the literal "3" means a null status does not throw; it simply hides
        // the button.
        if("3".equals(item.getStatus())){
            tv_btn2.setVisibility(View.VISIBLE);
        }else {
            tv_btn2.setVisibility(View.GONE);
        }
        helper.setOnClickListener(R.id.tv_shop, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShopListClick(helper.getAdapterPosition());
            }
        });
        helper.setOnClickListener(R.id.tv_btn2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRightClick(helper.getAdapterPosition());
            }
        });
    }
    public interface onBtnListener {
        void onShopListClick(int pos);
        void onRightClick(int pos);
        void onLeftClick(int pos);
    }
}
