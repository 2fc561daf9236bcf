/*
 * Drives the CarFragment screen: each public method starts one asynchronous request on HomeModel
 * or OrderMessModel and, on success, calls a matching callback on the fragment. The presenter
 * keeps no state; every reply is passed on as received. Each callback is guarded by hasV, so
 * replies that arrive after the fragment detached are dropped. Only onSuccess is overridden, so
 * the fragment is never called from here when a request fails.
 */
package com.lm.youxianpin.ui.fragment.presenter;

import com.lm.youxianpin.bean.CarListBean;
import com.lm.youxianpin.bean.JiSuanCarPriceBean;
import com.lm.youxianpin.bean.TuiJianGoodBean;
import com.lm.youxianpin.model.HomeModel;
import com.lm.youxianpin.model.OrderMessModel;
import com.lm.youxianpin.ui.fragment.CarFragment;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

import java.util.List;

public class CarPresenter extends XPresent<CarFragment> {

    /**
     * page and page_size are strings and are forwarded unchanged, and the result goes to
     * tuiJianListSuccess.
     */
    public void tuiJianGoodList(String page,String page_size){
        HomeModel.getInstance().tuiJianGoodList(page,page_size, new SimpleCallBack<TuiJianGoodBean>() {
            @Override
            public void onSuccess(TuiJianGoodBean t) {
                if (hasV()){
                    getV().tuiJianListSuccess(t);
                }
            }
        });
    }

    public void getData(){
        HomeModel.getInstance().carList(new SimpleCallBack<CarListBean>() {
            @Override
            public void onSuccess(CarListBean t) {
                if (hasV()){
                    getV().getCarSuccess(t);
                }
            }
        });
    }

    /**
     * The reply body is discarded and updataCarSuccess takes no arguments, so any new quantities
     * or totals have to be fetched separately.
     */
    public void updateCarSize(String car_id,String type){
        HomeModel.getInstance().updateCarSize(car_id, type, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object t) {
                if (hasV()){
                    getV().updataCarSuccess();
                }
            }
        });
    }

    public void deleteCar(String id){
        HomeModel.getInstance().deleteCar(id, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object t) {
                if (hasV()){
                    getV().deleteSuccess();
                }
            }
        });
    }

    public void addCar(String goods_id,String sku,String goods_num){
        HomeModel.getInstance().addCar(goods_id, sku, goods_num, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object t) {
                if (hasV()){
                    getV().addCarSuccess();
                }
            }
        });
    }

    /**
     * This uses OrderMessModel rather than HomeModel; the cart rows are handed over as given, and
     * the computed JiSuanCarPriceBean goes to jiSuanSuccess.
     */
    public void jiSuanPrice(List<CarListBean.ListBean> carList ){
        OrderMessModel.getInstance().jiSuanCarPrice(carList, new SimpleCallBack<JiSuanCarPriceBean>() {
            @Override
            public void onSuccess(JiSuanCarPriceBean t) {
                if (hasV()){
                    getV().jiSuanSuccess(t);
                }
            }
        });
    }

}
