package com.lm.youxianpin.ui.activity.home.presenter;

import com.lm.youxianpin.bean.CountPriceBean;
import com.lm.youxianpin.bean.CountPriceSCBean;
import com.lm.youxianpin.bean.SubMessBean;
import com.lm.youxianpin.model.OrderMessModel;
import com.lm.youxianpin.ui.activity.home.good.SubOrderActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.component_base.pay.PaymentEntity;
import health.lm.com.network.callback.SimpleCallBack;

import java.util.List;

/**
 * Presenter for SubOrderActivity. All calls go through OrderMessModel, and results reach the view
 * only on success and while hasV() holds.
 */
public class SubOrderPresenter extends XPresent<SubOrderActivity> {

    /**
     * Both this and getGroupData report to getV().getData, so the view handles single and group
     * order info alike.
     */
    public void getData(String goods_id,String goodsNum,String specId){
        OrderMessModel.getInstance().subOrderMess(goods_id, goodsNum, specId, new SimpleCallBack<SubMessBean>() {
            @Override
            public void onSuccess(SubMessBean subMessBean) {
                if(hasV()){
                    getV().getData(subMessBean);
                }
            }
        });
    }

    /**
     * This differs from getData only by sending groupId to subGroupOrderMess.
     */
    public void getGroupData(String goods_id,String goodsNum,String specId,String groupId){
        OrderMessModel.getInstance().subGroupOrderMess(goods_id, goodsNum, specId, groupId, new SimpleCallBack<SubMessBean>() {
            @Override
            public void onSuccess(SubMessBean subMessBean) {
                if(hasV()){
                    getV().getData(subMessBean);
                }
            }
        });
    }

    /**
     * The coupon ids and cartIds are forwarded unchanged, and the price result goes to
     * countPriceSuccess.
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
     * Fifteen Strings are passed by position, so a swapped pair compiles. Keep the order matching
     * OrderMessModel.tiJiaoProductMess. The callback hands the caller's own goods_id to
     * payMessSuccess, not a value from the response.
     */
    public void tiJiaoProductMess(String goods_id, String goods_num, String selected_spec_value_id,
                                  String receiver_type, String receiver_name,String receiver_sex, String
                                          receiver_phone, String receiver_time, String market_price, String
                                          sale_price, String buyer_message, String totolPrice,
                                  String freight, String couponId, String nouseCouponIds){
        OrderMessModel.getInstance().tiJiaoProductMess(goods_id, goods_num, selected_spec_value_id, receiver_type,
                receiver_name, receiver_sex,receiver_phone, receiver_time, market_price, sale_price,
                buyer_message, totolPrice, freight, couponId, nouseCouponIds,
                new SimpleCallBack<PaymentEntity>() {
            @Override
            public void onSuccess(PaymentEntity paymentEntity) {
                if(hasV()){
                    getV().payMessSuccess(paymentEntity, goods_id);
                }
            }
        });
    }

    /**
     * This matches tiJiaoProductMess with pid and user_id in front, seventeen Strings by position.
     * The view again receives the caller's goods_id.
     */
    public void tiJiaoGroupProductMess(String pid, String user_id, String goods_id, String goods_num, String
            selected_spec_value_id, String receiver_type, String receiver_name, String receiver_sex,String receiver_phone,
                                       String receiver_time, String market_price,
                                       String sale_price, String buyer_message, String totolPrice, String freight, String couponId, String nouseCouponIds){
        OrderMessModel.getInstance().tiJiaoGroupProductMess(pid, user_id, goods_id, goods_num, selected_spec_value_id,
                receiver_type, receiver_name, receiver_sex,receiver_phone, receiver_time, market_price, sale_price,
                buyer_message, totolPrice, freight, couponId, nouseCouponIds, new SimpleCallBack<PaymentEntity>() {
            @Override
            public void onSuccess(PaymentEntity paymentEntity) {
                if(hasV()){
                    getV().payMessSuccess(paymentEntity, goods_id);
                }
            }
        });
    }
}
