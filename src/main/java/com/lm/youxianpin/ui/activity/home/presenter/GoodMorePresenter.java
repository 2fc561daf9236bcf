/*
 * Drives the product list in GoodMoreActivity. getData queries HomeModel.getGoodList with filter,
 * sort and paging Strings, addCar posts a cart line, and getCarSize reads the cart count from
 * OrderMessModel. Each result goes to its own view method only while hasV() is true. The code
 * matches GoodMoreSearchPresenter line for line apart from the view type.
 */
package com.lm.youxianpin.ui.activity.home.presenter;

import com.lm.youxianpin.bean.CarNumBean;
import com.lm.youxianpin.bean.GoodListBean;
import com.lm.youxianpin.model.HomeModel;
import com.lm.youxianpin.model.OrderMessModel;
import com.lm.youxianpin.ui.activity.home.GoodMoreActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class GoodMorePresenter extends XPresent<GoodMoreActivity> {

    /**
     * All six parameters stay Strings and are handed over in order. page and pageSize are not
     * parsed, so a page number like "2" travels as text.
     */
    public void getData(String title,String categoryId,String sort,String isNewMember,String page,String pageSize){
        HomeModel.getInstance().getGoodList(title,categoryId,sort,isNewMember,page,pageSize, new SimpleCallBack<GoodListBean>() {
            @Override
            public void onSuccess(GoodListBean goodListBean) {
                if(hasV()){
                    getV().getGoodListSuccess(goodListBean);
                }
            }
        });
    }

    public void addCar(String goodsId,String sku,String goodsNum){
        HomeModel.getInstance().addCar(goodsId, sku, goodsNum, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if(hasV()){
                    getV().addCarSuccess();
                }
            }
        });
    }

    public void getCarSize() {
        OrderMessModel.getInstance().getCarSize(new SimpleCallBack<CarNumBean>() {
            @Override
            public void onSuccess(CarNumBean carNumBean) {
                if(hasV()){
                    getV().getCarNumSuccess(carNumBean);
                }
            }
        });
    }
}
