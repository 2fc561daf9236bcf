package com.lm.youxianpin.ui.activity.login.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.lm.youxianpin.bean.CodeEntity;
import com.lm.youxianpin.bean.TuCodeBean;
import com.lm.youxianpin.bean.WXLoginBean;
import com.lm.youxianpin.model.EntranceModel;
import com.lm.youxianpin.ui.activity.login.BangPhone2Activity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.data.App;
import health.lm.com.network.callback.SimpleCallBack;

/**
 * Second step of binding a phone: the SMS code binds the phone to the WeChat sign-in held by
 * temporary_id and logs in.
 */
public class BangPhone2Presenter extends XPresent<BangPhone2Activity> {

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

    /**
     * The token is kept (model and the "base" keys a 1111 reply clears) before the view hears of
     * the login, so its follow-up calls carry it.
     */
    public void bangPhone(String temporary, String mobile, String captcha) {
        EntranceModel.getInstance().bangPhone(temporary, mobile, captcha, new SimpleCallBack<WXLoginBean>() {
            @Override
            public void onSuccess(WXLoginBean bean) {
                App.getModel().setAccess_token(bean.getAccess_token());
                SPUtils.getInstance("base").put("uid", bean.getUid());
                SPUtils.getInstance("base").put("access_token", bean.getAccess_token());
                if (hasV()) {
                    getV().loginSuccess(bean);
                }
            }
        });
    }

    public void setPushCode(String jpushCode) {
        EntranceModel.getInstance().appPush(jpushCode, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
            }
        });
    }

    /**
     * Tells the server a member was just created by this login (Member/1041).
     */
    public void setLoginMess() {
        EntranceModel.getInstance().loginSendMess(new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
            }
        });
    }
}
