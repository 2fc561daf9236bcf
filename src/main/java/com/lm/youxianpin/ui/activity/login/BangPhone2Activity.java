/*
 * Second step of binding a phone number. The screen gets the phone and a temporary value as intent
 * extras and takes a code in a VerifyCodeView. It sends all three through
 * BangPhone2Presenter.bangPhone. Resending a code takes two steps: tv_send asks for an image
 * captcha, getTuCodeSuccess shows it in a popup, and the popup's confirm button asks for a code
 * using the typed captcha text. getCodeSuccess then restarts the TimeCount on tv_send, and
 * loginSuccess stores the business id, sends the push ID and opens JMainActivity.
 */
package com.lm.youxianpin.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.lm.youxianpin.bean.TuCodeBean;
import com.lm.youxianpin.bean.WXLoginBean;
import com.lm.youxianpin.ui.activity.home.JMainActivity;
import com.lm.youxianpin.ui.activity.login.presenter.BangPhone2Presenter;
import com.lm.youxianpin.util.TimeCount;
import com.lm.youxianpin.util.VerifyCodeView;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.component_base.widget.CustomPopWindow;
import health.lm.com.data.App;

public class BangPhone2Activity extends XActivity<BangPhone2Presenter> implements VerifyCodeView.InputCompleteListener {

    @BindView(R.id.tv_send)
    TextView tv_send;
    /**
     * The current TimeCount on tv_send. It is replaced, not reused, each time a code is resent,
     * and it is cancelled in onDestroy.
     */
    TimeCount count;
    /**
     * Both are read from intent extras in initData and passed unchanged to every request.
     * getStringExtra gives null when an extra is absent.
     */
    private String phone, temporary = "";
    @BindView(R.id.codeView)
    VerifyCodeView codeView;
    CustomPopWindow mPopWindow;
    ImageView iv_img;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login2;
    }

    @Override
    public BangPhone2Presenter newP() {
        return new BangPhone2Presenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mImmersionBar.statusBarColor(R.color.lv6)//沉浸式状态栏颜色
                .init();
        codeView.setInputCompleteListener(this);
        phone = getIntent().getStringExtra("phone");
        temporary = getIntent().getStringExtra("temporary");
        // Started at once because BangPhoneActivity opens this screen only after its code request
        // has succeeded.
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
        // Input shorter than six characters, for example five typed digits, only shows a toast and
        // sends nothing.
        if (codeView.getEditContent().length() >= 6) {
            getP().bangPhone(temporary, phone, codeView.getEditContent());
        } else {
            ToastUtils.showShort("请补充验证码");
        }
    }

    @Override
    public void inputComplete() {
        //验证码输入完成回调
    }

    @Override
    public void invalidContent() {

    }


    /**
     * is_login is compared against the string "0", so a null value skips setLoginMess. The screen
     * opens JMainActivity without finishing itself.
     */
    public void loginSuccess(WXLoginBean bean) {
        App.getModel().setBussiness_id(bean.getBussiness_id());
        getP().setPushCode(JPushInterface.getRegistrationID(this));
        ToastUtils.showShort("登录成功");
        if ("0".equals(bean.getIs_login())) {
            getP().setLoginMess();
        }
        gotoActivity(JMainActivity.class);
    }

    public void getCodeSuccess(String result) {
        ToastUtils.showShort(result);
        // The old TimeCount is cancelled before a fresh one restarts on the same tv_send, so only
        // one runs at a time.
        count.cancel();
        count = new TimeCount(this, 60000, 1000, tv_send);
        count.start();
    }

    @Override
    protected void onDestroy() {
        count.cancel();
        super.onDestroy();
    }

    /**
     * If the popup is open, the new image replaces the old one in place; otherwise a new popup is
     * built. Both Glide caches are off, so a captcha served under an unchanged URL is downloaded
     * again instead of coming from the cache.
     */
    public void getTuCodeSuccess(TuCodeBean bean) {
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
        // mPopWindow is assigned after handleView. This works because the confirm listener reads
        // it only when clicked.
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
        // Tapping the image requests another captcha for the same phone. While the popup is
        // showing, getTuCodeSuccess reloads the result into this view.
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getP().getTuCode(phone);
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed, so all-blank text counts as empty. Empty input leaves the
                // popup open.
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
