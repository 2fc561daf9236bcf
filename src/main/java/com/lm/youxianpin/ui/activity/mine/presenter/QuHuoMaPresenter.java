/*
 * Requests the TiHuoMa for one order through OrderMessModel and hands the TiHuoMaBean to
 * QuHuoMaActivity.
 */
package com.lm.youxianpin.ui.activity.mine.presenter;

import com.lm.youxianpin.bean.TiHuoMaBean;
import com.lm.youxianpin.model.OrderMessModel;
import com.lm.youxianpin.ui.activity.home.good.QuHuoMaActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class QuHuoMaPresenter extends XPresent<QuHuoMaActivity> {

    /**
     * orderId passes through unchanged, and nothing is cached, so each call makes a new request.
     */
    public void getQuHuoMa(String orderId) {
        OrderMessModel.getInstance().tiHuoMa(orderId, new SimpleCallBack<TiHuoMaBean>() {
            @Override
            public void onSuccess(TiHuoMaBean tiHuoMaBean) {
                if (hasV()) {
                    getV().tiHuoMaSuccess(tiHuoMaBean);
                }
            }
        });
    }
}
