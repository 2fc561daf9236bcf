/*
 * Shows one row per string, handing each string unchanged to ImageLoaderHelper, which loads it
 * into the row's image view using the adapter's context.
 */
package com.lm.youxianpin.ui.adapter;


import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class ImgBtnAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImgBtnAdapter(List<String> data) {
        super(R.layout.item_img_btn, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {

       ImageLoaderHelper.getInstance().load(mContext,item,holder.getView(R.id.iv_img));

    }
}
