/*
 * Sends a new delivery address and loads address labels through HomeModel for AddAddressActivity.
 * Each request passes an anonymous SimpleCallBack whose onSuccess forwards to the view only when
 * hasV() is true. No failure is passed to the view from this class, so the activity hears only
 * about successes.
 */
package com.lm.youxianpin.ui.activity.home.presenter;

import com.lm.youxianpin.bean.AddressLabelBean;
import com.lm.youxianpin.model.HomeModel;
import com.lm.youxianpin.ui.activity.home.good.AddAddressActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class AddAddressPresenter extends XPresent<AddAddressActivity> {

    /**
     * The ten Strings are passed to addAddress in exactly this order, so each caller must match
     * the positions one by one.
     */
    public void getData(String name,String mobile,String area_code,String address,String all_address,String is_def,String label,String sex,String lat,String lng){
        HomeModel.getInstance().addAddress(name, mobile, area_code, address, all_address, is_def, label,
                sex, lat, lng, new SimpleCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if(hasV()){
                            getV().addSuccess();
                        }
                    }
                });
    }

    public void addressLabel(){
        HomeModel.getInstance().addressLabel(new SimpleCallBack<AddressLabelBean>() {
            @Override
            public void onSuccess(AddressLabelBean addressLabelBean) {
                if(hasV()){
                    getV().addressLabelSuccess(addressLabelBean);
                }
            }
        });
    }
}
