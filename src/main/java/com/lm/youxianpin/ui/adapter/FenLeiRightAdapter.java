/*
 * Shows goods in the right-hand category pane with price, struck-through original price, image and
 * a nested row of labels. A tap on the add-to-cart icon passes that icon's view and the row
 * position to OnBtnListener, which the caller supplies and which must be non-null.
 */
package com.lm.youxianpin.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.GoodListBean;
import com.lm.youxianpin.util.MyLayoutManager;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class FenLeiRightAdapter extends BaseQuickAdapter<GoodListBean.DataBean,BaseViewHolder>{

    OnBtnListener listener;

    public FenLeiRightAdapter(List<GoodListBean.DataBean> data,OnBtnListener onBtnListener) {
        super(R.layout.item_fenlei_right, data);
        this.listener = onBtnListener;
    }
    @Override
    protected void convert(@NonNull final BaseViewHolder helper, GoodListBean.DataBean item) {
        helper.setText(R.id.tv_title,item.getTitle()).
                setText(R.id.tv_content,item.getDescription()).
                setText(R.id.tv_price,"￥"+item.getPrice()).
                setText(R.id.tv_old_price," ￥"+item.getOriginal_price());
        TextView textView = helper.getView(R.id.tv_old_price);
        // OR-ing the strike flag into the existing flags keeps the paint's other flags.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ImageLoaderHelper.getInstance().load(mContext,item.getThumb(),helper.getView(R.id.iv_img));
        helper.setOnClickListener(R.id.iv_add_car, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, and the icon view is passed so that the
                // listener can use it, for example as a start point.
                listener.onCarClick(helper.getView(R.id.iv_add_car),helper.getAdapterPosition());
            }
        });
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new layout manager and label adapter are built on every bind, so a recycled row never
        // shows labels from a previous item.
        MyLayoutManager layoutManager = new MyLayoutManager();
        // Auto-measure lets the nested label list size itself to its content inside the row.
        layoutManager.setAutoMeasureEnabled(true);

        recyclerView.setLayoutManager(layoutManager);
        GoodLabelAdapter labelAdapter = new GoodLabelAdapter(item.getList_label());
        recyclerView.setAdapter(labelAdapter);

    }

    /**
     * Callback for the add-to-cart icon.
     */
    public interface OnBtnListener{
        void onCarClick(View view,int pos);
    }
}
