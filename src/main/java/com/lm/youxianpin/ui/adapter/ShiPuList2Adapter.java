/*
 * Fills item_shipu_ry_list rows from CaiPuDetailsBean.SubGoodsListBean items. Each row shows the
 * title, the price, a struck-through original price and a thumbnail. tv_buhuo is shown when stock
 * is zero or less. Taps on the cart icon go to the OnBtnListener passed in, but only for items
 * with stock above zero, so the listener never hears about rows that show tv_buhuo.
 */
package com.lm.youxianpin.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.CaiPuDetailsBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class ShiPuList2Adapter extends BaseQuickAdapter<CaiPuDetailsBean.SubGoodsListBean, BaseViewHolder> {
    OnBtnListener listener;
    public ShiPuList2Adapter(List<CaiPuDetailsBean.SubGoodsListBean> data, OnBtnListener listener) {
        super(R.layout.item_shipu_ry_list,data);
        this.listener=listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CaiPuDetailsBean.SubGoodsListBean item) {
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_price,item.getPrice())
                .setText(R.id.tv_old_price,item.getOriginal_price());
        TextView textView = helper.getView(R.id.tv_old_price);
        // Strike-through is added to the paint's flags, anti-aliasing included.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        TextView tv_buhuo = helper.getView(R.id.tv_buhuo);
        // Both branches set visibility because rows are recycled: a row bound with stock 0 and
        // then reused for stock 5 would otherwise keep tv_buhuo visible.
        if(item.getStock() <= 0){
            tv_buhuo.setVisibility(View.VISIBLE);
        }else {
            tv_buhuo.setVisibility(View.GONE);
        }
        ImageLoaderHelper.getInstance().load(mContext,item.getThumb(),helper.getView(R.id.iv_img));
        ImageView iv_car = helper.getView(R.id.iv_car);
        iv_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stock is read from the captured item when the tap happens, and the position
                // comes from getAdapterPosition at that moment, so it follows any later inserts or
                // removals.
                if(item.getStock()>0){
                    listener.onCarClick(iv_car,helper.getAdapterPosition());
                }
            }
        });
    }
    public interface OnBtnListener {
        void onCarClick(View iv_car, int pos);
    }
}
