/*
 * Feeds YaoQingYLActivity from three independent MineModel requests: a YaoQingHomeBean, a paged
 * YaoQingListBean and a YaoQingMaBean. Each result is delivered to its own view method.
 */
package com.lm.youxianpin.ui.activity.mine.presenter;

import com.lm.youxianpin.bean.YaoQingHomeBean;
import com.lm.youxianpin.bean.YaoQingListBean;
import com.lm.youxianpin.bean.YaoQingMaBean;
import com.lm.youxianpin.model.MineModel;
import com.lm.youxianpin.ui.activity.mine.YaoQingYLActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class YaoQingPresenter extends XPresent<YaoQingYLActivity> {
    /**
     * The three calls need no particular order. Each callback checks hasV() on its own, so one
     * result can be discarded while another is shown.
     */
    public void getData(){
        MineModel.getInstance().getYaoQingHome(new SimpleCallBack<YaoQingHomeBean>() {
            @Override
            public void onSuccess(YaoQingHomeBean t) {
                if (hasV()){
                    getV().getData(t);
                }
            }
        });
    }
    /**
     * Paging values are strings passed straight through. This page result goes to getListData,
     * kept apart from the getData result.
     */
    public void getListData(String page, String pageSize){
        MineModel.getInstance().yaoQingList(page, pageSize, new SimpleCallBack<YaoQingListBean>() {
            @Override
            public void onSuccess(YaoQingListBean t) {
                if (hasV()){
                    getV().getListData(t);
                }
            }
        });
    }

    public void getErWeiMa(){
        MineModel.getInstance().getErWeiMa(new SimpleCallBack<YaoQingMaBean>() {
            @Override
            public void onSuccess(YaoQingMaBean t) {
                if (hasV()){
                    getV().getErWeiMaSuccess(t);
                }
            }
        });
    }
}
