/*
 * Shows comment label chips from a goods-detail record, each as its title followed by its count in
 * parentheses.
 */
package com.lm.youxianpin.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.GoodDetailsBean;

import java.util.List;

public class PingLunAllAdapter extends BaseQuickAdapter<GoodDetailsBean.CommentLabelBean, BaseViewHolder> {

    public PingLunAllAdapter(@Nullable List<GoodDetailsBean.CommentLabelBean> data) {
        super(R.layout.item_all_pinglun, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodDetailsBean.CommentLabelBean item) {
        // For example, a title "Good" with num 12 is shown as "Good(12)".
        helper.setText(R.id.tv_title, item.getTitle() + "(" + item.getNum() + ")");
    }
}
