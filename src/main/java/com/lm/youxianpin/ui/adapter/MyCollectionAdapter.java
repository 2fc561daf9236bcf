/*
 * Binds each collected item to a row with a thumbnail, a title and a yuan-prefixed price, plus a
 * selection circle. The adapter-wide isOpen flag decides whether that circle is visible on every
 * row. Each item's own select flag picks the checked or unchecked image.
 */
package com.lm.youxianpin.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.CollectionListBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class MyCollectionAdapter extends BaseQuickAdapter<CollectionListBean.DataBean, BaseViewHolder> {

    Boolean isOpen = false;

    public Boolean getOpen() {
        return isOpen;
    }

    public void setOpen(Boolean open) {
        isOpen = open;
        // Every row is rebound, so all circles appear or disappear at once; the list data itself
        // is unchanged.
        notifyDataSetChanged();
    }

    public MyCollectionAdapter(List<CollectionListBean.DataBean> data) {
        super(R.layout.item_my_collection, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CollectionListBean.DataBean item) {
        ImageView imageView = holder.getView(R.id.iv_select);
        if (item.getSelect()) {
            imageView.setImageResource(R.mipmap.rb_cir_click);
        } else {
            imageView.setImageResource(R.mipmap.rb_cir);
        }
        if (isOpen) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

        ImageView iv_head = holder.getView(R.id.iv_head);
        ImageLoaderHelper.getInstance().load(mContext, item.getThumb(), iv_head);
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_price, "￥" + item.getPrice());
    }
}
