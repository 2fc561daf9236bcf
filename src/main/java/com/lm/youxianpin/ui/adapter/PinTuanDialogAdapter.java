/*
 * Lists group-buy entries in the dialog layout with only each entry's nickname and avatar. Unlike
 * PinTuanAdapter, it shows no remaining count and starts no countdown, so there is nothing to
 * cancel.
 */
package com.lm.youxianpin.ui.adapter;


import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.GoodDetailsBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class PinTuanDialogAdapter extends BaseQuickAdapter<GoodDetailsBean.GroupLogBean, BaseViewHolder> {
    public PinTuanDialogAdapter(List<GoodDetailsBean.GroupLogBean> data) {
        super(R.layout.item_pintuan_dialog, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GoodDetailsBean.GroupLogBean item) {
        holder.setText(R.id.tv_title, item.getNickname());
        ImageLoaderHelper.getInstance().load(mContext, item.getAvatar(), holder.getView(R.id.iv_head));
    }
}
