/*
 * Shows a bare order details screen: it inflates activity_order_details_zt, sets the title in
 * initData, closes on the back icon, and has no presenter, so newP() returns null.
 */
package com.lm.youxianpin.ui.activity.mine.order;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lm.youxianpin.R;

import health.lm.com.component_base.base.mvp.activity.XActivity;

public class OrderDetailsZTActivity extends XActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details_zt;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("订单详情");
    }
}
