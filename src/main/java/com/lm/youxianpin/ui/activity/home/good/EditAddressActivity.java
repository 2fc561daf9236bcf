/*
 * Edits one saved address through the shared AddressForm. initData fills the form from the "bean"
 * extra, shows the delete button and asks the presenter for the label list, whose reply comes back
 * through addressLabelSuccess. Save runs check and then sends the form values along with the
 * bean's id. Delete needs confirmation first. The presenter calls addSuccess or deleteSuccess, and
 * each of them toasts and closes the screen.
 */
package com.lm.youxianpin.ui.activity.home.good;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.AddressLabelBean;
import com.lm.youxianpin.bean.MyAddressListBean;
import com.lm.youxianpin.ui.activity.home.presenter.EditAddressPresenter;
import com.lm.youxianpin.util.WinDialog;

import health.lm.com.component_base.base.mvp.activity.XActivity;

/**
 * Edits or deletes the address MyAddressActivity passes as the serialized "bean" extra. The
 * position stays the one saved with the address.
 */
public class EditAddressActivity extends XActivity<EditAddressPresenter> {

    AddressForm form;
    MyAddressListBean.DataBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public EditAddressPresenter newP() {
        return new EditAddressPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("编辑收货地址");
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        // Must be present: fill and both server calls read it without a null check.
        bean = (MyAddressListBean.DataBean) getIntent().getSerializableExtra("bean");
        form = new AddressForm(this);
        // Filled before the label request goes out, so savedLabel is already set when
        // addressLabelSuccess arrives.
        form.fill(bean);
        findViewById(R.id.tv_save).setOnClickListener(v -> toSave());
        View tv_delete = findViewById(R.id.tv_delete);
        tv_delete.setVisibility(View.VISIBLE);
        tv_delete.setOnClickListener(v -> toDelete());
        getP().addressLabel();
    }

    /**
     * Arguments go in HomeModel.editAddress order, the address id first.
     */
    public void toSave() {
        if (!form.check()) {
            return;
        }
        getP().getData(bean.getId(), form.name(), form.mobile(), form.areaCode, form.address(),
                form.allAddress(), form.isDef(), form.label(), form.sex(), bean.getLat(), bean.getLng());
    }

    public void toDelete() {
        WinDialog.hintDialog(this, "是否确定删除该地址？", true, new WinDialog.OnSureListener() {
            @Override
            public void rightClick() {
                // Only the confirming (right) button deletes; leftClick does nothing.
                getP().deleteAddress(bean.getId());
            }

            @Override
            public void leftClick() {
            }
        });
    }

    /**
     * This parameter shadows the address field: it holds the label list, not the address.
     */
    public void addressLabelSuccess(AddressLabelBean bean) {
        form.setLabels(bean);
    }

    public void addSuccess() {
        ToastUtils.showShort("保存成功");
        finish();
    }

    public void deleteSuccess() {
        ToastUtils.showShort("删除成功");
        finish();
    }
}
