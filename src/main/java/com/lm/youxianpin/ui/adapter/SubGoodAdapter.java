/*
 * Fills item_sub_good rows from SubCarMessBean.GoodsBean items. Each row shows a thumbnail, the
 * title, the spec item title, the price after ￥ and the quantity after a plain "x".
 */
package com.lm.youxianpin.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.SubCarMessBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class SubGoodAdapter extends BaseQuickAdapter<SubCarMessBean.GoodsBean, BaseViewHolder> {
    public SubGoodAdapter(List<SubCarMessBean.GoodsBean> data) {
        super(R.layout.item_sub_good,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SubCarMessBean.GoodsBean item) {
        ImageLoaderHelper.getInstance().load(mContext,item.getThumb(),helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name,item.getTitle())
                .setText(R.id.tv_guige,item.getSpec_item_title())
                .setText(R.id.tv_price,"￥"+item.getPrice())
                .setText(R.id.tv_num,"x"+item.getNum());
    }
}
