/*
 * Shows each label string as text in a small label item.
 */
package com.lm.youxianpin.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;

import java.util.List;

public class GoodLabelAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

    public GoodLabelAdapter(List<String> data) {
        super(R.layout.item_good_label, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_label,item);
    }
}
