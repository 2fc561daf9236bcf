/*
 * Serves MyPriceActivity with three MineModel calls: a CZPriceListBean of options, a MineHomeBean
 * passed to getMoneySuccess, and a yuEChongZhi request that returns a PaymentEntity. The
 * PaymentEntity is only handed to payMessSuccess, so any step after it is up to the view.
 */
package com.lm.youxianpin.ui.activity.mine.presenter;

import com.lm.youxianpin.bean.CZPriceListBean;
import com.lm.youxianpin.bean.MineHomeBean;
import com.lm.youxianpin.model.MineModel;
import com.lm.youxianpin.ui.activity.mine.price.MyPriceActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.component_base.pay.PaymentEntity;
import health.lm.com.network.callback.SimpleCallBack;

public class MyPricePresenter extends XPresent<MyPriceActivity> {

    public void getData() {
        MineModel.getInstance().chongZhiPriceList(new SimpleCallBack<CZPriceListBean>() {
            @Override
            public void onSuccess(CZPriceListBean czPriceListBean) {
                if (hasV()) {
                    getV().getData(czPriceListBean);
                }
            }
        });
    }

    /**
     * money, payType and moneyId are all strings forwarded without parsing, so an amount and its
     * moneyId are not checked against each other here.
     */
    public void chongZhi(String money, String payType, String moneyId) {
        MineModel.getInstance().yuEChongZhi(money, payType, moneyId, new SimpleCallBack<PaymentEntity>() {
            @Override
            public void onSuccess(PaymentEntity paymentEntity) {
                if (hasV()) {
                    getV().payMessSuccess(paymentEntity);
                }
            }
        });
    }

    /**
     * Calls mineHomeMess and passes the whole MineHomeBean to getMoneySuccess, without picking out
     * any field.
     */
    public void getPrice() {
        MineModel.getInstance().mineHomeMess(new SimpleCallBack<MineHomeBean>() {
            @Override
            public void onSuccess(MineHomeBean mineHomeBean) {
                if (hasV()) {
                    getV().getMoneySuccess(mineHomeBean);
                }
            }
        });
    }
}
