/*
 * Binds a list of strings to item_to_pintuan rows; convert sets nothing, so each row shows only
 * the layout's own content, whatever the string holds.
 */
package com.lm.youxianpin.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;

import java.util.List;

public class ToPinTuanAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ToPinTuanAdapter(List<String> data) {
        super(R.layout.item_to_pintuan,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
    }
}
