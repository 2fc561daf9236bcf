/*
 * Requests one page of TiHuoDianListBean entries for a latitude/longitude through HomeModel and
 * passes the result to the attached SelectTiHuoDianActivity through getDataSuccess.
 */
package com.lm.youxianpin.ui.activity.home.presenter;

import com.lm.youxianpin.bean.TiHuoDianListBean;
import com.lm.youxianpin.model.HomeModel;
import com.lm.youxianpin.ui.activity.home.good.SelectTiHuoDianActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class TiHuoDianPresenter extends XPresent<SelectTiHuoDianActivity> {

    public void getData(String lat, String lng, String page, String pageSize) {
        HomeModel.getInstance().tiHuoDianList(lat, lng, page, pageSize, new SimpleCallBack<TiHuoDianListBean>() {

            @Override
            public void onSuccess(TiHuoDianListBean bean) {
                // A reply that arrives after the view has detached is dropped, so a closed screen
                // is never called.
                if (hasV()) {
                    getV().getDataSuccess(bean);
                }
            }
        });
    }
}
