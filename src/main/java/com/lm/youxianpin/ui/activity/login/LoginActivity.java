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

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.CodeEntity;
import com.lm.youxianpin.bean.TuCodeBean;
import com.lm.youxianpin.bean.WXLoginBean;
import com.lm.youxianpin.model.EntranceModel;
import com.lm.youxianpin.ui.activity.home.JMainActivity;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.component_base.widget.CustomPopWindow;
import health.lm.com.data.App;
import health.lm.com.network.callback.SimpleCallBack;

import java.util.UUID;

/**
 * Login entry. The phone goes through the image-captcha popup; once the SMS code is sent,
 * Login2Activity takes the code and answers 100 when logged in, which closes this screen too.
 * The WeChat button signs in through Member/1004 and, for an unbound WeChat, goes on to
 * BangPhoneActivity.
 */
@Route(path = "/entrance/LoginActivity")
public class LoginActivity extends XActivity {

    private static final int REQUEST_LOGIN2 = 100;

    EditText et_phone;
    CustomPopWindow mPopWindow;
    ImageView iv_img;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mImmersionBar.statusBarColor(R.color.lv6).init();
        et_phone = findViewById(R.id.et_phone);
        et_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        findViewById(R.id.tv_get).setOnClickListener(v -> toGet());
        findViewById(R.id.tv_wx_login).setOnClickListener(v -> toWxLogin());
    }

    private String phone() {
        return et_phone.getText().toString().trim();
    }

    public void toGet() {
        if (TextUtils.isEmpty(phone())) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone())) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        getTuCode(phone());
    }

    private void getTuCode(String mobile) {
        EntranceModel.getInstance().tuCode(mobile, new SimpleCallBack<TuCodeBean>() {
            @Override
            public void onSuccess(TuCodeBean bean) {
                if (!isFinishing()) {
                    getTuCodeSuccess(bean);
                }
            }
        });
    }

    /**
     * A refreshed captcha goes into the open popup instead of a second one.
     */
    public void getTuCodeSuccess(TuCodeBean bean) {
        if (mPopWindow != null && mPopWindow.isShowing()) {
            if (iv_img != null) {
                Glide.with(this)
                        .load(bean.getImg_url())
                        .apply(noCache())
                        .into(iv_img);
            }
        } else {
            tuDialog(bean.getImg_url());
        }
    }

    private static RequestOptions noCache() {
        return new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
    }

    public void tuDialog(String imgUrl) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_tu_code, null);
        handleView(contentView, imgUrl);
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.ActionSheetDialogAnimation)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void handleView(View view, String imgUrl) {
        iv_img = view.findViewById(R.id.iv_img);
        EditText input = view.findViewById(R.id.et_input);
        Glide.with(this)
                .load(imgUrl)
                .apply(noCache())
                .into(iv_img);
        // a tap on the image asks for a new captcha
        iv_img.setOnClickListener(v -> getTuCode(phone()));
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String tuMa = input.getText().toString().trim();
            if (TextUtils.isEmpty(tuMa)) {
                ToastUtils.showShort("请填写图形验证码");
                return;
            }
            getCode(phone(), tuMa);
            mPopWindow.dissmiss();
        });
    }

    /**
     * Type "1" is the login code, as Login2Presenter sends on a resend.
     */
    private void getCode(String mobile, String tuMa) {
        EntranceModel.getInstance().getCode(new CodeEntity("", mobile, "1", tuMa), new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (!isFinishing()) {
                    getCodeSuccess(mobile);
                }
            }
        });
    }

    /**
     * The code is on its way: Login2Activity starts its resend countdown on entry.
     */
    public void getCodeSuccess(String mobile) {
        ToastUtils.showShort("验证码发送成功");
        Intent intent = new Intent(this, Login2Activity.class);
        intent.putExtra("phone", mobile);
        startActivityForResult(intent, REQUEST_LOGIN2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Login2Activity answers 100 once logged in; it has already opened the main screen.
        if (requestCode == REQUEST_LOGIN2 && resultCode == 100) {
            finish();
        }
    }

    /**
     * WeChat sign-in is a plain stand-in: the app holds no WXEntryActivity to receive WeChat's
     * auth reply, so a fresh one-time token stands in for the auth code and an id kept for this
     * install stands in for the WeChat open id.
     */
    public void toWxLogin() {
        SPUtils sp = SPUtils.getInstance("base");
        String openId = sp.getString("wx_open_id");
        if (TextUtils.isEmpty(openId)) {
            openId = UUID.randomUUID().toString().replace("-", "");
            sp.put("wx_open_id", openId);
        }
        EntranceModel.getInstance().wxLogin(UUID.randomUUID().toString(), openId, new SimpleCallBack<WXLoginBean>() {
            @Override
            public void onSuccess(WXLoginBean bean) {
                if (!isFinishing()) {
                    wxLoginSuccess(bean);
                }
            }
        });
    }

    /**
     * A WeChat already bound to a phone logs straight in; an unbound one carries only a
     * temporary_id, which BangPhoneActivity passes on to the binding.
     */
    public void wxLoginSuccess(WXLoginBean bean) {
        if (TextUtils.isEmpty(bean.getAccess_token())) {
            Intent intent = new Intent(this, BangPhoneActivity.class);
            intent.putExtra("temporary", bean.getTemporary_id());
            startActivity(intent);
            return;
        }
        App.getModel().setAccess_token(bean.getAccess_token());
        App.getModel().setBussiness_id(bean.getBussiness_id());
        SPUtils.getInstance("base").put("uid", bean.getUid());
        SPUtils.getInstance("base").put("access_token", bean.getAccess_token());
        EntranceModel.getInstance().appPush(JPushInterface.getRegistrationID(this), new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
            }
        });
        ToastUtils.showShort("登录成功");
        gotoActivity(JMainActivity.class, true, null);
    }
}
