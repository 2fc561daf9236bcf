/*
 * Drives the phone-edit screen with three independent requests. getTuCode fetches a TuCodeBean for
 * a mobile number, getCode sends a code request built from the mobile and the tuMa value, and
 * updataBasic submits an update through MineModel. Each success reaches EditPhoneActivity only
 * while hasV() holds, and getCode also logs its failures.
 */
package com.lm.youxianpin.ui.activity.mine.presenter;

import android.util.Log;

import com.lm.youxianpin.bean.CodeEntity;
import com.lm.youxianpin.bean.TuCodeBean;
import com.lm.youxianpin.model.EntranceModel;
import com.lm.youxianpin.model.MineModel;
import com.lm.youxianpin.ui.activity.mine.basic.EditPhoneActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.exception.ApiException;

public class EditPhonePresenter extends XPresent<EditPhoneActivity> {

    public void getCode(String mobile, String tuMa) {
        // mobile and tuMa fill the second and fourth constructor slots, while the first and third
        // are fixed literals on every call.
        CodeEntity entity = new CodeEntity("", mobile, "2", tuMa);
        EntranceModel.getInstance().getCode(entity, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()) {
                    getV().getCodeSuccess("验证码发送成功");
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // super.onError runs first, so the base callback's error handling still happens
                // before the exception text is logged.
                Log.e("123123",e.toString());

            }
        });
    }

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
     * Success is reported through upDataSuccess, and no failure handling is added here.
     */
    public void updataBasic(String type, String updateValue, String code) {
        MineModel.getInstance().updataBasic(type, updateValue, code, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()) {
                    getV().upDataSuccess();
                }
            }
        });
    }
}
