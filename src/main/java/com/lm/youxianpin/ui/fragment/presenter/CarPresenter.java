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

    public void tuiJianGoodList(String location,String page){
        HomeModel.getInstance().tuiJianGoodList(location,page, new SimpleCallBack<TuiJianGoodBean>() {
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

    public void updateCarSize(String car_id,String number){
        HomeModel.getInstance().updateCarSize(car_id, number, new SimpleCallBack<Object>() {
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

    public void addCar(String good_id,String type,String goods_num){
        HomeModel.getInstance().addCar(good_id, type, goods_num, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object t) {
                if (hasV()){
                    getV().addCarSuccess();
                }
            }
        });
    }

    public void jiSuanPrice(List<CarListBean.ListBean> idss ){
        OrderMessModel.getInstance().jiSuanCarPrice(idss, new SimpleCallBack<JiSuanCarPriceBean>() {
            @Override
            public void onSuccess(JiSuanCarPriceBean t) {
                if (hasV()){
                    getV().jiSuanSuccess(t);
                }
            }
        });
    }

}
