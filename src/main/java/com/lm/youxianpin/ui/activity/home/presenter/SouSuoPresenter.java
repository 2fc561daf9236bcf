/*
 * Loads the HotSouSuoBean list for SouSuoActivity from HomeModel.remenSouSuo, with no parameters.
 * It passes the result to getHotSuccess only while hasV() is true. Nothing is cached, so each
 * getData call repeats the request.
 */
package com.lm.youxianpin.ui.activity.home.presenter;

import com.lm.youxianpin.bean.HotSouSuoBean;
import com.lm.youxianpin.model.HomeModel;
import com.lm.youxianpin.ui.activity.home.SouSuoActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class SouSuoPresenter extends XPresent<SouSuoActivity> {

    public void getData(){
        HomeModel.getInstance().remenSouSuo(new SimpleCallBack<HotSouSuoBean>() {
            @Override
            public void onSuccess(HotSouSuoBean hotSouSuoBean) {
                if(hasV()){
                    getV().getHotSuccess(hotSouSuoBean);
                }
            }
        });
    }
}
