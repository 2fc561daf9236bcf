/*
 * First step of binding a phone number. The user types a number of up to 11 characters, gets an
 * image captcha in a popup and confirms it to request a verification code. getCodeSuccess then
 * opens BangPhone2Activity with that phone and the temporary extra this screen received. The
 * captcha popup, its image view and tap-to-refresh work as in the code-entry screens.
 */
package com.lm.youxianpin.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.TuCodeBean;
import com.lm.youxianpin.ui.activity.login.presenter.BangPhonePresenter;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.component_base.widget.CustomPopWindow;

public class BangPhoneActivity extends XActivity<BangPhonePresenter> {

    CustomPopWindow mPopWindow;
    ImageView iv_img;
    @BindView(R.id.et_phone)
    EditText et_phone;
    /**
     * Received as an intent extra and only forwarded to BangPhone2Activity; this screen does not
     * otherwise read it.
     */
    private String temporary;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bang_phone;
    }

    @Override
    public BangPhonePresenter newP() {
        return new BangPhonePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mImmersionBar.statusBarColor(R.color.lv6)//沉浸式状态栏颜色
                .init();
        temporary = getIntent().getStringExtra("temporary");
        // setFilters replaces any filters from the layout with one 11-character cap, so a twelfth
        // digit cannot be typed.
        et_phone.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(11)
        });
    }

    @OnClick(R.id.tv_get)
    public void toGet() {
        // The number is trimmed, so a field holding only spaces counts as empty and shows a toast
        // instead of sending a request.
        if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        getP().getTuCode(et_phone.getText().toString().trim());
    }

    public void getTuCodeSuccess(TuCodeBean bean) {
        if (mPopWindow != null && mPopWindow.isShowing()) {
            // Both caches are off, so a captcha at an unchanged URL is downloaded again. An open
            // popup has its image replaced; otherwise a new popup is built.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);
            if (iv_img != null) {
                Glide.with(this)
                        .load(bean.getImg_url())
                        .apply(options)
                        .into(iv_img);
            }
        } else {
            tuDialog(bean.getImg_url());
        }
    }

    public void tuDialog(String imgUrl) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_tu_code, null);
        handleView(contentView, imgUrl);
        // The confirm listener set in handleView uses mPopWindow only when clicked, which is after
        // this assignment.
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)//显示的布局，还可以通过设置一个View
                .setOutsideTouchable(true)//是否PopupWindow 以外触摸dissmiss
                .enableBackgroundDark(true) //弹出popWindow时，背景是否暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .setAnimationStyle(R.style.ActionSheetDialogAnimation)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                .create()//创建PopupWindow
                .showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }

    private void handleView(View view, String imgUrl) {
        // kept so a refreshed captcha can be loaded into the open popup
        iv_img = view.findViewById(R.id.iv_img);
        EditText input = view.findViewById(R.id.et_input);
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        Glide.with(this)
                .load(imgUrl)
                .apply(options)
                .into(iv_img);
        // Refresh reads the phone field again, so editing the number while the popup is open
        // changes which number the new captcha is for.
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getP().getTuCode(et_phone.getText().toString().trim());
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tuMa = input.getText().toString().trim();
                if (TextUtils.isEmpty(tuMa)) {
                    ToastUtils.showShort("请填写图形验证码");
                    return;
                }
                // Trims the same field as the captcha request, so both refer to the same number
                // unless it was edited in between.
                getP().getCode(et_phone.getText().toString().trim(), tuMa);
                mPopWindow.dissmiss();
            }
        });
    }

    public void getCodeSuccess(String result) {
        ToastUtils.showShort(result);
        Intent intent = new Intent(this, BangPhone2Activity.class);
        // The phone is read from the field when the reply arrives and trimmed. This screen does
        // not finish, so it stays on the back stack under BangPhone2Activity.
        intent.putExtra("phone", et_phone.getText().toString().trim());
        intent.putExtra("temporary", temporary);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

}
