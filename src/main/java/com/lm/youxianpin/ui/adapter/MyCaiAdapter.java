/*
 * Binds each recipe entry to a row: title, ingredients after a fixed prefix, level text, a
 * thumbnail loaded through ImageLoaderHelper, and a cooking-time badge.
 */
package com.lm.youxianpin.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.ShiPuListBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class MyCaiAdapter extends BaseQuickAdapter<ShiPuListBean.ListBean, BaseViewHolder> {
    public MyCaiAdapter(List<ShiPuListBean.ListBean> data) {
        super(R.layout.item_my_cai, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ShiPuListBean.ListBean item) {
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_peiliao, "配料："+item.getMaterials())
                .setText(R.id.tv_biaoqian, item.getLevel_text());
        ImageLoaderHelper.getInstance().load(mContext, item.getThumb(), holder.getView(R.id.iv_head));

        TextView tv_biaoqian2 = holder.getView(R.id.tv_biaoqian2);
        // The time badge shows only for a non-empty cook time, with a minutes suffix added: "15"
        // becomes "15分钟". Setting GONE otherwise keeps a recycled row from showing the previous
        // entry's time.
        if (!TextUtils.isEmpty(item.getCook_time())){
            tv_biaoqian2.setText(item.getCook_time()+"分钟");
            tv_biaoqian2.setVisibility(View.VISIBLE);
        }else{
            tv_biaoqian2.setVisibility(View.GONE);
        }
    }

}
