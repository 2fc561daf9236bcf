package com.lm.youxianpin.ui.fragment.presenter;

import com.lm.youxianpin.bean.ShiPuListBean;
import com.lm.youxianpin.model.HomeModel;
import com.lm.youxianpin.ui.fragment.ChiFragment;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class CaiPuPresenter extends XPresent<ChiFragment> {

    public void getData(String class_id,String page,String keywords,String is_recommend){
        HomeModel.getInstance().getShiPuList(class_id, page, keywords, is_recommend, new SimpleCallBack<ShiPuListBean>() {
            @Override
            public void onSuccess(ShiPuListBean t) {
                if (hasV()){
                    getV().getData(t);
                }
            }
        });
    }

}
