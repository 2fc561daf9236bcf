/*
 * Shows address label options as rows of title text. A selected item is drawn in black and any
 * other item in the c99 color.
 */
package com.lm.youxianpin.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.AddressLabelItemBean;

import java.util.List;

public class AddAddressItemAdapter extends BaseQuickAdapter<AddressLabelItemBean.ItemBean,BaseViewHolder>{

    public AddAddressItemAdapter(List<AddressLabelItemBean.ItemBean> data) {
        // Reuses the product category item layout, which only needs its tv_title.
        super(R.layout.item_product_fenlei_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AddressLabelItemBean.ItemBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        TextView textView = helper.getView(R.id.tv_title);
        // Both branches set the color, so a recycled row never keeps the color of the item it
        // showed before.
        if (item.getSelect()){
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
        }else {
            textView.setTextColor(mContext.getResources().getColor(R.color.c99));
        }
    }
}
