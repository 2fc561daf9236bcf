package com.lm.youxianpin.ui.activity.mine.presenter;

import com.lm.youxianpin.bean.CarNumBean;
import com.lm.youxianpin.bean.GoodDetailsBean;
import com.lm.youxianpin.bean.ShareMessBean;
import com.lm.youxianpin.model.HomeModel;
import com.lm.youxianpin.model.OrderMessModel;
import com.lm.youxianpin.ui.activity.home.good.GoodDetailsActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.component_base.popup.share.SharePopBean;
import health.lm.com.network.callback.SimpleCallBack;

/**
 * Each method sends one request and reports success only while the view is attached. Failures
 * never reach the view from here.
 */
public class GoodDetailsPresenter extends XPresent<GoodDetailsActivity> {

    public void getData(String userId, String goodId) {
        HomeModel.getInstance().getGoodDetails(userId, goodId, new SimpleCallBack<GoodDetailsBean>() {
            @Override
            public void onSuccess(GoodDetailsBean goodDetailsBean) {
                if (hasV()) {
                    getV().setData(goodDetailsBean);
                }
            }
        });
    }

    /**
     * Uses the same collectionGood call that MyCollectionPresenter uses to cancel a collection.
     */
    public void toCollection(String userId, String goodId) {
        HomeModel.getInstance().collectionGood(userId, goodId, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()) {
                    getV().collectionSuccess();
                }
            }
        });
    }

    public void getShareMess(String userId, String goodId) {
        HomeModel.getInstance().goodShareMess(userId, goodId, new SimpleCallBack<ShareMessBean>() {
            @Override
            public void onSuccess(ShareMessBean shareMessBean) {
                if (hasV()) {
                    getV().getShareMess(shareMessBean);
                }
            }
        });
    }

    /**
     * specId, goodId and count stay strings. The count is not checked for zero or negative values
     * here.
     */
    public void addCar(String specId, String goodId, String count) {
        HomeModel.getInstance().addCar(specId, goodId, count, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()) {
                    getV().addCarSuccess();
                }
            }
        });
    }

    /**
     * Cart size and goodShare go through OrderMessModel; the other calls here use HomeModel.
     */
    public void getCarSize() {
        OrderMessModel.getInstance().getCarSize(new SimpleCallBack<CarNumBean>() {
            @Override
            public void onSuccess(CarNumBean carNumBean) {
                if (hasV()) {
                    getV().getCarNumSuccess(carNumBean);
                }
            }
        });
    }

    /**
     * OrderDetailsPresenter fills these same two positions of this model method with orderId and
     * specId.
     */
    public void goodShare(String userId, String goodId, String type) {
        OrderMessModel.getInstance().goodShare(userId, goodId, type, new SimpleCallBack<SharePopBean>() {
            @Override
            public void onSuccess(SharePopBean sharePopBean) {
                if (hasV()) {
                    getV().getShareSuccess(sharePopBean);
                }
            }
        });
    }
}
