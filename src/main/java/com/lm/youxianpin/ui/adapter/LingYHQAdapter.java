/*
 * Backs a list of coupon entries with the same row layout that MyYHQAdapter fills in. Here each
 * row is inflated from that layout and convert writes nothing into it.
 */
package com.lm.youxianpin.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.YouHuiQuanListBean;

import java.util.List;

public class LingYHQAdapter extends BaseQuickAdapter<YouHuiQuanListBean.ListBean, BaseViewHolder> {
    public LingYHQAdapter(List<YouHuiQuanListBean.ListBean> data) {
        super(R.layout.item_ling_youhuiquan, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, YouHuiQuanListBean.ListBean item) {

    }
}
