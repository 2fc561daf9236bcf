/*
 * Renders main-goods entries of a recipe detail as rows in item_shipu_ry_list. Each row shows a
 * title, a price, a struck-through original price, an out-of-stock label, an image in iv_img, and
 * a cart button iv_car. Tapping the cart button forwards the button view and the row position to
 * OnBtnListener only when stock is positive. The out-of-stock label uses the complementary test,
 * so each row is either labelled or clickable.
 */
package com.lm.youxianpin.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.CaiPuDetailsBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class ShiPuList1Adapter extends BaseQuickAdapter<CaiPuDetailsBean.MainGoodsListBean, BaseViewHolder> {

    /**
     * Listener for cart taps, passed in through the constructor.
     */
    OnBtnListener listener;

    public ShiPuList1Adapter(@Nullable List<CaiPuDetailsBean.MainGoodsListBean> data, OnBtnListener listener) {
        super(R.layout.item_shipu_ry_list, data);
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CaiPuDetailsBean.MainGoodsListBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_price, item.getPrice())
                .setText(R.id.tv_old_price, item.getOriginal_price());

        // Because the strike-through flag is OR-ed into the existing flags, it stays set across
        // rebinds of a recycled view.
        TextView tv = helper.getView(R.id.tv_old_price);
        // Strike-through is added to the paint's flags, anti-aliasing included.
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        TextView tv_buhuo = helper.getView(R.id.tv_buhuo);
        // A stock of 0 or below shows the label, so stock 0 shows it while stock 2 hides it.
        if (item.getStock() <= 0) {
            tv_buhuo.setVisibility(View.VISIBLE);
        } else {
            tv_buhuo.setVisibility(View.GONE);
        }


        ImageLoaderHelper.getInstance().load(mContext, item.getThumb(), helper.getView(R.id.iv_img));

        ImageView iv_car = helper.getView(R.id.iv_car);
        iv_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checked at tap time against the bound item, so a row at zero stock never reaches
                // the listener.
                if (item.getStock() > 0) {
                    // getAdapterPosition is read on the click, giving the row's position at that
                    // moment.
                    listener.onCarClick(iv_car, helper.getAdapterPosition());
                }

            }
        });

    }

    /**
     * Callback that carries the cart button view and the adapter position of its row.
     */
    public interface OnBtnListener {
        void onCarClick(View addview, int position);
    }
}
