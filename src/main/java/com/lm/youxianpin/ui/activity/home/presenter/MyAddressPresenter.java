/*
 * Fetches the address list for MyAddressActivity through HomeModel.myAddressList and hands the
 * MyAddressListBean to setData while hasV() is true. The method takes no arguments and has no
 * paging parameters.
 */
package com.lm.youxianpin.ui.activity.home.presenter;

import com.lm.youxianpin.bean.MyAddressListBean;
import com.lm.youxianpin.model.HomeModel;
import com.lm.youxianpin.ui.activity.home.good.MyAddressActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class MyAddressPresenter extends XPresent<MyAddressActivity> {

    public void getData(){
        HomeModel.getInstance().myAddressList(new SimpleCallBack<MyAddressListBean>() {
            @Override
            public void onSuccess(MyAddressListBean myAddressListBean) {
                if(hasV()){
                    getV().setData(myAddressListBean);
                }
            }
        });
    }
}
