package com.lm.youxianpin.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;

import java.util.List;

/**
 * Hot search words on the home page, one per item of a horizontal list.
 */
public class HomeSouSuoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomeSouSuoAdapter(@Nullable List<String> data) {
        super(R.layout.item_home_sousuo, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, item);
    }
}
