/*
 * Backs TuiKuan2Activity with two OrderMessModel calls, a list lookup and a submission. Each
 * success is reported back only while hasV() is true, and neither path makes a view call on
 * failure.
 */
package com.lm.youxianpin.ui.activity.mine.presenter;

import com.lm.youxianpin.bean.CancelListBean;
import com.lm.youxianpin.model.OrderMessModel;
import com.lm.youxianpin.ui.activity.mine.order.tuikuan.TuiKuan2Activity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class TuiKuan2Presenter extends XPresent<TuiKuan2Activity> {
    /**
     * Fetches the reason list of this type and passes the result to getTuiKuanList.
     */
    public void getCancelList(String type){
        OrderMessModel.getInstance().cancelList(type, new SimpleCallBack<CancelListBean>() {
            @Override
            public void onSuccess(CancelListBean t) {
                if (hasV()){
                    getV().getTuiKuanList(t);
                }
            }
        });
    }

    /**
     * All six values go to toTuiKuan as strings, in the order they arrive, with imgs passed as one
     * string. The activity learns of success through tuiKuanSuccess and receives no response body.
     */
    public void tuiKuan( String orderId, String type, String extra, String reason, String money, String imgs){
        OrderMessModel.getInstance().toTuiKuan( orderId, type, extra, reason, money, imgs, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object t) {
                if (hasV()){
                    getV().tuiKuanSuccess();
                }
            }
        });
    }
}
