/*
 * Supplies PaySuccessActivity with a paged recommendation list and a group check from HomeModel,
 * share data from OrderMessModel, and cart adds. The list, group and share results each go to a
 * view method guarded by hasV(). The group check and the share request are separate calls, so the
 * activity has to hold orderId, groupLogId and goodsId itself to make both.
 */
package com.lm.youxianpin.ui.activity.home.presenter;

import com.lm.youxianpin.bean.NeedGroupBean;
import com.lm.youxianpin.bean.TuiJianGoodBean;
import com.lm.youxianpin.model.HomeModel;
import com.lm.youxianpin.model.OrderMessModel;
import com.lm.youxianpin.ui.activity.home.good.PaySuccessActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.component_base.popup.share.SharePopBean;
import health.lm.com.network.callback.SimpleCallBack;

public class PaySuccessPresenter extends XPresent<PaySuccessActivity> {

    /**
     * page and pageSize are passed on as given.
     */
    public void tuiJianGoodList(String page,String pageSize){
        HomeModel.getInstance().tuiJianGoodList(page, pageSize, new SimpleCallBack<TuiJianGoodBean>() {
            @Override
            public void onSuccess(TuiJianGoodBean tuiJianGoodBean) {
                if(hasV()){
                    getV().tuiJianListSuccess(tuiJianGoodBean);
                }
            }
        });
    }

    public void addCar(String goodsId,String sku,String goodsNum){
        HomeModel.getInstance().addCar(goodsId, sku, goodsNum, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if(hasV()){

                }
            }
        });
    }

    /**
     * orderId and groupLogId are passed to isNeedGroup unchanged, and the NeedGroupBean reply goes
     * to getNeedGroup for the view to read.
     */
    public void isNeedGroup(String orderId, String groupLogId) {
        HomeModel.getInstance().isNeedGroup(orderId, groupLogId, new SimpleCallBack<NeedGroupBean>() {
            @Override
            public void onSuccess(NeedGroupBean needGroupBean) {
                if(hasV()){
                    getV().getNeedGroup(needGroupBean);
                }
            }
        });
    }

    /**
     * This is the same share request as in CaiPuDetailsPresenter, with groupId and groupLogId
     * forwarded as given.
     */
    public void goodShare(String goodsId, String groupId, String groupLogId){
        OrderMessModel.getInstance().goodShare(goodsId, groupId, groupLogId, new SimpleCallBack<SharePopBean>() {
            @Override
            public void onSuccess(SharePopBean sharePopBean) {
                if(hasV()){
                    getV().getShareSuccess(sharePopBean);
                }
            }
        });
    }
}
