/*
 * Fetches a TypeBean for the given type string through HomeModel.getType and passes it to
 * ChiShenMFragment.getData once the request succeeds.
 */
package com.lm.youxianpin.ui.fragment.presenter;

import com.lm.youxianpin.bean.TypeBean;
import com.lm.youxianpin.model.HomeModel;
import com.lm.youxianpin.ui.fragment.ChiShenMFragment;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class CaiPuTypePresenter extends XPresent<ChiShenMFragment> {

    public void getType(String type){
        HomeModel.getInstance().getType(type, new SimpleCallBack<TypeBean>() {
            @Override
            public void onSuccess(TypeBean t) {
                // Delivery is skipped if the fragment is no longer attached when the asynchronous
                // reply arrives.
                if (hasV()){
                    getV().getData(t);
                }
            }
        });
    }

}
