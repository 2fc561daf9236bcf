/*
 * Lists cancellation reasons as a title next to a round marker. The marker shows the clicked image
 * when the item's select flag is true and the plain circle otherwise.
 */
package com.lm.youxianpin.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.CancelListBean;

import java.util.List;

public class CancelOrderAdapter extends BaseQuickAdapter<CancelListBean.ListBean,BaseViewHolder>{

    public CancelOrderAdapter(List<CancelListBean.ListBean> data) {
        super(R.layout.item_cancel_order, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CancelListBean.ListBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        ImageView img = helper.getView(R.id.iv_cir);
        // The image is set on every bind so that recycled rows show the current selection.
        if (item.getSelect()){
            img.setImageResource(R.mipmap.rb_cir_click);
        }else {
            img.setImageResource(R.mipmap.rb_cir);
        }
    }
}
