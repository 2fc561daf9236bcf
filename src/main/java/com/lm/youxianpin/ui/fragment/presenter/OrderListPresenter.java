/*
 * Backs OrderListFragment by fetching paged order lists and cancel lists, sending cancel and
 * receipt confirmations, and retrieving payment and share data, all through OrderMessModel. Each
 * method issues one asynchronous request and, on success, calls the matching fragment method. The
 * hasV guard drops replies that arrive after the view detaches. The presenter holds no state of
 * its own; the only branching is in getCancelList.
 */
package com.lm.youxianpin.ui.fragment.presenter;

import com.lm.youxianpin.bean.CancelListBean;
import com.lm.youxianpin.bean.OrderListBean;
import com.lm.youxianpin.model.OrderMessModel;
import com.lm.youxianpin.ui.fragment.OrderListFragment;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.component_base.pay.PaymentEntity;
import health.lm.com.component_base.popup.share.SharePopBean;
import health.lm.com.network.callback.SimpleCallBack;

public class OrderListPresenter extends XPresent<OrderListFragment> {


    /**
     * type, page and page_size are forwarded unchanged as strings, and the OrderListBean goes to
     * getListSuccess.
     */
    public void getData(String type,String page,String page_size){
        OrderMessModel.getInstance().goodOrderList(type, page, page_size, new SimpleCallBack<OrderListBean>() {
            @Override
            public void onSuccess(OrderListBean t) {
                if (hasV()){
                    getV().getListSuccess(t);
                }
            }
        });
    }

    /**
     * type is both sent to the server and captured by the callback to decide which view method
     * receives the result.
     */
    public void getCancelList(String type){
        OrderMessModel.getInstance().cancelList(type, new SimpleCallBack<CancelListBean>() {
            @Override
            public void onSuccess(CancelListBean t) {
                if (hasV()){
                    // The literal-first equals keeps a null type from throwing. "1" goes to
                    // getCancelSuccess, and anything else, for example "2" or null, goes to
                    // getTuiKuanSuccess.
                    if ("1".equals(type)){
                        getV().getCancelSuccess(t);
                    }else {
                        getV().getTuiKuanSuccess(t);
                    }
                }
            }
        });
    }

    /**
     * Only a completion signal reaches the view; the reply object is discarded.
     */
    public void cancelOrder(String order_id,String reason){
        OrderMessModel.getInstance().toCancel(order_id, reason, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object t) {
                if (hasV()){
                    getV().quxiaoSuccess();
                }
            }
        });
    }

    public void shouHuo(String order_id){
        OrderMessModel.getInstance().toShouHuo(order_id, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object t) {
                if (hasV()){
                    getV().shouHuoSuccess();
                }
            }
        });
    }

    /**
     * A PaymentEntity for the given order_sn and pay_type is delivered to payMessSuccess; what is
     * done with it next is up to the fragment.
     */
    public void getPayMess(String order_sn,String pay_type){
        OrderMessModel.getInstance().getPayMess(order_sn, pay_type, new SimpleCallBack<PaymentEntity>() {
            @Override
            public void onSuccess(PaymentEntity entity) {
                if (hasV()){
                    getV().payMessSuccess(entity);
                }
            }
        });
    }

    /**
     * All three ids are forwarded as strings, and the resulting SharePopBean goes to
     * getShareSuccess.
     */
    public void goodShare(String goods_id,String group_id,String group_log_id){
        OrderMessModel.getInstance().goodShare(goods_id,group_id,group_log_id, new SimpleCallBack<SharePopBean>() {
            @Override
            public void onSuccess(SharePopBean t) {
                if (hasV()){
                    getV().getShareSuccess(t);
                }
            }
        });
    }

}
