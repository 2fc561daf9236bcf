package com.lm.youxianpin.ui.activity.home.presenter;

import com.lm.youxianpin.bean.CountPriceSCBean;
import com.lm.youxianpin.bean.YouHuiQuanListBean;
import com.lm.youxianpin.model.HomeModel;
import com.lm.youxianpin.ui.activity.home.good.UserYHQActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

import java.util.List;

public class UserYHQPresenter extends XPresent<UserYHQActivity> {
    /**
     * Passes the goods list and amounts unchanged to kyYouHuiQuanList. The YouHuiQuanListBean is
     * handed on only while hasV() is true, so a late reply after the screen closes does nothing.
     */
    public void getData(List<CountPriceSCBean> goods_list, String cart_price, String premium_money, String types) {
        HomeModel.getInstance().kyYouHuiQuanList(goods_list, cart_price,premium_money, types, new SimpleCallBack<YouHuiQuanListBean>() {
            @Override
            public void onSuccess(YouHuiQuanListBean bean) {
                if (hasV()) {
                    getV().youHuiQuanListSuccess(bean);
                }
            }
        });
    }
}
