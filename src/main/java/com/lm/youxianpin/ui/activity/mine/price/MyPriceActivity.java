/*
 * Shows a recharge screen with a horizontal list of amounts, a balance label and a choice between
 * Alipay and WeChat Pay. getData, getMoneySuccess and payMessSuccess take the amount list, the
 * balance bean and the payment details. toChongZhi submits the selected item through the
 * presenter. Alipay reports back through a callback, while WeChat success arrives as a
 * "wxPaySuccess" broadcast to MyReceiver, and both paths refresh the balance with getPrice.
 */
package com.lm.youxianpin.ui.activity.mine.price;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.CZPriceListBean;
import com.lm.youxianpin.bean.MineHomeBean;
import com.lm.youxianpin.ui.activity.mine.presenter.MyPricePresenter;
import com.lm.youxianpin.ui.adapter.PriceMoneyAdapter;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.component_base.pay.PaymentEntity;
import health.lm.com.component_base.pay.alipay.AliPayHelper;
import health.lm.com.component_base.pay.wxpay.WxPayHelper;

import java.util.ArrayList;
import java.util.List;

public class MyPriceActivity extends XActivity<MyPricePresenter> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    PriceMoneyAdapter adapter;

    @BindView(R.id.ll_zfb)
    LinearLayout ll_zfb;
    @BindView(R.id.ll_wx)
    LinearLayout ll_wx;
    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * The adapter receives this list at construction. getData and the click listener change it in
     * place and then call notifyDataSetChanged, so it must not be reassigned.
     */
    List<CZPriceListBean.ListBean> list = new ArrayList<>();
    /**
     * "1" means WeChat Pay and "2" means Alipay. toWX and toZFB switch it, and payMessSuccess
     * branches on it.
     */
    private String pay_type = "1";
    private IntentFilter intentFilter;
    private MyReceiver recevier;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_price;
    }

    @Override
    public MyPricePresenter newP() {
        return new MyPricePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mImmersionBar.statusBarColor(R.color.zi).statusBarDarkFont(true).init();
        initAdapter();
        getP().getData();
        getP().getPrice();

        //注册广播
        intentFilter = new IntentFilter();
        // Registered here and removed in onDestroy. WxPayHelper.pay returns nothing to this class,
        // so this broadcast is how WeChat success arrives.
        intentFilter.addAction("wxPaySuccess");
        recevier = new MyReceiver();
        registerReceiver(recevier, intentFilter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver was never registered. The exception is
        // swallowed so that destruction carries on.
        try {
            unregisterReceiver(recevier);
        } catch (Exception ignored){

        }
    }

    public void initAdapter(){
        adapter = new PriceMoneyAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

        // Keeps a single selection by clearing every item before setting the tapped one.
        // toChongZhi relies on this when it scans for the selected item.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i=0; i<list.size(); i++){
                    list.get(i).setSelect(false);
                }
                list.get(position).setSelect(true);
                MyPriceActivity.this.adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.iv_title_left)
    public void toBack(){
        finish();
    }

    @OnClick(R.id.iv_right)
    public void toMore(){
        gotoActivity(PriceListActivity.class);
    }

    /**
     * Replaces the list contents and preselects the first amount, so a recharge can be submitted
     * without a tap. If the result is empty, nothing is selected.
     */
    public void getData(CZPriceListBean bean){
        list.clear();
        list.addAll(bean.getList());
        if (list.size() > 0){
            list.get(0).setSelect(true);
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ll_zfb)
    public void toZFB(){
        pay_type = "2";
        img1.setImageResource(R.mipmap.rb_cir_click);
        img2.setImageResource(R.mipmap.rb_cir);
    }

    @OnClick(R.id.ll_wx)
    public void toWX(){
        pay_type = "1";
        img1.setImageResource(R.mipmap.rb_cir);
        img2.setImageResource(R.mipmap.rb_cir_click);
    }

    @OnClick(R.id.tv_chongzhi)
    public void toChongZhi(){
        String money = "";
        String id = "";
        // If several items were selected, the last one wins. If none is selected, money and id
        // keep their initial values and are still sent.
        for (int i=0; i<list.size(); i++){
            if (list.get(i).getSelect()){
                money = list.get(i).getMoney();
                id = list.get(i).getId();
            }
        }
        getP().chongZhi(money, pay_type, id);
    }


    public void payMessSuccess(PaymentEntity payEntity) {
        // A null entity ends the method silently. Otherwise order_sn is stored in SPUtils before
        // either payment path starts.
        if (payEntity == null) return;
        SPUtils.getInstance().put("order_sn", payEntity.getOrder_sn());
        if ("2".equals(pay_type)) {
            //支付宝
            AliPayHelper.getInstance().pay(mActivity, payEntity.getAli_pay_info(), result -> {
                // Status "9000" counts as paid and refreshes the balance. "8000" only reports that
                // the result is being confirmed, and any other status is a failure.
                if ("9000".equals(result.getResultStatus())) {
                    ToastUtils.showShort("充值成功");
                    getP().getPrice();
                } else if (TextUtils.equals(result.getResultStatus(), "8000")) {
                    Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "支付失败", Toast.LENGTH_LONG).show();
                }
            });
        } else if ("1".equals(pay_type)) {
            //微信
            WxPayHelper.getInstance().pay(mActivity, payEntity.getWeixin_pay_info());
        } else {
            ToastUtils.showShort("充值成功");
            getP().getPrice();
        }
    }


    public void getMoneySuccess(MineHomeBean bean){
        tv_price.setText(bean.getMoney());
    }

    /**
     * The class is non-static so it can call getP(). Any intent that matches the filter, whose
     * only action is "wxPaySuccess", counts as a successful recharge.
     */
    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ToastUtils.showShort("充值成功");
            getP().getPrice();
        }
    }
}
