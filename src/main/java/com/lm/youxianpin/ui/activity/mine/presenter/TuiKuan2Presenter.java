package com.lm.youxianpin.ui.activity.mine.presenter;

import com.lm.youxianpin.bean.CancelListBean;
import com.lm.youxianpin.model.OrderMessModel;
import com.lm.youxianpin.ui.activity.mine.order.tuikuan.TuiKuan2Activity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class TuiKuan2Presenter extends XPresent<TuiKuan2Activity> {
    /**
     * Fetches the cancel list for one order and passes the result to getTuiKuanList.
     */
    public void getCancelList(String orderId){
        OrderMessModel.getInstance().cancelList(orderId, new SimpleCallBack<CancelListBean>() {
            @Override
            public void onSuccess(CancelListBean t) {
                if (hasV()){
                    getV().getTuiKuanList(t);
                }
            }
        });
    }

    /**
     * Arguments are forwarded to toTuiKuan in the same order. Swapping two of these Strings would
     * still compile but send the wrong fields.
     */
    public void tuiKuan( String goodsId, String rec_id, String cause_id, String goods_reason, String refund, String refund_num){
        OrderMessModel.getInstance().toTuiKuan( goodsId, rec_id, cause_id, goods_reason, refund, refund_num, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object t) {
                if (hasV()){
                    getV().tuiKuanSuccess();
                }
            }
        });
    }
}
