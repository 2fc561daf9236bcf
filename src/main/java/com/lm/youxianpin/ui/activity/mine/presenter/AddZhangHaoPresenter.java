/*
 * Sends one add request through the MineModel singleton and, once it succeeds, tells the
 * AddZhangHaoActivity view through addSuccesss.
 */
package com.lm.youxianpin.ui.activity.mine.presenter;

import com.lm.youxianpin.model.MineModel;
import com.lm.youxianpin.ui.activity.mine.fenxiao.AddZhangHaoActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class AddZhangHaoPresenter extends XPresent<AddZhangHaoActivity> {

    /**
     * All five strings are forwarded unchanged and in the same order, and none is checked for null
     * or empty here.
     */
    public void addZhangHao(String id, String type, String name, String title, String account) {
        MineModel.getInstance().addZhangHao(id, type, name, title, account, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()) {
                    getV().addSuccesss();
                }
            }
        });
    }
}
