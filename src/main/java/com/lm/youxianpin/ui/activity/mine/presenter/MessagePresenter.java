/*
 * Loads a MessageHomeBean through MineModel.getMessageHome and hands it to the MessageActivity
 * view.
 */
package com.lm.youxianpin.ui.activity.mine.presenter;

import com.lm.youxianpin.bean.MessageHomeBean;
import com.lm.youxianpin.model.MineModel;
import com.lm.youxianpin.ui.activity.mine.message.MessageActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class MessagePresenter extends XPresent<MessageActivity> {

    /**
     * Takes no paging arguments, unlike OrderMessagePresenter.getData. The result is dropped if
     * hasV() is false when it arrives.
     */
    public void getData() {
        MineModel.getInstance().getMessageHome(new SimpleCallBack<MessageHomeBean>() {
            @Override
            public void onSuccess(MessageHomeBean messageHomeBean) {
                if (hasV()) {
                    getV().getData(messageHomeBean);
                }
            }
        });
    }
}
