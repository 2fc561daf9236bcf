/*
 * Renders top-up amount tiles from CZPriceListBean entries. Each tile shows the amount with a yuan
 * suffix, an optional caption, and a selected or unselected look chosen from the item's select
 * flag. The adapter only reads that flag, so the code that changes the selection must update the
 * beans and refresh the adapter for the look to change.
 */
package com.lm.youxianpin.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.CZPriceListBean;

import java.util.List;

public class PriceMoneyAdapter extends BaseQuickAdapter<CZPriceListBean.ListBean, BaseViewHolder> {

    public PriceMoneyAdapter(@Nullable List<CZPriceListBean.ListBean> data) {
        super(R.layout.item_price_money, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CZPriceListBean.ListBean item) {
        // Appends "元" to the amount, so an amount of 50 shows as "50元".
        helper.setText(R.id.tv_money, item.getMoney() + "元")
                .setText(R.id.tv_content, item.getText());
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv2 = helper.getView(R.id.tv2);
        // TextUtils.isEmpty treats both null and "" as empty, so a missing caption collapses the
        // view. Both branches set visibility because tiles are recycled.
        if (TextUtils.isEmpty(item.getText())) {
            helper.getView(R.id.tv_content).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
        }

        LinearLayout ll_all = helper.getView(R.id.ll_all);

        // Each branch sets the background and both text colours, so a recycled tile never keeps
        // another tile's selected look.
        if (item.getSelect()) {
            ll_all.setBackgroundResource(R.mipmap.money_btn_click);
            tv_money.setTextColor(mContext.getResources().getColor(R.color.white));
            tv2.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tv_money.setTextColor(mContext.getResources().getColor(R.color.color_111111));
            tv2.setTextColor(mContext.getResources().getColor(R.color.color_111111));
            ll_all.setBackgroundResource(R.mipmap.money_btn);
        }

    }
}
