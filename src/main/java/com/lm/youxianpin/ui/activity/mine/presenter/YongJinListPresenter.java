/*
 * Requests one page of YongJinListBean from MineModel.yongJinList for YongJinMXActivity and passes
 * it to getData.
 */
package com.lm.youxianpin.ui.activity.mine.presenter;

import com.lm.youxianpin.bean.YongJinListBean;
import com.lm.youxianpin.model.MineModel;
import com.lm.youxianpin.ui.activity.mine.fenxiao.YongJinMXActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class YongJinListPresenter extends XPresent<YongJinMXActivity> {

    /**
     * pageNum and pageSize go to the model unchanged. Delivery to the view depends on hasV(), and
     * no failure path reaches the view from here.
     */
    public void getData(String pageNum,String pageSize) {
        MineModel.getInstance().yongJinList(pageNum, pageSize, new SimpleCallBack<YongJinListBean>() {
            @Override
            public void onSuccess(YongJinListBean t) {
                if (hasV()) {
                    getV().getData(t);
                }
            }
        });
    }
}
