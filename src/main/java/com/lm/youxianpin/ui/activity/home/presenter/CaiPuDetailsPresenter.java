/*
 * Backs CaiPuDetailsActivity: it loads a detail record by id, toggles a collection, adds goods to
 * the cart, reads the cart count and fetches share data. The detail, collection and cart-add calls
 * go through HomeModel, while the cart count and share data come from OrderMessModel. Each request
 * is independent and reports back through its own view method, guarded by hasV(). No method here
 * calls another, so the activity decides the order of the requests.
 */
package com.lm.youxianpin.ui.activity.home.presenter;

import com.lm.youxianpin.bean.CaiPuDetailsBean;
import com.lm.youxianpin.bean.CarNumBean;
import com.lm.youxianpin.model.HomeModel;
import com.lm.youxianpin.model.OrderMessModel;
import com.lm.youxianpin.ui.activity.home.good.CaiPuDetailsActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.component_base.popup.share.SharePopBean;
import health.lm.com.network.callback.SimpleCallBack;

public class CaiPuDetailsPresenter extends XPresent<CaiPuDetailsActivity> {

    public void getData(String id){
        HomeModel.getInstance().getCaiPuDetails(id, new SimpleCallBack<CaiPuDetailsBean>() {
            @Override
            public void onSuccess(CaiPuDetailsBean caiPuDetailsBean) {
                if(hasV()){
                    getV().setData(caiPuDetailsBean);
                }
            }
        });
    }

    /**
     * type is forwarded unchanged beside id and is not read here. A success carries no data, only
     * the collectionSuccess signal.
     */
    public void toCollection(String id, String type) {
        HomeModel.getInstance().collectionCaiPu(id, type, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if(hasV()){
                    getV().collectionSuccess();
                }
            }
        });
    }

    public void addCar(String goodsId, String sku, String goodsNum){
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

    /**
     * groupId and groupLogId go to goodShare as given, and the SharePopBean result is handed to
     * the view untouched.
     */
    public void goodShare(String goodsId, String groupId, String groupLogId){
        OrderMessModel.getInstance().goodShare(goodsId, groupId, groupLogId, new SimpleCallBack<SharePopBean>() {
            @Override
            public void onSuccess(SharePopBean sharePopBean) {
                if(hasV()){
                    getV().getShareSuccess(sharePopBean);
                }
            }
        });
    }
}
