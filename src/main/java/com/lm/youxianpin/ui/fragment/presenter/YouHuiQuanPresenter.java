/*
 * Loads one page of the YouHuiQuan list for the given type through HomeModel and hands the
 * YouHuiQuanListBean to YouHuiQuanFragment.getListSuccess while the fragment is still attached.
 */
package com.lm.youxianpin.ui.fragment.presenter;

import com.lm.youxianpin.bean.YouHuiQuanListBean;
import com.lm.youxianpin.model.HomeModel;
import com.lm.youxianpin.ui.fragment.YouHuiQuanFragment;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class YouHuiQuanPresenter extends XPresent<YouHuiQuanFragment> {

    /**
     * page and page_size stay strings end to end; no numeric checking happens here.
     */
    public void getYHQList(String type,String page,String page_size){
        HomeModel.getInstance().getYHQList(type, page, page_size, new SimpleCallBack<YouHuiQuanListBean>() {
            @Override
            public void onSuccess(YouHuiQuanListBean t) {
                if (hasV()){
                    getV().getListSuccess(t);
                }
            }
        });

    }

}
