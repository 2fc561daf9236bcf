package com.lm.youxianpin.ui.activity.login.presenter;

import com.lm.youxianpin.bean.CodeEntity;
import com.lm.youxianpin.bean.TuCodeBean;
import com.lm.youxianpin.model.EntranceModel;
import com.lm.youxianpin.ui.activity.login.BangPhoneActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

/**
 * First step of binding a phone to a WeChat sign-in: image captcha, then the SMS code.
 */
public class BangPhonePresenter extends XPresent<BangPhoneActivity> {

    public void getTuCode(String mobile) {
        EntranceModel.getInstance().tuCode(mobile, new SimpleCallBack<TuCodeBean>() {
            @Override
            public void onSuccess(TuCodeBean tuCodeBean) {
                if (hasV()) {
                    getV().getTuCodeSuccess(tuCodeBean);
                }
            }
        });
    }

    /**
     * Type "1": the code logs in (the bound phone becomes the member's login).
     */
    public void getCode(String mobile, String tuMa) {
        CodeEntity entity = new CodeEntity("", mobile, "1", tuMa);
        EntranceModel.getInstance().getCode(entity, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()) {
                    getV().getCodeSuccess("验证码发送成功");
                }
            }
        });
    }
}
