/*
 * Fills item_user_youhuiquan rows from YouHuiQuanListBean.ListBean entries with price, spending
 * threshold, name, type text and validity text. Everything is shown as plain text, with no click
 * handling.
 */
package com.lm.youxianpin.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.YouHuiQuanListBean;

import java.util.List;

public class UserYHQAdapter extends BaseQuickAdapter<YouHuiQuanListBean.ListBean, BaseViewHolder> {
    public UserYHQAdapter(List<YouHuiQuanListBean.ListBean> data) {
        super(R.layout.item_user_youhuiquan,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, YouHuiQuanListBean.ListBean item) {
        helper.setText(R.id.tv_price,item.getPrice())
            .setText(R.id.tv_ky_money,"满"+item.getMax_money()+"元使用")
            .setText(R.id.tv_title,item.getName())
            .setText(R.id.tv_type,item.getType_text())
            .setText(R.id.tv_youxiaoqi,item.getTime_text());
    }
}
