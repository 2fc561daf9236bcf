/*
 * Fetches a BasicMessBean through the MineModel singleton and passes it to the BasicMessActivity
 * view's getData. A separate method forwards a type, value and code triple to
 * MineModel.updataBasic.
 */
package com.lm.youxianpin.ui.activity.mine.presenter;

import com.lm.youxianpin.bean.BasicMessBean;
import com.lm.youxianpin.model.MineModel;
import com.lm.youxianpin.ui.activity.mine.basic.BasicMessActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class BasicMessPresenter extends XPresent<BasicMessActivity> {

    public void getData() {
        // The bean reaches getV().getData only if hasV() is true when the response arrives;
        // otherwise it is dropped.
        MineModel.getInstance().getBasicMess(new SimpleCallBack<BasicMessBean>() {
            @Override
            public void onSuccess(BasicMessBean basicMessBean) {
                if (hasV()) {
                    getV().getData(basicMessBean);
                }
            }
        });
    }

    /**
     * type, updateValue and code are passed to MineModel.updataBasic in this positional order,
     * without checks.
     */
    public void updataBasic(String type, String updateValue, String code) {
        MineModel.getInstance().updataBasic(type, updateValue, code, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()) {
                }
            }
        });
    }
}
