/*
 * Loads one page of messages of a given type for XTMessageActivity through
 * MineModel.getMessageList.
 */
package com.lm.youxianpin.ui.activity.mine.presenter;

import com.lm.youxianpin.bean.MessageListBean;
import com.lm.youxianpin.model.MineModel;
import com.lm.youxianpin.ui.activity.mine.message.XTMessageActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class XTMessagePresenter extends XPresent<XTMessageActivity> {
    /**
     * type, page and pageSize are forwarded as they are. The MessageListBean reaches getData only
     * when hasV() is true, and failures make no view call here.
     */
    public void getData(String type, String page, String pageSize){
        MineModel.getInstance().getMessageList(type, page, pageSize, new SimpleCallBack<MessageListBean>() {
            @Override
            public void onSuccess(MessageListBean t) {
                if (hasV()){
                    getV().getData(t);
                }
            }
        });
    }
}
