/*
 * For each string item, reuses the item_product_fenlei layout and gives the row's nested
 * RecyclerView a horizontal LinearLayoutManager. A caller-supplied OnBtnListener is kept in a
 * field.
 */
package com.lm.youxianpin.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;

import java.util.ArrayList;
import java.util.List;

public class ShiPuCarAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Callback receiver set once in the constructor.
     */
    OnBtnListener listener;

    public ShiPuCarAdapter(@Nullable List<String> data, OnBtnListener listener) {
        super(R.layout.item_product_fenlei, data);
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);

        List<Object> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            list.add("");
        }

        // The last argument is reverseLayout; false lays the items out in order from the start
        // edge.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

    }

    /**
     * Callback contract that takes a row position.
     */
    public interface OnBtnListener {
        void onCarClick(int position);
    }

}
