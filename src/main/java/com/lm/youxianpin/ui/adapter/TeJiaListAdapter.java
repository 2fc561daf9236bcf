/*
 * Fills item_good_tejia rows from MainMessBean.NewMemberGoodsBean items: title, ￥ price,
 * struck-through original price and a thumbnail. Unlike ShiPuList2Adapter, there is no stock
 * check, so every tap on the cart icon reaches OnBtnListener.onCarClick.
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
import com.lm.youxianpin.bean.MainMessBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class TeJiaListAdapter extends BaseQuickAdapter<MainMessBean.NewMemberGoodsBean, BaseViewHolder> {
    OnBtnListener listener;

    public TeJiaListAdapter(List<MainMessBean.NewMemberGoodsBean> data, OnBtnListener listener) {
        super(R.layout.item_good_tejia,data);
        this.listener=listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MainMessBean.NewMemberGoodsBean item) {
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_price,"￥"+item.getPrice())
                .setText(R.id.tv_old_price," ￥"+item.getOriginal_price());
        TextView textView = helper.getView(R.id.tv_old_price);
        // setFlags adds strike-through to the paint flags this view already has.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ImageLoaderHelper.getInstance().load(mContext,item.getThumb(),helper.getView(R.id.iv_img));
        ImageView iv_car = helper.getView(R.id.iv_car);
        iv_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped ImageView is passed along with the position read at tap time. That
                // position is RecyclerView.NO_POSITION if the row has been removed but not yet
                // laid out again.
                listener.onCarClick(iv_car,helper.getAdapterPosition());
            }
        });
    }
    public interface OnBtnListener {
        void onCarClick(View view, int pos);
    }
}
