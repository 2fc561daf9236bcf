/*
 * Requests one page of collected ShiPuList entries from HomeModel and hands the resulting
 * ShiPuListBean to the MyCaiPuActivity view.
 */
package com.lm.youxianpin.ui.activity.mine.presenter;

import com.lm.youxianpin.bean.ShiPuListBean;
import com.lm.youxianpin.model.HomeModel;
import com.lm.youxianpin.ui.activity.mine.MyCaiPuActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class CaiPuCollectionPresenter extends XPresent<MyCaiPuActivity> {

    /**
     * page and pageSize are strings passed straight through, so any numeric meaning or range is
     * left to HomeModel.
     */
    public void getData(String page, String pageSize) {
        HomeModel.getInstance().getCollectionShiPuList(page, pageSize, new SimpleCallBack<ShiPuListBean>() {
            @Override
            public void onSuccess(ShiPuListBean shiPuListBean) {
                if (hasV()) {
                    getV().getData(shiPuListBean);
                }
            }
        });
    }
}
