/*
 * Submits one PingLun through OrderMessModel with an order id, content, goods id and three score
 * strings, then calls pingLunSuccess on the FaBuPingLunActivity view.
 */
package com.lm.youxianpin.ui.activity.mine.presenter;

import com.lm.youxianpin.model.OrderMessModel;
import com.lm.youxianpin.ui.activity.mine.FaBuPingLunActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class FaBuPingLunPresenter extends XPresent<FaBuPingLunActivity> {

    /**
     * The three scores arrive as strings and are not parsed or range-checked here. They go to
     * OrderMessModel.toPingLun in the same positional order.
     */
    public void toPingLun(String orderId, String content, String goodId, String goodScore, String logisticScore,
                          String serverScore) {
        OrderMessModel.getInstance().toPingLun(orderId, content, goodId, goodScore, logisticScore, serverScore, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()) {
                    getV().pingLunSuccess();
                }
            }
        });
    }
}
