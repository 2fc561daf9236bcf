/*
 * Runs the cart checkout steps for SubCarOrderActivity through OrderMessModel. getData loads order
 * details for a list of cart lines, countPrice prices a selection, and tiJiaoCarProductMess
 * submits the order and returns a PaymentEntity. Each success is sent to the view only while
 * hasV() is true. The three calls share no state here, so the activity carries the cart lines,
 * dispatch type and coupon between them.
 */
package com.lm.youxianpin.ui.activity.home.presenter;

import com.lm.youxianpin.bean.CarListBean;
import com.lm.youxianpin.bean.CountPriceBean;
import com.lm.youxianpin.bean.CountPriceSCBean;
import com.lm.youxianpin.bean.SubCarMessBean;
import com.lm.youxianpin.model.OrderMessModel;
import com.lm.youxianpin.ui.activity.home.good.SubCarOrderActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.component_base.pay.PaymentEntity;
import health.lm.com.network.callback.SimpleCallBack;

import java.util.List;

public class SubCarOrderPresenter extends XPresent<SubCarOrderActivity> {

    /**
     * The list of CarListBean.ListBean goes straight to subCarOrderMess without filtering or
     * checks here, so an empty list is passed on as it is.
     */
    public void getData(List<CarListBean.ListBean> listBeans){
        OrderMessModel.getInstance().subCarOrderMess(listBeans, new SimpleCallBack<SubCarMessBean>() {
            @Override
            public void onSuccess(SubCarMessBean subCarMessBean) {
                if(hasV()){
                    getV().getData(subCarMessBean);
                }
            }
        });
    }

    /**
     * groupId, dispatchType and couponId are forwarded unchanged, and no formatting happens
     * here.
     */
    public void countPrice(String groupId, List<CountPriceSCBean> countPriceSCBeans,String dispatchType,String couponId) {
        OrderMessModel.getInstance().countPrice(groupId, countPriceSCBeans, dispatchType, couponId, new SimpleCallBack<CountPriceBean>() {
            @Override
            public void onSuccess(CountPriceBean countPriceBean) {
                if(hasV()){
                    getV().countPriceSuccess(countPriceBean);
                }
            }
        });
    }

    /**
     * The cart list and twelve Strings are forwarded in this order, so two swapped Strings still
     * compile. The payment result goes to payMessSuccess without a goods id, unlike in
     * SubOrderPresenter.
     */
    public void tiJiaoCarProductMess(List<CarListBean.ListBean> listBeans, String pick_name, String pick_mobile, String message, String name, String mobile, String address, String pay_type, String lat, String lng, String couponId, String dispatchType, String pickupID){
        OrderMessModel.getInstance().tiJiaoCarProductMess(listBeans, pick_name, pick_mobile, message, name, mobile,
                address, pay_type, lat, lng, couponId, dispatchType, pickupID, new SimpleCallBack<PaymentEntity>() {
            @Override
            public void onSuccess(PaymentEntity paymentEntity) {
                if(hasV()){
                    getV().payMessSuccess(paymentEntity);
                }
            }
        });
    }
}
