/*
 * Shows group-buy goods with the group price, the struck-through original price, the number sold
 * and a thumbnail.
 */
package com.lm.youxianpin.ui.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.PinTuanListBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class HomeGoodListAdapter extends BaseQuickAdapter<PinTuanListBean.ListBean,BaseViewHolder>{

    public HomeGoodListAdapter(List<PinTuanListBean.ListBean> data) {
        super(R.layout.item_home_good_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PinTuanListBean.ListBean item) {
        holder.setText(R.id.tv_title,item.getTitle()).
                setText(R.id.tv_price,item.getGroup_price()).
                setText(R.id.tv_old_price,item.getOriginal_price()).
                setText(R.id.tv_size,"已拼"+item.getSales()+"件");
        TextView oldTv = holder.getView(R.id.tv_old_price);
        // OR-ing keeps the existing paint flags and adds the strike-through.
        oldTv.getPaint().setFlags(oldTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ImageView imageView = holder.getView(R.id.iv_img);
        ImageLoaderHelper.getInstance().load(mContext, item.getThumb(), imageView);
    }
}
