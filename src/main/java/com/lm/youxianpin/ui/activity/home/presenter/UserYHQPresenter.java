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
     * Passes the goods list and paging unchanged to kyYouHuiQuanList. The YouHuiQuanListBean is
     * handed on only while hasV() is true, so a late reply after the screen closes does nothing.
     */
    public void getData(List<CountPriceSCBean> goods_list, String dispatch_type, String page, String page_size) {
        HomeModel.getInstance().kyYouHuiQuanList(goods_list, dispatch_type,page, page_size, new SimpleCallBack<YouHuiQuanListBean>() {
            @Override
            public void onSuccess(YouHuiQuanListBean bean) {
                if (hasV()) {
                    getV().youHuiQuanListSuccess(bean);
                }
            }
        });
    }
}
