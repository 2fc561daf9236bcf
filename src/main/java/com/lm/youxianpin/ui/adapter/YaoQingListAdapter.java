/*
 * Binds each invitation bean into one item_yaoqing_list row, filling the name and mobile text
 * views and a reward line made by placing getMoney() between fixed text.
 */
package com.lm.youxianpin.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.YaoQingListBean;

import java.util.List;

public class YaoQingListAdapter extends BaseQuickAdapter<YaoQingListBean.ListBean, BaseViewHolder> {
    public YaoQingListAdapter(List<YaoQingListBean.ListBean> data) {
        super(R.layout.item_yaoqing_list,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, YaoQingListBean.ListBean item) {
        // The setText calls chain because each returns the same holder, and getMoney() is joined
        // by string concatenation, so a null value shows as the text null.
        helper.setText(R.id.tv_name,item.getName()).setText(R.id.tv_phone,item.getMobile()   ).setText(R.id.tv_jiangli,"获得"+item.getMoney()+"元");
    }
}
