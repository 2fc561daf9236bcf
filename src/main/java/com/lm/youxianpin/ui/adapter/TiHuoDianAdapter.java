/*
 * Fills item_tihuodian rows from TiHuoDianListBean.ListBean entries with title, distance text,
 * address and thumbnail, and marks the chosen entry with a filled radio icon. The icon follows
 * item.getSelect() at bind time, so a changed flag shows only once the row is bound again.
 */
package com.lm.youxianpin.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.TiHuoDianListBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class TiHuoDianAdapter extends BaseQuickAdapter<TiHuoDianListBean.ListBean, BaseViewHolder> {
    public TiHuoDianAdapter(List<TiHuoDianListBean.ListBean> data) {
        super(R.layout.item_tihuodian,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TiHuoDianListBean.ListBean item) {
        helper.setText(R.id.tv_title,item.getTitle())
            .setText(R.id.tv_distance,item.getDistance_text())
            .setText(R.id.tv_address,item.getAddress());
        ImageLoaderHelper.getInstance().load(mContext,item.getThumb(),helper.getView(R.id.iv_head));
        ImageView iv_select = helper.getView(R.id.iv_select);

        // Both icons are set explicitly so that a recycled row never keeps the previous entry's
        // mark.
        if(item.getSelect()){
            iv_select.setImageResource(R.mipmap.rb_cir_click);
        }else {
            iv_select.setImageResource(R.mipmap.rb_cir);
        }
    }
}
