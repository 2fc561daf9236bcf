/*
 * Shows home page tips as a title with an image.
 */
package com.lm.youxianpin.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.MainMessBean;

import java.util.List;

public class HomeHintAdapter extends BaseQuickAdapter<MainMessBean.TipsListBean,BaseViewHolder>{

    public HomeHintAdapter(List<MainMessBean.TipsListBean> data) {
        super(R.layout.item_home_hint, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, final MainMessBean.TipsListBean item) {
        holder.setText(R.id.tv1,item.getTitle());
        ImageView imageView = holder.getView(R.id.iv_img1);
        // Loads the image through Glide directly rather than through ImageLoaderHelper, so that
        // loader's settings do not apply here.
        Glide.with(mContext).load(item.getThumb()).into(imageView);
    }
}
