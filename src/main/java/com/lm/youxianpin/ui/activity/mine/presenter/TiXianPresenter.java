/*
 * Drives TiXianActivity with two MineModel calls: one loads a ZhangHaoListBean, and the other
 * submits an account id and an amount. Each success reaches the activity only while hasV() is
 * true.
 */
package com.lm.youxianpin.ui.activity.mine.presenter;

import com.lm.youxianpin.bean.ZhangHaoListBean;
import com.lm.youxianpin.model.MineModel;
import com.lm.youxianpin.ui.activity.mine.fenxiao.TiXianActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class TiXianPresenter extends XPresent<TiXianActivity> {
    /**
     * The result goes to getZhangHaoListSuccess. Nothing is cached in the presenter, so every call
     * issues a fresh request.
     */
    public void getZhangHaoList(){
        MineModel.getInstance().zhangHaoList(new SimpleCallBack<ZhangHaoListBean>() {
            @Override
            public void onSuccess(ZhangHaoListBean t) {
                if (hasV()){
                    getV().getZhangHaoListSuccess(t);
                }
            }
        });
    }

    /**
     * The account id and money go out unvalidated. The view learns only that the request succeeded, not any
     * result data.
     */
    public void shenQingTiXian(String zhangHaoId, String money){
        MineModel.getInstance().shenQingTiXian(zhangHaoId, money, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object t) {
                if (hasV()){
                    getV().tiXianSuccess();
                }
            }
        });
    }
}
