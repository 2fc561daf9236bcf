/*
 * Shows goods with title, description, order count, price and image, and reports cart taps to
 * OnBtnListener. The first row is given a different image height from the others.
 */
package com.lm.youxianpin.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.GoodListBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class GoodMoreAdapter extends BaseQuickAdapter<GoodListBean.DataBean,BaseViewHolder>{

    OnBtnListener listener;

    public GoodMoreAdapter(List<GoodListBean.DataBean> data,OnBtnListener listener) {
        super(R.layout.item_good_more_list, data);
        this.listener = listener;
    }
    @Override
    protected void convert(@NonNull final BaseViewHolder helper, GoodListBean.DataBean item) {
        helper.setText(R.id.tv_title,item.getTitle()).
                setText(R.id.tv_content,item.getDescription()).
                setText(R.id.tv_xiadanren,item.getSales_show()+"人已下单").
                setText(R.id.tv_price,"￥"+item.getPrice());
        ImageLoaderHelper.getInstance().load(mContext,item.getThumb(),helper.getView(R.id.iv_img));
        ImageView imageView = helper.getView(R.id.iv_img);
        // Only the row at adapter position 0 gets a fixed image height of 500; the others keep the
        // layout's 160dp, set back on a recycled row. LayoutParams heights are in pixels, not dp.
        if (helper.getAdapterPosition()==0){
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.height=500;
            imageView.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // At density 3.0 this gives 160 × 3 = 480 pixels.
            params.height = (int) (160 * mContext.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(params);
        }
        final ImageView iv_car = helper.getView(R.id.iv_car);
        iv_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the cart icon and the position at tap time, and the listener must be
                // non-null.
                listener.onCarClick(iv_car,helper.getAdapterPosition());
            }
        });
    }
    /**
     * Callback for the cart icon, identical in shape to the one in FenLeiRightAdapter but a
     * separate type.
     */
    public interface OnBtnListener{
        void onCarClick(View view,int pos);
    }
}
