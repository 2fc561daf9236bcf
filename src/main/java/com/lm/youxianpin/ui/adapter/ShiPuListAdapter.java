/*
 * Binds a list of strings to item_shipu_ry_list rows, the same layout ShiPuList2Adapter fills;
 * convert here sets nothing, so rows show only the layout's own content.
 */
package com.lm.youxianpin.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;

import java.util.List;

public class ShiPuListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ShiPuListAdapter(List<String> data) {
        super(R.layout.item_shipu_ry_list,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
    }
}
