/*
 * Draws each option of one spec group as a text chip whose colour and background follow the item's
 * select flag. A selected chip is white on shape_red_5, and an unselected chip is color_111111 on
 * shape_eee_5. The selection itself is changed on the beans by the parent adapter; this adapter
 * only reflects it on each bind.
 */
package com.lm.youxianpin.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.GoodDetailsBean;

import java.util.List;

public class ProductFenLeiItemAdapter extends BaseQuickAdapter<GoodDetailsBean.SpecBean.ItemBean, BaseViewHolder> {

    public ProductFenLeiItemAdapter(@Nullable List<GoodDetailsBean.SpecBean.ItemBean> data) {
        super(R.layout.item_product_fenlei_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodDetailsBean.SpecBean.ItemBean item) {
        helper.setText(R.id.tv_title,item.getSpec_item_title());

        TextView textView = helper.getView(R.id.tv_title);

        // Both branches set the colour and the background, so a recycled chip drops a previous
        // selected style.
        if(item.getSelect()){
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.shape_red_5);
        }else{
            textView.setTextColor(mContext.getResources().getColor(R.color.color_111111));
            textView.setBackgroundResource(R.drawable.shape_eee_5);
        }

    }
}
