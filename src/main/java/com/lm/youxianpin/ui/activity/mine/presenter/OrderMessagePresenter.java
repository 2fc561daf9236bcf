/*
 * Loads one page of messages of a given type through MineModel.getMessageList and hands the
 * MessageListBean to OrderMessageActivity.
 */
package com.lm.youxianpin.ui.activity.mine.presenter;

import com.lm.youxianpin.bean.MessageListBean;
import com.lm.youxianpin.model.MineModel;
import com.lm.youxianpin.ui.activity.mine.message.OrderMessageActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class OrderMessagePresenter extends XPresent<OrderMessageActivity> {

    /**
     * type, page and pageSize are forwarded as strings in this order, with no default or range
     * applied here.
     */
    public void getData(String type, String page, String pageSize) {
        MineModel.getInstance().getMessageList(type, page, pageSize, new SimpleCallBack<MessageListBean>() {
            @Override
            public void onSuccess(MessageListBean messageListBean) {
                if (hasV()) {
                    getV().getData(messageListBean);
                }
            }
        });
    }
}
