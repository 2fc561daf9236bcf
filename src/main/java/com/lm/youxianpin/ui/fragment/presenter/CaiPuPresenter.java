/*
 * Forwards a paged ShiPuList query to the HomeModel singleton and, when the SimpleCallBack reports
 * success, delivers the ShiPuListBean to the attached ChiFragment through its getData method.
 */
package com.lm.youxianpin.ui.fragment.presenter;

import com.lm.youxianpin.bean.ShiPuListBean;
import com.lm.youxianpin.model.HomeModel;
import com.lm.youxianpin.ui.fragment.ChiFragment;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class CaiPuPresenter extends XPresent<ChiFragment> {

    public void getData(String title,String category,String page,String page_size){
        HomeModel.getInstance().getShiPuList(title, category, page, page_size, new SimpleCallBack<ShiPuListBean>() {
            @Override
            public void onSuccess(ShiPuListBean t) {
                // The reply arrives asynchronously, and the fragment may have detached by then, so
                // hasV is checked before getV is used.
                if (hasV()){
                    getV().getData(t);
                }
            }
        });
    }

}
