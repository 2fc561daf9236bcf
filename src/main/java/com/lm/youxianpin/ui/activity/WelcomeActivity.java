/*
 * Runs the splash screen: it shows a privacy dialog until the user has agreed for the installed
 * version code, then initialises the third-party SDKs and counts down five seconds before leaving.
 * The agreement and the version it was given for persist through SPUtil, while a separate isFirst
 * flag in the "base" SPUtils store decides whether the guide or the token-based main/login routing
 * comes next. The dialog's agreement links are requested in initData alongside check(), so they
 * may still be missing when tapped. The countdown's end and the skip button lead to the same
 * routing.
 */
package com.lm.youxianpin.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.jakewharton.rxbinding2.view.RxView;
import com.lm.youxianpin.R;
import com.lm.youxianpin.application.BaseApplication;
import com.lm.youxianpin.bean.UtilsBean;
import com.lm.youxianpin.model.MineModel;
import com.lm.youxianpin.ui.activity.home.JMainActivity;
import com.lm.youxianpin.ui.activity.login.GuideActivity;
import com.lm.youxianpin.ui.activity.login.LoginActivity;
import com.lm.youxianpin.ui.jsweb.NewWebViewActivity;
import com.lm.youxianpin.util.tanchuang.AppUtil;
import com.lm.youxianpin.util.tanchuang.PrivacyDialog;
import com.lm.youxianpin.util.tanchuang.SPUtil;
import com.umeng.commonsdk.UMConfigure;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.vondear.rxtool.RxTool;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.data.App;
import health.lm.com.data.BaseSharedPreference;
import health.lm.com.network.callback.SimpleCallBack;

