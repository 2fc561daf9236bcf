/*
 * Shows recipe cards with title, like count, difficulty with cooking time, and a thumbnail loaded
 * through ImageLoaderHelper.
 */
package com.lm.youxianpin.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.ShiPuListBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class ChiListAdapter extends BaseQuickAdapter<ShiPuListBean.ListBean,BaseViewHolder>{

    public ChiListAdapter(List<ShiPuListBean.ListBean> data) {
        super(R.layout.item_chi_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ShiPuListBean.ListBean item) {
        holder.setText(R.id.tv_title,item.getTitle()).
                setText(R.id.tv_collcetion_size,item.getLike()).
                setText(R.id.tv_content,item.getLevel_text()+"   "+item.getCook_time()+"分钟");
        ImageView img = holder.getView(R.id.iv_img);
        ImageLoaderHelper.getInstance().load(mContext ,item.getThumb(),img);
    }
}
