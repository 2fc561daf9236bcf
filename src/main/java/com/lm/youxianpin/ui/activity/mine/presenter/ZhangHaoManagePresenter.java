/*
 * Lets ZhangHaoGuanliActivity list entries with MineModel.zhangHaoList and delete one by id with
 * MineModel.deleteZhangHao. Each success is reported to the activity.
 */
package com.lm.youxianpin.ui.activity.mine.presenter;

import com.lm.youxianpin.bean.ZhangHaoListBean;
import com.lm.youxianpin.model.MineModel;
import com.lm.youxianpin.ui.activity.mine.fenxiao.ZhangHaoGuanliActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class ZhangHaoManagePresenter extends XPresent<ZhangHaoGuanliActivity> {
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
     * getDeleteSuccess carries no data, and the list is not reloaded here. Fresh data needs a
     * separate getZhangHaoList call.
     */
    public void deleteZhangHao(String id){
        MineModel.getInstance().deleteZhangHao(id, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object t) {
                if (hasV()){
                    getV().getDeleteSuccess();
                }
            }
        });
    }
}
