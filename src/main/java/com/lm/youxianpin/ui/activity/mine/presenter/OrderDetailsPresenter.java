/*
 * Runs the order-detail screen's requests through OrderMessModel: loading an OrderDetailsBean,
 * fetching a PaymentEntity for an order sn and pay type, confirming receipt, loading a
 * CancelListBean and fetching a SharePopBean. Each call stands alone, and results reach
 * OrderDetailsActivity only while hasV() is true. getCancelList is the one method that chooses its
 * view callback from its argument.
 */
package com.lm.youxianpin.ui.activity.mine.presenter;

import com.lm.youxianpin.bean.CancelListBean;
import com.lm.youxianpin.bean.OrderDetailsBean;
import com.lm.youxianpin.model.OrderMessModel;
import com.lm.youxianpin.ui.activity.mine.order.OrderDetailsActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.component_base.pay.PaymentEntity;
import health.lm.com.component_base.popup.share.SharePopBean;
import health.lm.com.network.callback.SimpleCallBack;

public class OrderDetailsPresenter extends XPresent<OrderDetailsActivity> {

    /**
     * The bean goes to getData. No other method here reloads it, so a refresh after shouHuo or
     * payment needs another call to this method.
     */
    public void getData(String orderId) {
        OrderMessModel.getInstance().orderDetailsMess(orderId, new SimpleCallBack<OrderDetailsBean>() {
            @Override
            public void onSuccess(OrderDetailsBean orderDetailsBean) {
                if (hasV()) {
                    getV().getData(orderDetailsBean);
                }
            }
        });
    }

    /**
     * Keyed by orderSn instead of the orderId that the other methods take, and the PaymentEntity
     * is handed whole to payMessSuccess.
     */
    public void getPayMess(String orderSn, String payType) {
        OrderMessModel.getInstance().getPayMess(orderSn, payType, new SimpleCallBack<PaymentEntity>() {
            @Override
            public void onSuccess(PaymentEntity paymentEntity) {
                if (hasV()) {
                    getV().payMessSuccess(paymentEntity);
                }
            }
        });
    }

    /**
     * Success carries no payload that is used, and only shouHuoSuccess is called.
     */
    public void shouHuo(String orderId) {
        OrderMessModel.getInstance().toShouHuo(orderId, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()) {
                    getV().shouHuoSuccess();
                }
            }
        });
    }

    /**
     * type selects both the request and the callback. "1" goes to getCancelSuccess, and any other
     * value goes to getTuiKuanSuccess, including null, because the literal is the receiver of
     * equals. For example, type "2" lands in getTuiKuanSuccess.
     */
    public void getCancelList(String type) {
        OrderMessModel.getInstance().cancelList(type, new SimpleCallBack<CancelListBean>() {
            @Override
            public void onSuccess(CancelListBean cancelListBean) {
                if (hasV()) {
                    if ("1".equals(type)) {
                        getV().getCancelSuccess(cancelListBean);
                    } else {
                        getV().getTuiKuanSuccess(cancelListBean);
                    }

                }
            }
        });
    }

    /**
     * Same model call as GoodDetailsPresenter.goodShare, with the order's goods id and group ids.
     */
    public void goodShare(String goodsId, String groupId, String groupLogId) {
        OrderMessModel.getInstance().goodShare(goodsId, groupId, groupLogId, new SimpleCallBack<SharePopBean>() {
            @Override
            public void onSuccess(SharePopBean sharePopBean) {
                if (hasV()) {
                    getV().getShareSuccess(sharePopBean);
                }
            }
        });
    }
}
