/*
 * Collects a new address through an AddressForm and loads the form's label choices through the
 * presenter. On save, it passes the form values plus stored coordinates to the presenter. The
 * presenter reports back through addressLabelSuccess with the labels and through addSuccess after
 * saving.
 */
package com.lm.youxianpin.ui.activity.home.good;

import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.AddressLabelBean;
import com.lm.youxianpin.ui.activity.home.presenter.AddAddressPresenter;
import com.lm.youxianpin.util.SharePreferencesUtils;

import health.lm.com.component_base.base.mvp.activity.XActivity;

/**
 * New delivery address. MyAddressActivity reloads its list when this screen closes.
 */
public class AddAddressActivity extends XActivity<AddAddressPresenter> {

    AddressForm form;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public AddAddressPresenter newP() {
        return new AddAddressPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("新增收货地址");
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        // Created before addressLabel() is called below, so addressLabelSuccess finds a form ready
        // to receive the labels.
        form = new AddressForm(this);
        findViewById(R.id.tv_save).setOnClickListener(v -> toSave());
        getP().addressLabel();
    }

    /**
     * The position is the device's last location fix (stored by the home page), as for pickup
     * points. Arguments go in HomeModel.addAddress order.
     */
    public void toSave() {
        // When check() fails, the save stops before any coordinates are read or any request is
        // made.
        if (!form.check()) {
            return;
        }
        // With no stored fix, the "0.00" defaults are sent, so the address is saved at zero
        // coordinates instead of the save failing.
        String lat = (String) SharePreferencesUtils.get("lat", "0.00");
        String lng = (String) SharePreferencesUtils.get("lng", "0.00");
        getP().getData(form.name(), form.mobile(), form.areaCode, form.address(), form.allAddress(),
                form.isDef(), form.label(), form.sex(), lat, lng);
    }

    public void addressLabelSuccess(AddressLabelBean bean) {
        form.setLabels(bean);
    }

    public void addSuccess() {
        ToastUtils.showShort("保存成功");
        finish();
    }
}
