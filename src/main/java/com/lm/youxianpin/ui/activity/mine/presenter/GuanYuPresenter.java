/*
 * Fetches a UtilsBean through MineModel.getXieYi and passes it to the GuanYuActivity view's
 * getXieYiSuccess.
 */
package com.lm.youxianpin.ui.activity.mine.presenter;

import com.lm.youxianpin.bean.UtilsBean;
import com.lm.youxianpin.model.MineModel;
import com.lm.youxianpin.ui.activity.mine.GuanYuActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class GuanYuPresenter extends XPresent<GuanYuActivity> {

    /**
     * No field is read from the UtilsBean here, so the view receives the whole bean.
     */
    public void getUrl() {
        MineModel.getInstance().getXieYi(new SimpleCallBack<UtilsBean>() {
            @Override
            public void onSuccess(UtilsBean utilsBean) {
                if (hasV()) {
                    getV().getXieYiSuccess(utilsBean);
                }
            }
        });
    }
}
