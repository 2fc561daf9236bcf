/*
 * Code-entry step of phone login. The phone number arrives as an intent extra, the TimeCount on
 * tv_send starts at once, and tv_login sends the phone and the VerifyCodeView content through
 * Login2Presenter.login. Resending uses the same captcha exchange as the bind screens: tv_send
 * fetches an image captcha, the popup's confirm button asks for a new code, and getCodeSuccess
 * restarts the TimeCount. On success the push registration ID is sent, the main screen opens and
 * this one finishes with result 100.
 */
package com.lm.youxianpin.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.EntranceResultEntity;
import com.lm.youxianpin.bean.TuCodeBean;
import com.lm.youxianpin.ui.activity.home.JMainActivity;
import com.lm.youxianpin.ui.activity.login.presenter.Login2Presenter;
import com.lm.youxianpin.util.TimeCount;
import com.lm.youxianpin.util.VerifyCodeView;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.component_base.widget.CustomPopWindow;

public class Login2Activity extends XActivity<Login2Presenter> implements VerifyCodeView.InputCompleteListener {

    @BindView(R.id.tv_send)
    TextView tv_send;
    TimeCount count;
    /**
     * Taken from the "phone" extra in initData and reused for every captcha, code and login
     * request; nothing on this screen edits it.
     */
    private String phone;
    @BindView(R.id.codeView)
    VerifyCodeView codeView;
    CustomPopWindow mPopWindow;
    /**
     * Image view in the latest captcha popup. handleView assigns it and getTuCodeSuccess reloads
     * it.
     */
    ImageView iv_img;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login2;
    }

    @Override
    public Login2Presenter newP() {
        return new Login2Presenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mImmersionBar.statusBarColor(R.color.lv6)//沉浸式状态栏颜色
                .init();
        codeView.setInputCompleteListener(this);
        phone = getIntent().getStringExtra("phone");
        count = new TimeCount(this, 60000, 1000, tv_send);
        count.start();
    }

    @OnClick(R.id.tv_send)
    public void toGetYZM() {
        getP().getTuCode(phone);
    }

    @OnClick(R.id.iv_back)
    public void toBack() {
        finish();
    }

    @OnClick(R.id.tv_login)
    public void toLogin() {
        // Unlike the bind screen, there is no length check here, so an empty or partial code is
        // sent as typed.
        getP().login(phone, codeView.getEditContent(), true);
    }

    @Override
    public void inputComplete() {
        //验证码输入完成回调
    }

    @Override
    public void invalidContent() {

    }


    /**
     * gotoActivity runs first. setResult comes before finish so the caller receives 100, and
     * finish then removes this screen from the back stack.
     */
    public void loginSuccess(EntranceResultEntity.ResultDataBean bean) {
        Log.e("123123推送", JPushInterface.getRegistrationID(this) + "");
        getP().setPushCode(JPushInterface.getRegistrationID(this));
        ToastUtils.showShort("登录成功");
        gotoActivity(JMainActivity.class);
        setResult(100);
        finish();
    }

    public void getCodeSuccess(String result) {
        ToastUtils.showShort(result);
        // The old TimeCount is cancelled before a new one is built on the same tv_send, so only
        // one runs at a time.
        count.cancel();
        count = new TimeCount(this, 60000, 1000, tv_send);
        count.start();
    }

    @Override
    protected void onDestroy() {
        // Cancels whichever TimeCount is current: the one from initData or a replacement from
        // getCodeSuccess.
        count.cancel();
        super.onDestroy();
    }

    public void getTuCodeSuccess(TuCodeBean bean) {
        // Glide caching is off, so an image at an unchanged URL is downloaded again. An open popup
        // has its image replaced; otherwise tuDialog builds a popup.
        if (mPopWindow != null && mPopWindow.isShowing()) {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);
            Glide.with(this)
                    .load(bean.getImg_url())
                    .apply(options)
                    .into(iv_img);
        } else {
            tuDialog(bean.getImg_url());
        }
    }

    public void tuDialog(String imgUrl) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_tu_code, null);
        handleView(contentView, imgUrl);
        // The popup closes on an outside touch, dims the background to 0.7 alpha and is centred on
        // the decor view.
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
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getP().getTuCode(phone);
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty trimmed input shows a toast and keeps the popup open. Otherwise the code
                // request is sent and the popup is dismissed.
                String tuMa = input.getText().toString().trim();
                if (TextUtils.isEmpty(tuMa)) {
                    ToastUtils.showShort("请填写图形验证码");
                    return;
                }
                getP().getCode(phone, tuMa);
                mPopWindow.dissmiss();
            }
        });
    }
}
