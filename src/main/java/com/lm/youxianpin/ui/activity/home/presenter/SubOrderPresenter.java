/*
 * Drives single-product checkout for SubOrderActivity through OrderMessModel, in a plain form and
 * a group form. getData and getGroupData both deliver a SubMessBean to the same getData view
 * method and differ only by the leading groupId. countPrice prices the selection, and the two
 * submit methods return a PaymentEntity together with the goods id. Each success reaches the view
 * only while hasV() is true, and no state is kept between calls.
 */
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

public class SubOrderPresenter extends XPresent<SubOrderActivity> {

    /**
     * goods_id, sku and num stay Strings. num is not parsed, so a quantity like "3" goes to
     * subOrderMess as text.
     */
    public void getData(String goods_id,String sku,String num){
        OrderMessModel.getInstance().subOrderMess(goods_id, sku, num, new SimpleCallBack<SubMessBean>() {
            @Override
            public void onSuccess(SubMessBean subMessBean) {
                if(hasV()){
                    getV().getData(subMessBean);
                }
            }
        });
    }

    /**
     * Plain and group loads share one view method, so the view gets a SubMessBean either way and
     * cannot tell from the callback which request produced it.
     */
    public void getGroupData(String groupId,String goods_id,String sku,String num){
        OrderMessModel.getInstance().subGroupOrderMess(groupId, goods_id, sku, num, new SimpleCallBack<SubMessBean>() {
            @Override
            public void onSuccess(SubMessBean subMessBean) {
                if(hasV()){
                    getV().getData(subMessBean);
                }
            }
        });
    }

    /**
     * groupId, dispatchType and couponId are forwarded unchanged, and the price result goes to
     * countPriceSuccess.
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

    public void tiJiaoProductMess(String goods_id, String sku, String num,
                                  String pick_name, String pick_mobile, String message,
                                  String name, String mobile, String address,
                                  String pay_type, String lat, String lng,
                                  String couponId, String dispatchType, String pickupID){
        // The fifteen Strings are forwarded in the order received and none is checked, so an empty
        // couponId or pickupID reaches the model as an empty String.
        OrderMessModel.getInstance().tiJiaoProductMess(goods_id, sku, num, pick_name,
                pick_mobile, message, name, mobile, address, pay_type,
                lat, lng, couponId, dispatchType, pickupID,
                new SimpleCallBack<PaymentEntity>() {
            @Override
            public void onSuccess(PaymentEntity paymentEntity) {
                if(hasV()){
                    // goods_id is the method's own parameter, which the anonymous callback
                    // captures because it is effectively final, so the view gets back the id it
                    // sent.
                    getV().payMessSuccess(paymentEntity, goods_id);
                }
            }
        });
    }

    /**
     * This matches tiJiaoProductMess with groupLogId and groupId in front, seventeen Strings by
     * position. The view again receives the caller's goods_id.
     */
    public void tiJiaoGroupProductMess(String groupLogId, String groupId, String goods_id, String sku,
                                       String num, String pick_name, String pick_mobile, String message,
                                       String name, String mobile, String address,
                                       String pay_type, String lat, String lng, String couponId, String dispatchType, String pickupID){
        // Unlike getGroupData, which needs only groupId, this submit also needs groupLogId, and it
        // comes first.
        OrderMessModel.getInstance().tiJiaoGroupProductMess(groupLogId, groupId, goods_id, sku, num,
                pick_name, pick_mobile, message, name, mobile, address, pay_type,
                lat, lng, couponId, dispatchType, pickupID, new SimpleCallBack<PaymentEntity>() {
            @Override
            public void onSuccess(PaymentEntity paymentEntity) {
                if(hasV()){
                    getV().payMessSuccess(paymentEntity, goods_id);
                }
            }
        });
    }
}
