/*
 * Fills item_to_pinglun rows with the titles of OrderDetailsBean comment labels and styles each
 * label as selected or not, based on item.getSelect().
 */
package com.lm.youxianpin.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.OrderDetailsBean;

import java.util.List;

public class ToPingLunAdapter extends BaseQuickAdapter<OrderDetailsBean.InfoBean.GoodsDataBean.CommentLabelBean, BaseViewHolder> {
    public ToPingLunAdapter(List<OrderDetailsBean.InfoBean.GoodsDataBean.CommentLabelBean> data) {
        super(R.layout.item_to_pinglun,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderDetailsBean.InfoBean.GoodsDataBean.CommentLabelBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        TextView tv_title = helper.getView(R.id.tv_title);
        // Selected labels get white text on shape_red_5, and the others get c99 text on
        // shape_gray_kuang_5. Each branch sets both colour and background, so a recycled row never
        // mixes the two styles.
        if(item.getSelect()){
            tv_title.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_title.setBackgroundResource(R.drawable.shape_red_5);
        }else {
            tv_title.setTextColor(mContext.getResources().getColor(R.color.c99));
            tv_title.setBackgroundResource(R.drawable.shape_gray_kuang_5);
        }
    }
}
