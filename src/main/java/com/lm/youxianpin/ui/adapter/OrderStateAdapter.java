/*
 * Lists tracking steps, each row showing a step's status text and time, with a connector line
 * above every row except the first.
 */
package com.lm.youxianpin.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.WuLiuListBean;

import java.util.List;

public class OrderStateAdapter extends BaseQuickAdapter<WuLiuListBean.ListBean, BaseViewHolder> {

    public OrderStateAdapter(List<WuLiuListBean.ListBean> data) {
        super(R.layout.item_order_state, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, WuLiuListBean.ListBean item) {
        TextView textView = holder.getView(R.id.tv_line_top);
        // INVISIBLE rather than GONE hides the first row's line while keeping its spacing the same
        // as the others; the else branch restores the line on recycled views.
        if (holder.getAdapterPosition() == 0) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_title, item.getStatus_text())
                .setText(R.id.tv_time, item.getCreate_time());
    }
}
