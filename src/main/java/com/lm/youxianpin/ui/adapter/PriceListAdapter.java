/*
 * Fills each item_price_list row from a PriceListBean entry with the nickname, creation time,
 * extra text, amount and avatar, the avatar loaded through ImageLoaderHelper. The setText calls
 * are chained on the returned holder.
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

public class PriceListAdapter extends BaseQuickAdapter<PriceListBean.ListBean, BaseViewHolder> {

    public PriceListAdapter(@Nullable List<PriceListBean.ListBean> data) {
        super(R.layout.item_price_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PriceListBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_type, item.getExtra())
                .setText(R.id.tv_money, item.getMoney());

        ImageLoaderHelper.getInstance().load(mContext, item.getAvatar(), helper.getView(R.id.iv_head));

    }
}
