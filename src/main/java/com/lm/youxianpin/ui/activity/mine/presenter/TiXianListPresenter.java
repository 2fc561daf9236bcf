/*
 * Fetches one page from MineModel.tiXianList for TiXianMXActivity and hands the TiXianListBean to
 * the activity's getData.
 */
package com.lm.youxianpin.ui.activity.mine.presenter;

import com.lm.youxianpin.bean.TiXianListBean;
import com.lm.youxianpin.model.MineModel;
import com.lm.youxianpin.ui.activity.mine.fenxiao.TiXianMXActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class TiXianListPresenter extends XPresent<TiXianMXActivity> {
    /**
     * page and pageSize pass through as strings without checks. Success is dropped when hasV() is
     * false, and a failed request reaches no view method from here.
     */
    public void getData(String page, String pageSize){
        MineModel.getInstance().tiXianList(page, pageSize, new SimpleCallBack<TiXianListBean>() {
            @Override
            public void onSuccess(TiXianListBean t) {
                if (hasV()){
                    getV().getData(t);
                }
            }
        });
    }
}
