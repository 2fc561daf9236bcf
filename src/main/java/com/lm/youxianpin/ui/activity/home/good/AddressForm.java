/*
 * Binds the shared address screen's views to one object. The constructor finds the fields and
 * wires two pickers: a district dialog fed by two parallel string arrays, and a four-column
 * single-choice label grid. fill copies a saved address in, and the getters read the values back
 * as the strings the address calls take. areaCode is only ever set through setArea, so it stays
 * empty unless a code matches a known district. fill must run before setLabels so that the saved
 * label is known when the label list arrives and can be preselected.
 */
package com.lm.youxianpin.ui.activity.home.good;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.AddressLabelBean;
import com.lm.youxianpin.bean.AddressLabelItemBean;
import com.lm.youxianpin.bean.MyAddressListBean;
import com.lm.youxianpin.ui.adapter.AddAddressItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The form of activity_add_address, shared by AddAddressActivity and EditAddressActivity. The
 * region is a district of 临沂市, the city the address calls send as fixed codes; sex is "1"
 * (先生) or "2" (女士); is_def is "1" for the default address.
 */
class AddressForm {

    /**
     * Prefix put before the district name in tv_area, and so also at the start of allAddress.
     */
    private static final String CITY = "山东省临沂市";

    private final EditText et_name;
    private final EditText et_phone;
    private final EditText et_address;
    private final RadioButton rb_man;
    private final RadioButton rb_woman;
    private final TextView tv_area;
    private final CheckBox cb_default;
    private final List<AddressLabelItemBean.ItemBean> labels = new ArrayList<>();
    private final AddAddressItemAdapter labelAdapter;
    /**
     * Parallel to districtCodes: the name at index i belongs to the code at index i.
     */
    private final String[] districtNames;
    private final String[] districtCodes;
    /**
     * Package-visible because EditAddressActivity reads it directly for the save call; empty means
     * no district is chosen, which check rejects.
     */
    String areaCode = "";
    /** label to select once the label list arrives (editing) */
    private String savedLabel = "";

    AddressForm(Activity activity) {
        et_name = activity.findViewById(R.id.et_name);
        et_phone = activity.findViewById(R.id.et_phone);
        et_address = activity.findViewById(R.id.et_address);
        rb_man = activity.findViewById(R.id.rb_man);
        rb_woman = activity.findViewById(R.id.rb_woman);
        tv_area = activity.findViewById(R.id.tv_area);
        cb_default = activity.findViewById(R.id.cb_default);
        districtNames = activity.getResources().getStringArray(R.array.linyi_district_names);
        districtCodes = activity.getResources().getStringArray(R.array.linyi_district_codes);
        // The tapped index is used to pick from districtCodes, so both arrays must have the same
        // length and order.
        tv_area.setOnClickListener(v -> new AlertDialog.Builder(activity)
                .setTitle("选择所在地区")
                .setItems(districtNames, (dialog, which) -> setArea(districtCodes[which]))
                .show());

        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        labelAdapter = new AddAddressItemAdapter(labels);
        recyclerView.setAdapter(labelAdapter);
        // single choice; a second tap on the chosen label clears it
        labelAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The new state is worked out before every label is cleared, so tapping the chosen
            // label turns it off, while tapping another label selects only that one.
            boolean select = !labels.get(position).getSelect();
            for (AddressLabelItemBean.ItemBean item : labels) {
                item.setSelect(false);
            }
            labels.get(position).setSelect(select);
            labelAdapter.notifyDataSetChanged();
        });
    }

    private void setArea(String code) {
        // Cleared first so that a code matching no entry leaves the area empty and makes check
        // fail, instead of keeping the previous choice.
        areaCode = "";
        tv_area.setText("");
        // There is no break: if a code appears twice, the last matching index decides the text.
        for (int i = 0; i < districtCodes.length; i++) {
            if (districtCodes[i].equals(code)) {
                areaCode = code;
                tv_area.setText(CITY + districtNames[i]);
            }
        }
    }

    /**
     * Replaces the whole list, and a null list leaves it empty; each label's selection is rebuilt
     * from savedLabel, which only fill sets.
     */
    void setLabels(AddressLabelBean bean) {
        labels.clear();
        if (bean.getList() != null) {
            labels.addAll(bean.getList());
        }
        for (AddressLabelItemBean.ItemBean item : labels) {
            item.setSelect(item.getTitle() != null && item.getTitle().equals(savedLabel));
        }
        labelAdapter.notifyDataSetChanged();
    }

    void fill(MyAddressListBean.DataBean bean) {
        et_name.setText(bean.getName());
        et_phone.setText(bean.getMobile());
        et_address.setText(bean.getAddress());
        // Any sex other than "2", null included, checks the man button; is_def must be exactly "1"
        // to tick default.
        if ("2".equals(bean.getSex())) {
            rb_woman.setChecked(true);
        } else {
            rb_man.setChecked(true);
        }
        cb_default.setChecked("1".equals(bean.getIs_def()));
        setArea(bean.getArea_code() + "");
        // Only stored here; a label list that has already loaded is not reselected until setLabels
        // runs again.
        savedLabel = bean.getLabel() == null ? "" : bean.getLabel();
    }

    /**
     * Toasts the first missing or malformed field.
     */
    boolean check() {
        // Fields are checked in screen order: name, phone, district, detail; only the first
        // failure is toasted.
        if (TextUtils.isEmpty(name())) {
            ToastUtils.showShort("请输入收货人姓名");
            return false;
        }
        // An empty phone also fails this pattern, so it needs no separate emptiness check.
        if (!RegexUtils.isMobileSimple(mobile())) {
            ToastUtils.showShort("请输入正确的手机号");
            return false;
        }
        if (TextUtils.isEmpty(areaCode)) {
            ToastUtils.showShort("请选择所在地区");
            return false;
        }
        if (TextUtils.isEmpty(address())) {
            ToastUtils.showShort("请输入详细地址");
            return false;
        }
        return true;
    }

    String name() {
        return et_name.getText().toString().trim();
    }

    String mobile() {
        return et_phone.getText().toString().trim();
    }

    String address() {
        return et_address.getText().toString().trim();
    }

    /**
     * tv_area already holds CITY plus the district, so district D with detail "5号" gives CITY +
     * "D5号"; with no district it is just the detail.
     */
    String allAddress() {
        return tv_area.getText().toString() + address();
    }

    String isDef() {
        return cb_default.isChecked() ? "1" : "0";
    }

    String sex() {
        return rb_woman.isChecked() ? "2" : "1";
    }

    /**
     * Returns the first selected title, or "" when none is selected; the click handler keeps at
     * most one label selected.
     */
    String label() {
        for (AddressLabelItemBean.ItemBean item : labels) {
            if (item.getSelect()) {
                return item.getTitle();
            }
        }
        return "";
    }
}
