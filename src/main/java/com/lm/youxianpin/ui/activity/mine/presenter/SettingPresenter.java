/*
 * Sends either a quit or a zhuxiao request through MineModel for SettingActivity. Both successes
 * call the same view method, quitSuccess, so the view reacts to them the same way.
 */
package com.lm.youxianpin.ui.activity.mine.presenter;

import com.lm.youxianpin.model.MineModel;
import com.lm.youxianpin.ui.activity.mine.SettingActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class SettingPresenter extends XPresent<SettingActivity> {

    /**
     * Takes no arguments, and the Object payload on success is ignored.
     */
    public void quit() {
        MineModel.getInstance().quit(new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()) {
                    getV().quitSuccess();
                }
            }
        });
    }

    /**
     * Ends in quitSuccess just as quit does, since the view has no separate callback for this
     * request.
     */
    public void zhuxiao() {
        MineModel.getInstance().zhuxiao(new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()) {
                    getV().quitSuccess();
                }
            }
        });

    }
}
