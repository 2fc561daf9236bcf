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

/**
 * Presenter for SubCarOrderActivity. All requests go through OrderMessModel, and the view is
 * touched only while hasV() holds.
 */
public class SubCarOrderPresenter extends XPresent<SubCarOrderActivity> {

    /**
     * The cart item list is handed over as is. The response arrives in the view's getData.
     */
    public void getData(List<CarListBean.ListBean> listBeans){
        OrderMessModel.getInstance().subCarOrderMess(listBeans, new SimpleCallBack<SubCarMessBean>() {
            @Override
            public void onSuccess(SubCarMessBean subMessBean) {
                if(hasV()){
                    getV().getData(subMessBean);
                }
            }
        });
    }

    /**
     * cartIds, couponId and unUseCouponIds are forwarded unchanged, and no formatting happens
     * here.
     */
    public void countPrice(String cartIds, List<CountPriceSCBean> countPriceSCBeans,String couponId,String unUseCouponIds) {
        OrderMessModel.getInstance().countPrice(cartIds, countPriceSCBeans, couponId, unUseCouponIds, new SimpleCallBack<CountPriceBean>() {
            @Override
            public void onSuccess(CountPriceBean countPriceBean) {
                if(hasV()){
                    getV().countPriceSuccess(countPriceBean);
                }
            }
        });
    }

    /**
     * This submits through tiJiaoCarProductMess. Twelve Strings follow the list by position, so a
     * swapped pair compiles silently. payMessSuccess gets only the PaymentEntity.
     */
    public void tiJiaoGroupProductMess(List<CarListBean.ListBean> listBeans, String receiverType, String receiverName, String receiverSex, String receiverPhone, String receiverTime, String market_price, String sale_price, String buyer_message, String totolPrice, String freight, String couponId, String nouseCouponIds){
        OrderMessModel.getInstance().tiJiaoCarProductMess(listBeans, receiverType, receiverName, receiverSex, receiverPhone, receiverTime,
                market_price, sale_price, buyer_message, totolPrice, freight, couponId, nouseCouponIds, new SimpleCallBack<PaymentEntity>() {
            @Override
            public void onSuccess(PaymentEntity orderCodeBean) {
                if(hasV()){
                    getV().payMessSuccess(orderCodeBean);
                }
            }
        });
    }
}
