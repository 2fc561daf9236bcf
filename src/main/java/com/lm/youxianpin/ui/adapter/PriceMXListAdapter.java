/*
 * Binds PriceListBean entries into the same item_price_list layout as PriceListAdapter, but puts
 * the extra text in the name slot and loads the avatar the same way.
 */
package com.lm.youxianpin.ui.adapter;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.PriceListBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class PriceMXListAdapter extends BaseQuickAdapter<PriceListBean.ListBean, BaseViewHolder> {

    public PriceMXListAdapter(@Nullable List<PriceListBean.ListBean> data) {
        super(R.layout.item_price_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PriceListBean.ListBean item) {
        // tv_type is not set by this adapter, so it shows whatever the layout itself defines.
        helper.setText(R.id.tv_name, item.getExtra())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_money, item.getMoney());

        ImageLoaderHelper.getInstance().load(mContext, item.getAvatar(), helper.getView(R.id.iv_head));

    }
}
