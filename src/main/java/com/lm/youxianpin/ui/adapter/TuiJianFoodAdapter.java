/*
 * Fills item_tuijian_food rows from GoodDetailsBean.RecommendCookBean entries: title, level text
 * in tv_nandu, materials in tv_content, and a thumbnail loaded into iv_head. Values are shown as
 * the bean returns them, with no formatting or click handling.
 */
package com.lm.youxianpin.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.GoodDetailsBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class TuiJianFoodAdapter extends BaseQuickAdapter<GoodDetailsBean.RecommendCookBean, BaseViewHolder> {
    public TuiJianFoodAdapter(List<GoodDetailsBean.RecommendCookBean> data) {
        super(R.layout.item_tuijian_food,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodDetailsBean.RecommendCookBean item) {
        helper.setText(R.id.tv_title,item.getTitle())
            .setText(R.id.tv_nandu,item.getLevel_text())
            .setText(R.id.tv_content,item.getMaterials());
        ImageLoaderHelper.getInstance().load(mContext,item.getThumb(),helper.getView(R.id.iv_head));
    }
}
