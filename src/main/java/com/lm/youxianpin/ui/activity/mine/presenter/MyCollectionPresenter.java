/*
 * Lists the collection one page at a time through MineModel and changes entries through
 * HomeModel.collectionGood, reporting each result to MyCollectionActivity. Listing and changing
 * are separate calls, so after collectionSuccess the view must call getData again if it wants a
 * fresh list.
 */
package com.lm.youxianpin.ui.activity.mine.presenter;

import com.lm.youxianpin.bean.CollectionListBean;
import com.lm.youxianpin.model.HomeModel;
import com.lm.youxianpin.model.MineModel;
import com.lm.youxianpin.ui.activity.mine.MyCollectionActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class MyCollectionPresenter extends XPresent<MyCollectionActivity> {

    public void getData(String page, String pageSize) {
        MineModel.getInstance().myCollectionList(page, pageSize, new SimpleCallBack<CollectionListBean>() {
            @Override
            public void onSuccess(CollectionListBean collectionListBean) {
                if (hasV()) {
                    getV().setData(collectionListBean);
                }
            }
        });
    }

    /**
     * type is passed through unchanged and not checked here, and success calls collectionSuccess
     * with no payload.
     */
    public void cancenCollcetion(String goodsId, String type) {
        HomeModel.getInstance().collectionGood(goodsId, type, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()) {
                    getV().collectionSuccess();
                }
            }
        });
    }
}
