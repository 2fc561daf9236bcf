/*
 * Binds each new-member goods entry to a row: title, price and original price each followed by the
 * unit, with the original drawn struck through, and a thumbnail loaded through ImageLoaderHelper.
 * Taps on the add-to-cart icon go to the OnBtnListener given at construction, along with the icon
 * view and the row position.
 */
package com.lm.youxianpin.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.MainMessBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class HomeXinRenGoodAdapter extends BaseQuickAdapter<MainMessBean.NewMemberGoodsBean, BaseViewHolder> {

    OnBtnListener listener;

    public HomeXinRenGoodAdapter(List<MainMessBean.NewMemberGoodsBean> data,OnBtnListener listener) {
        super(R.layout.item_home_xinren_good, data);
        this.listener=listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MainMessBean.NewMemberGoodsBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_price, item.getPrice() + item.getUnit())
                .setText(R.id.tv_old_price, item.getOriginal_price() + item.getUnit());
        // Because the flag is OR-ed in, rebinding a recycled row adds nothing new and keeps any
        // flags already on the paint.
        TextView tv_old_price = helper.getView(R.id.tv_old_price);
        // Strike-through is added to the paint's flags, so the original price is drawn crossed out.
        tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        ImageLoaderHelper.getInstance().load(mContext, item.getThumb(), helper.getView(R.id.iv_img));
        helper.setOnClickListener(R.id.iv_add_car, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not at bind time, so it stays correct
                // after rows are inserted or removed.
                listener.onCarClick(helper.getView(R.id.iv_add_car),helper.getAdapterPosition());
            }
        });

    }

    public interface OnBtnListener{
        void onCarClick(View view,int position);
    }
}
