/*
 * Fills item_shop_list_dialog rows from the goods entries of a ShopManagerListBean.ListBean order:
 * title, price after ￥, quantity wrapped as "数量:N份", and a thumbnail in iv_head. A price of "9.9"
 * with num 2 shows "￥9.9" and "数量:2份".
 */
package com.lm.youxianpin.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.ShopManagerListBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class ShopListDialogAdapter extends BaseQuickAdapter<ShopManagerListBean.ListBean.GoodsDataBean, BaseViewHolder> {
    public ShopListDialogAdapter(List<ShopManagerListBean.ListBean.GoodsDataBean> data) {
        super(R.layout.item_shop_list_dialog,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShopManagerListBean.ListBean.GoodsDataBean item) {
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_price,"￥"+item.getPrice())
                .setText(R.id.tv_num,"数量:"+item.getNum()+"份");
        ImageLoaderHelper.getInstance().load(mContext,item.getThumb(),helper.getView(R.id.iv_head));
    }
}
