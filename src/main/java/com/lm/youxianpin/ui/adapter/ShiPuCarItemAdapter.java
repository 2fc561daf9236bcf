/*
 * Renders main-goods entries of a recipe detail as cart rows in item_shicai_car_item. Each row
 * shows a title, a price, a struck-through original price, an out-of-stock label, a thumbnail and
 * an add button. The add button calls OnBtnListener with itself and the row position only when
 * stock is above zero, which is the same rule that hides the label. ShiPuCarItem2Adapter applies
 * identical logic to sub-goods.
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

public class ShiPuCarItemAdapter extends BaseQuickAdapter<CaiPuDetailsBean.MainGoodsListBean, BaseViewHolder> {

    /**
     * Receiver of add-to-cart taps, assigned in the constructor.
     */
    OnBtnListener listener;

    public ShiPuCarItemAdapter(List<CaiPuDetailsBean.MainGoodsListBean> data, OnBtnListener listener) {
        super(R.layout.item_shicai_car_item, data);
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CaiPuDetailsBean.MainGoodsListBean item) {

        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_price, item.getPrice())
                .setText(R.id.tv_old_price, item.getOriginal_price());

        // Because the flag is OR-ed in, repeated binds of the same recycled view leave the
        // strike-through set.
        TextView tv = helper.getView(R.id.tv_old_price);
        // Strike-through is added to the paint's flags, anti-aliasing included.
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        TextView tv_buhuo = helper.getView(R.id.tv_buhuo);
        // For example, stock -1 or 0 shows the out-of-stock label, and stock 5 hides it; the else
        // branch resets recycled rows.
        if (item.getStock() <= 0) {
            tv_buhuo.setVisibility(View.VISIBLE);
        } else {
            tv_buhuo.setVisibility(View.GONE);
        }

        ImageView iv_add_car = helper.getView(R.id.iv_add_car);
        iv_add_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The guard mirrors the label test above, so rows marked out of stock never reach
                // the listener.
                if (item.getStock() > 0) {
                    // The position comes from getAdapterPosition at tap time, so it follows later
                    // inserts or removals.
                    listener.onCarClick(iv_add_car, helper.getAdapterPosition());
                }

            }
        });

        ImageLoaderHelper.getInstance().load(mContext, item.getThumb(), helper.getView(R.id.iv_head));



    }

    /**
     * Callback that carries the add button view and the row's adapter position.
     */
    public interface OnBtnListener {
        void onCarClick(View addview, int position);
    }

}