public class WelcomeActivity extends XActivity {
    /**
     * Holds the agreement links from getXieYi; it stays null until that request succeeds, and the
     * dialog's link taps are ignored meanwhile.
     */
    UtilsBean bean;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.iv_ad)
    ImageView iv_ad;
    /**
     * Counts down 5000 ms in 1000 ms ticks; it is started only after privacy agreement and is
     * cancelled on skip or destroy.
     */
    CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time, e.g. 3999 ms left shows 跳过(3s).
            tvSkip.setText("跳过" + "(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            tvSkip.setText("跳过" + "(" + "0" + "s)");
            // isFirst reads false until it is set here, so the first finish goes to GuideActivity
            // and records true; later runs mark Isfrist as "1" and route by token.
            if (SPUtils.getInstance("base").getBoolean("isFirst", false)) {
                BaseSharedPreference.init().setIsfrist("1");
                toActivity();
            } else {
                gotoActivity(GuideActivity.class);
                SPUtils.getInstance("base").put("isFirst", true);
                finish();
            }
        }
    };

    /**
     * Opens the main screen when the stored access token is non-empty, otherwise the login screen;
     * either way this splash finishes so Back does not return to it.
     */
    public void toActivity(){
        if (!TextUtils.isEmpty(App.getModel().getAccess_token())){
            gotoActivity(JMainActivity.class);
            finish();
        }else {
            gotoActivity(LoginActivity.class);
            finish();
        }
    }

    /**
     * Version code of the running app, kept in a field because the dialog buttons store it after
     * check() has read it.
     */
    long currentVersionCode;
    private long versionCode;
    /**
     * Preference keys for whether the privacy policy was agreed and for the version code that
     * answer belongs to.
     */
    String SP_PRIVACY = "sp_privacy";
    String SP_VERSION_CODE = "sp_version_code";

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mImmersionBar.statusBarColor(R.color.lv7).init();
        MineModel.getInstance().getXieYi(new SimpleCallBack<UtilsBean>() {
            @Override
            public void onSuccess(UtilsBean bean) {
                WelcomeActivity.this.bean = bean;
            }
        });
        check();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks and onFinish from updating views or starting activities
        // after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void check() {
        currentVersionCode = AppUtil.getAppVersionCode(this);//当前版本号
        // A missing saved code reads as 0L, so a fresh install (against any positive version code)
        // or a version change fails the equality below and the dialog reappears.
        versionCode = (long) SPUtil.get(this, SP_VERSION_CODE, 0L);//已保存的版本号，若无时默认0
        isCheckPrivacy = (boolean) SPUtil.get(this, SP_PRIVACY, false);//隐私政策是否已勾选
        // SDKs are initialised only on this path or after agreement in the dialog, so nothing
        // third-party starts before consent for the current version.
        if (isCheckPrivacy && versionCode == currentVersionCode) {//隐私政策已勾选和已有版本号=当前版本号
            //直接初始化三方SDK
            getBg();
            // The tap cancels the countdown first so onFinish cannot route a second time, then
            // applies the same isFirst routing as onFinish.
            RxView.clicks(tvSkip).compose(bindToLife()).subscribe(unused -> {
                countDownTimer.cancel();
                if (SPUtils.getInstance("base").getBoolean("isFirst", false)) {
                    BaseSharedPreference.init().setIsfrist("1");
                    toActivity();
                } else {
                    gotoActivity(GuideActivity.class);
                    SPUtils.getInstance("base").put("isFirst", true);
                    finish();
                }
            });
            countDownTimer.start();
            UMConfigure.setLogEnabled(true);
            UMConfigure.init(BaseApplication.getInstance(), "YOUR_UMENG_APPKEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
            JPushInterface.setDebugMode(true);
            JPushInterface.init(this);
            ZXingLibrary.initDisplayOpinion(BaseApplication.getInstance());
            RxTool.init(BaseApplication.getInstance());
            Utils.init(BaseApplication.getInstance());
        } else {
            showPrivacy();//显示隐私政策框
        }
    }


    private boolean isCheckPrivacy = false;

    /**
     * Builds and shows the consent dialog; its text must contain both key strings, because indexOf
     * returns -1 for a missing key and setSpan rejects a negative start.
     */
    private void showPrivacy() {
        PrivacyDialog privacyDialog = new PrivacyDialog(this);//隐私政策弹框dialog
        TextView tv_privacy_tips = privacyDialog.findViewById(R.id.tv_privacy_tips);//隐私政策文本框
        TextView btn_exit = privacyDialog.findViewById(R.id.btn_exit);
        TextView btn_enter = privacyDialog.findViewById(R.id.btn_enter);
        privacyDialog.show();
        String string = getResources().getString(R.string.privacy_tips);//获取隐私政策文本框文本内容
        String key1 = getResources().getString(R.string.privacy_tips_key1);//服务协议
        String key2 = getResources().getString(R.string.privacy_tips_key2);//隐私政策
        int indexKey1 = string.indexOf(key1);
        int indexKey2 = string.indexOf(key2);
        SpannableString spannableString = new SpannableString(string);
        // Each key gets the theme colour, 18 dp text (the true flag selects dip units) and a click
        // handler over the same range.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme)), indexKey1, indexKey1 + key1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme)), indexKey2, indexKey2 + key2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), indexKey1, indexKey1 + key1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), indexKey2, indexKey2 + key2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Opens the service agreement URL in the in-app web view; updateDrawState turns the
        // underline off so only colour marks the link.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // the agreement links arrive asynchronously
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent(WelcomeActivity.this, NewWebViewActivity.class);
                intent.putExtra("url", bean.getAgreement().getUser_agreement());
                intent.putExtra("title", "服务协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, indexKey1, indexKey1 + key1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Same guard as the agreement link: a tap before getXieYi returns does nothing.
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent(WelcomeActivity.this, NewWebViewActivity.class);
                intent.putExtra("url", bean.getAgreement().getPrivacy_policy());
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, indexKey2, indexKey2 + key2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // LinkMovementMethod is what delivers taps to the ClickableSpans; the transparent
        // highlight hides the default background flash on a tap.
        tv_privacy_tips.setHighlightColor(Color.TRANSPARENT);
        tv_privacy_tips.setMovementMethod(LinkMovementMethod.getInstance());
        tv_privacy_tips.setText(spannableString);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = privacyDialog.getWindow().getAttributes();
        // Dialog width is 80% of the display width, truncated, e.g. 1080 px gives 864 px.
        p.width = (int) (display.getWidth() * 0.8);
        privacyDialog.getWindow().setAttributes(p);
        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacyDialog.dismiss();
                // Declining still records the version, but with a false flag, so the next launch
                // fails the isCheckPrivacy test and shows the dialog again; the activity then
                // closes.
                SPUtil.put(WelcomeActivity.this, SP_VERSION_CODE, currentVersionCode);//记录当前版本号
                SPUtil.put(WelcomeActivity.this, SP_PRIVACY, false);//记录未同意隐私政策

                finish();
            }
        });
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                privacyDialog.dismiss();
                // Storing the version with true lets later launches of this version go straight
                // through check()'s first branch.
                SPUtil.put(WelcomeActivity.this, SP_VERSION_CODE, currentVersionCode);//记录当前版本号
                SPUtil.put(WelcomeActivity.this, SP_PRIVACY, true);//记录已同意隐私政策
                getBg();
                //初始化三方SDK
                RxView.clicks(tvSkip).compose(bindToLife()).subscribe(unused -> {
                    countDownTimer.cancel();
                    if (SPUtils.getInstance("base").getBoolean("isFirst", false)) {
                        BaseSharedPreference.init().setIsfrist("1");
                        toActivity();
                    } else {
                        gotoActivity(GuideActivity.class);
                        SPUtils.getInstance("base").put("isFirst", true);
                        finish();
                    }
                });
                countDownTimer.start();
                UMConfigure.setLogEnabled(true);
                UMConfigure.init(BaseApplication.getInstance(), "YOUR_UMENG_APPKEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
                JPushInterface.setDebugMode(true);
                JPushInterface.init(BaseApplication.getInstance());

                ZXingLibrary.initDisplayOpinion(BaseApplication.getInstance());
                RxTool.init(BaseApplication.getInstance());
                Utils.init(BaseApplication.getInstance());
            }
        });
    }


    final void getBg() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }


}
