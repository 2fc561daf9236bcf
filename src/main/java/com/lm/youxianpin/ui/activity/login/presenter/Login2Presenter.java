package com.lm.youxianpin.ui.activity.login.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.lm.youxianpin.bean.CodeEntity;
import com.lm.youxianpin.bean.EntranceEntity;
import com.lm.youxianpin.bean.EntranceResultEntity;
import com.lm.youxianpin.bean.TuCodeBean;
import com.lm.youxianpin.model.EntranceModel;
import com.lm.youxianpin.ui.activity.login.Login2Activity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.data.App;
import health.lm.com.network.callback.SimpleCallBack;

/**
 * Code step of the phone login: image captcha, SMS code, login and the push id.
 */
public class Login2Presenter extends XPresent<Login2Activity> {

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
     * Type "1" is the login code (EditPhonePresenter sends "2" for a phone change).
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

    /**
     * The token is set on App's model before the view hears of it, so the calls the view makes
     * next (push id) already carry it. keepLogin also stores it under the "base" keys that a 1111
     * reply clears.
     */
    public void login(String mobile, String captcha, boolean keepLogin) {
        EntranceModel.getInstance().login(new EntranceEntity(mobile, captcha),
                new SimpleCallBack<EntranceResultEntity.ResultDataBean>() {
                    @Override
                    public void onSuccess(EntranceResultEntity.ResultDataBean bean) {
                        App.getModel().setAccess_token(bean.getAccess_token());
                        App.getModel().setBussiness_id(bean.getBussiness_id());
                        if (keepLogin) {
                            SPUtils.getInstance("base").put("uid", bean.getUid());
                            SPUtils.getInstance("base").put("access_token", bean.getAccess_token());
                        }
                        if (hasV()) {
                            getV().loginSuccess(bean);
                        }
                    }
                });
    }

    /**
     * Sends the push registration id; the reply carries nothing the screen needs.
     */
    public void setPushCode(String jpushCode) {
        EntranceModel.getInstance().appPush(jpushCode, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
            }
        });
    }
}
