/*
 * Shows an order's number and price, taken from the launching intent, and offers three choices.
 * Each choice forwards the same order id, number and price to TuiKuan2Activity, with a different
 * type code: "1", "2" or "3". initData must run before any choice is tapped, because the click
 * handlers send the fields it fills.
 */
package com.lm.youxianpin.ui.activity.mine.order.tuikuan;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lm.youxianpin.R;

import health.lm.com.component_base.base.mvp.activity.XActivity;

/**
 * 申请退款
 */
public class TuiKuan1Activity extends XActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Starts as "" but is always overwritten in initData. Bundle.getString leaves it null when the
     * intent lacks the key.
     */
    private String order_id = "";
    private String order_sn;
    private String price;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_price)
    TextView tv_price;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tuikuan1;
    }

    @Override
    public Object newP() {
        return null;
    }

    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("选择服务");
        // Requires the intent to carry extras. With none, getExtras() returns null and this line
        // throws.
        order_id = getIntent().getExtras().getString("order_id");
        order_sn = getIntent().getExtras().getString("order_sn");
        price = getIntent().getExtras().getString("price");

        // A missing order_sn or price is shown as the text "null" through string concatenation,
        // not as an empty label.
        tv_no.setText("订单编号: " + order_sn);
        tv_price.setText("￥" + price);
    }


    @OnClick(R.id.ll_tuikuan)
    public void toTuiKuan() {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", order_id);
        bundle.putString("order_sn", order_sn);
        bundle.putString("price", price);
        // TuiKuan2Activity keys its title and which reason row it shows on this code. "1" and "2"
        // keep the default row; "3" switches to the other one.
        bundle.putString("type", "1");
        gotoActivity(TuiKuan2Activity.class, true,bundle);
    }

    @OnClick(R.id.ll_tuikuan_tuihuo)
    public void toTuiKuanTuiHuo() {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", order_id);
        bundle.putString("type", "2");
        bundle.putString("order_sn", order_sn);
        bundle.putString("price", price);
        gotoActivity(TuiKuan2Activity.class, true,bundle);
    }

    @OnClick(R.id.ll_huanhuo)
    public void toHuanHuo() {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", order_id);
        bundle.putString("type", "3");
        bundle.putString("order_sn", order_sn);
        bundle.putString("price", price);
        gotoActivity(TuiKuan2Activity.class, true,bundle);
    }
}
