/*
 * Serves ShopManageActivity by calling the MineModel and OrderMessModel singletons and passing
 * successful results back to it. Each callback checks hasV() before it calls getV(), and when that
 * check is false the result is discarded.
 */
package com.lm.youxianpin.ui.activity.mine.presenter;

import com.lm.youxianpin.bean.ShopManagerListBean;
import com.lm.youxianpin.model.MineModel;
import com.lm.youxianpin.model.OrderMessModel;
import com.lm.youxianpin.ui.activity.mine.ShopManageActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class ShopManagerPresenter extends XPresent<ShopManageActivity> {
    /**
     * Page and page size go to the model as strings, unchanged. A successful ShopManagerListBean
     * is handed to getListSuccess.
     */
    public void getData(String page, String pageSize){
        MineModel.getInstance().shopManageList(page, pageSize, new SimpleCallBack<ShopManagerListBean>() {
            @Override
            public void onSuccess(ShopManagerListBean t) {
                if (hasV()){
                    getV().getListSuccess(t);
                }
            }
        });
    }

    public void updataBasic(String type, String value, String code){
        MineModel.getInstance().updataBasic(type, value, code, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object t) {
                hasV();
            }
        });
    }



    /**
     * Sends the order id to OrderMessModel.daoDaZhanDian. On success the activity gets
     * daoDaSuccess, which carries no response data.
     */
    public void daoZhanDian(String orderId){
        OrderMessModel.getInstance().daoDaZhanDian(orderId, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object t) {
                if (hasV()){
                    getV().daoDaSuccess();
                }
            }
        });
    }
}
