/*
 * Requests one page of the price list through MineModel.priceList and forwards the PriceListBean
 * to PriceListActivity.getListSuccess.
 */
package com.lm.youxianpin.ui.activity.mine.presenter;

import com.lm.youxianpin.bean.PriceListBean;
import com.lm.youxianpin.model.MineModel;
import com.lm.youxianpin.ui.activity.mine.price.PriceListActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class PriceListPresenter extends XPresent<PriceListActivity> {

    /**
     * Page and page size stay strings. The presenter has no fields, so paging state such as the
     * next page number is kept by the caller.
     */
    public void getData(String page, String pageSize) {
        MineModel.getInstance().priceList(page, pageSize, new SimpleCallBack<PriceListBean>() {
            @Override
            public void onSuccess(PriceListBean priceListBean) {
                if (hasV()) {
                    getV().getListSuccess(priceListBean);
                }
            }
        });
    }
}
