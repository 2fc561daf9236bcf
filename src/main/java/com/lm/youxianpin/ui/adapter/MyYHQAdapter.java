/*
 * Binds each coupon to the shared coupon row, showing its amount, spending threshold, name, type
 * text and validity text, each copied straight from the entry.
 */
package com.lm.youxianpin.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.YouHuiQuanListBean;

import java.util.List;

public class MyYHQAdapter extends BaseQuickAdapter<YouHuiQuanListBean.ListBean, BaseViewHolder> {
    public MyYHQAdapter(List<YouHuiQuanListBean.ListBean> data) {
        super(R.layout.item_ling_youhuiquan, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, YouHuiQuanListBean.ListBean item) {
        // The threshold is wrapped in fixed text, so a max_money of 100 reads "满100元使用"; the
        // amount is set as it comes.
        holder.setText(R.id.tv_price, item.getPrice())
                .setText(R.id.tv_ky_money, "满" + item.getMax_money() + "元使用")
                .setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_type, item.getType_text())
                .setText(R.id.tv_youxiaoqi, item.getTime_text());

    }
}
