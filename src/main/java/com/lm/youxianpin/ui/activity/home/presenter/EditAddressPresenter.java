/*
 * Edits or deletes an existing address and loads address labels for EditAddressActivity, using
 * HomeModel for all three requests. The label request is the same one AddAddressPresenter makes
 * and feeds a view method of the same name. Each callback reaches the view only while hasV() is
 * true, and only successes are reported.
 */
package com.lm.youxianpin.ui.activity.home.presenter;

import com.lm.youxianpin.bean.AddressLabelBean;
import com.lm.youxianpin.model.HomeModel;
import com.lm.youxianpin.ui.activity.home.good.EditAddressActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class EditAddressPresenter extends XPresent<EditAddressActivity> {

    /**
     * These are the add-address fields with id in front, eleven Strings by position, so a swapped
     * pair compiles. A successful edit reuses the view's addSuccess callback.
     */
    public void getData(String id, String name, String mobile, String area_code, String address,
                        String all_address, String is_def, String label, String sex, String lat, String lng){
        HomeModel.getInstance().editAddress(id, name, mobile, area_code, address, all_address, is_def, label, sex, lat, lng,
                new SimpleCallBack<Object>() {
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

    /**
     * Deletion needs only the address id. Its success maps to deleteSuccess, which is separate
     * from the addSuccess used after an edit, so the view can tell the two outcomes apart.
     */
    public void deleteAddress(String id) {
        HomeModel.getInstance().deleteAddress(id, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if(hasV()){
                    getV().deleteSuccess();
                }
            }
        });
    }
}
