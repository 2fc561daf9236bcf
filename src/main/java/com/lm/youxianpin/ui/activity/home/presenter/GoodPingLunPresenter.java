/*
 * Loads one page of a product's PingLunListBean list for GoodPingLunActivity. It passes goodsId,
 * pageNum and pageSize to HomeModel.getGoodPLList and forwards the result to getListSuccess while
 * hasV() is true.
 */
package com.lm.youxianpin.ui.activity.home.presenter;

import com.lm.youxianpin.bean.PingLunListBean;
import com.lm.youxianpin.model.HomeModel;
import com.lm.youxianpin.ui.activity.home.good.GoodPingLunActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class GoodPingLunPresenter extends XPresent<GoodPingLunActivity> {

    public void getData(String goodsId,String pageNum,String pageSize){
        HomeModel.getInstance().getGoodPLList(goodsId, pageNum, pageSize, new SimpleCallBack<PingLunListBean>() {
            @Override
            public void onSuccess(PingLunListBean goodPingLunBean) {
                if(hasV()){
                    getV().getListSuccess(goodPingLunBean);
                }
            }
        });
    }
}
