/*
 * Backs the FenXiaoActivity screen with MineModel calls. getData loads a FenXiaoHomeBean,
 * getErWeiMa loads a YaoQingMaBean, and updataBasic forwards a basic-field update. The two load
 * calls are independent and can run in any order, and each hands its bean to its own view method
 * only while hasV() is true.
 */
package com.lm.youxianpin.ui.activity.mine.presenter;

import com.lm.youxianpin.bean.FenXiaoHomeBean;
import com.lm.youxianpin.bean.YaoQingMaBean;
import com.lm.youxianpin.model.MineModel;
import com.lm.youxianpin.ui.activity.mine.fenxiao.FenXiaoActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class FenXiaoPresenter extends XPresent<FenXiaoActivity> {

    /**
     * The result goes to getV().getData, and a response that arrives while hasV() is false is
     * discarded.
     */
    public void getData() {
        MineModel.getInstance().fenXiaoHome(new SimpleCallBack<FenXiaoHomeBean>() {
            @Override
            public void onSuccess(FenXiaoHomeBean fenXiaoHomeBean) {
                if (hasV()) {
                    getV().getData(fenXiaoHomeBean);
                }
            }
        });
    }

    /**
     * Takes a type, value and code triple and passes it to MineModel.updataBasic unchanged.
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

    /**
     * The YaoQingMaBean goes to getErWeiMaSuccess rather than getData, so the view receives the
     * two results through separate methods.
     */
    public void getErWeiMa() {
        MineModel.getInstance().getErWeiMa(new SimpleCallBack<YaoQingMaBean>() {
            @Override
            public void onSuccess(YaoQingMaBean yaoQingMaBean) {
                if (hasV()) {
                    getV().getErWeiMaSuccess(yaoQingMaBean);
                }
            }
        });
    }
}
