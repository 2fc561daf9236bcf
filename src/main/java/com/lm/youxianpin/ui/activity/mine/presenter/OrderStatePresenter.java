/*
 * Fetches the WuLiu list for one order id through OrderMessModel and passes the WuLiuListBean to
 * OrderStateActivity's getData.
 */
package com.lm.youxianpin.ui.activity.mine.presenter;

import com.lm.youxianpin.bean.WuLiuListBean;
import com.lm.youxianpin.model.OrderMessModel;
import com.lm.youxianpin.ui.activity.mine.order.OrderStateActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class OrderStatePresenter extends XPresent<OrderStateActivity> {

    /**
     * orderId is not checked here, and the bean reaches the view only if hasV() is true when the
     * response arrives.
     */
    public void getWuLiuList(String orderId) {
        OrderMessModel.getInstance().wuliuList(orderId, new SimpleCallBack<WuLiuListBean>() {
            @Override
            public void onSuccess(WuLiuListBean wuLiuListBean) {
                if (hasV()) {
                    getV().getData(wuLiuListBean);
                }
            }
        });
    }
}
