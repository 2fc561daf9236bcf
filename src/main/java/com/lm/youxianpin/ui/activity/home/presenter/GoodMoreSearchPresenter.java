/*
 * Serves GoodMoreSearchActivity with the same three requests as GoodMorePresenter: a filtered,
 * paged product list from HomeModel, a cart add, and the cart count from OrderMessModel.
 * Successful results go to the matching view method only while hasV() is true. This class passes
 * no failures to the view.
 */
package com.lm.youxianpin.ui.activity.home.presenter;

import com.lm.youxianpin.bean.CarNumBean;
import com.lm.youxianpin.bean.GoodListBean;
import com.lm.youxianpin.model.HomeModel;
import com.lm.youxianpin.model.OrderMessModel;
import com.lm.youxianpin.ui.activity.home.GoodMoreSearchActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class GoodMoreSearchPresenter extends XPresent<GoodMoreSearchActivity> {

    /**
     * title and the other filters are forwarded in order without trimming or checks, so an empty
     * title reaches getGoodList as an empty String.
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
