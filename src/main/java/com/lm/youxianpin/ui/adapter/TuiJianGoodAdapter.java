/*
 * Fills item_good_more_list rows from TuiJianGoodBean.DataBean items with title, description, an
 * order count, ￥ price and thumbnail. The first row gets a different image height from the rest.
 * Cart icon taps call OnBtnListener.onCarClick with the row's position at tap time.
 */
package com.lm.youxianpin.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.TuiJianGoodBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class TuiJianGoodAdapter extends BaseQuickAdapter<TuiJianGoodBean.DataBean, BaseViewHolder> {
    OnBtnListener listener;
    public TuiJianGoodAdapter(List<TuiJianGoodBean.DataBean> data, OnBtnListener listener) {
        super(R.layout.item_good_more_list,data);
        this.listener=listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TuiJianGoodBean.DataBean item) {
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_content,item.getDescription())
                .setText(R.id.tv_xiadanren,item.getSales_show()+"人已下单")
                .setText(R.id.tv_price,"￥"+item.getPrice());
        ImageLoaderHelper.getInstance().load(mContext,item.getThumb(),helper.getView(R.id.iv_img));
        ImageView iv_img = helper.getView(R.id.iv_img);
        // Only the row at adapter position 0 gets its image height set to 500 pixels; the others
        // keep the layout's 160dp, set back on a recycled row.
        if(helper.getAdapterPosition() == 0){
            ViewGroup.LayoutParams para= iv_img.getLayoutParams();
            // This 500 is raw pixels and is not scaled by screen density.
            para.height = 500;
            iv_img.setLayoutParams(para);
        } else {
            ViewGroup.LayoutParams para= iv_img.getLayoutParams();
            // The 160dp height is turned into pixels through display density. Density 3.0 gives
            // 480 px, making the first row 20 px taller on that screen, and density 2.0 gives 320
            // px.
            para.height = (int) (160 * mContext.getResources().getDisplayMetrics().density);
            iv_img.setLayoutParams(para);
        }
        ImageView iv_car = helper.getView(R.id.iv_car);
        iv_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCarClick(helper.getAdapterPosition());
            }
        });
    }
    public interface OnBtnListener {
        void onCarClick(int pos);
    }
}
