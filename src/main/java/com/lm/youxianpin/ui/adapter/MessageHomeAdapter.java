/*
 * Gives each string in the list one row inflated from the item_price_money layout. The row's
 * contents come from the layout itself, since convert writes nothing.
 */
package com.lm.youxianpin.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;

import java.util.List;

public class MessageHomeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MessageHomeAdapter(List<String> data) {
        super(R.layout.item_price_money, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {

    }
}
