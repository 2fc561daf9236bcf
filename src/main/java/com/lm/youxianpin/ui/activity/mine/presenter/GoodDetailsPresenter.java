/*
 * Gathers the network calls of GoodDetailsActivity: loading the GoodDetailsBean for a goods id and
 * group id, changing a collection, fetching share data in two forms, adding to the car and reading
 * the car count. Goods data comes from HomeModel, while the car count and the SharePopBean share
 * come from OrderMessModel. The presenter keeps no state, so the calls are independent, and each
 * result goes to its own view method only while hasV() is true.
 */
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

public class GoodDetailsPresenter extends XPresent<GoodDetailsActivity> {

    /**
     * goodsId and groupId are forwarded as given, and the resulting bean lands in setData.
     */
    public void getData(String goodsId, String groupId) {
        HomeModel.getInstance().getGoodDetails(goodsId, groupId, new SimpleCallBack<GoodDetailsBean>() {
            @Override
            public void onSuccess(GoodDetailsBean goodDetailsBean) {
                if (hasV()) {
                    getV().setData(goodDetailsBean);
                }
            }
        });
    }

    /**
     * type is handed to HomeModel.collectionGood unchanged, the same call
     * MyCollectionPresenter.cancenCollcetion makes. The view hears only collectionSuccess, with no
     * payload describing the change.
     */
    public void toCollection(String goodsId, String type) {
        HomeModel.getInstance().collectionGood(goodsId, type, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()) {
                    getV().collectionSuccess();
                }
            }
        });
    }

    /**
     * Yields a ShareMessBean from HomeModel, which is separate from the SharePopBean that
     * goodShare fetches from OrderMessModel. The two beans go to getShareMess and getShareSuccess
     * respectively.
     */
    public void getShareMess(String goodsId, String type) {
        HomeModel.getInstance().goodShareMess(goodsId, type, new SimpleCallBack<ShareMessBean>() {
            @Override
            public void onSuccess(ShareMessBean shareMessBean) {
                if (hasV()) {
                    getV().getShareMess(shareMessBean);
                }
            }
        });
    }

    /**
     * goodsId, sku and count stay strings. The count is not checked for zero or negative values
     * here.
     */
    public void addCar(String goodsId, String sku, String count) {
        // The success payload is ignored, so an updated count comes only from a later getCarSize
        // call.
        HomeModel.getInstance().addCar(goodsId, sku, count, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()) {
                    getV().addCarSuccess();
                }
            }
        });
    }

    /**
     * Takes no arguments, and the CarNumBean is passed as is to getCarNumSuccess.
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
     * OrderDetailsPresenter makes this same model call with an order's goods id and group ids.
     */
    public void goodShare(String goodsId, String groupId, String groupLogId) {
        // groupLogId is a third id beyond the pair that getData takes, and it is forwarded
        // unchanged.
        OrderMessModel.getInstance().goodShare(goodsId, groupId, groupLogId, new SimpleCallBack<SharePopBean>() {
            @Override
            public void onSuccess(SharePopBean sharePopBean) {
                if (hasV()) {
                    getV().getShareSuccess(sharePopBean);
                }
            }
        });
    }
}
