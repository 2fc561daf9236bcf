/*
 * Bootstraps the app process. A static block sets the default pull-to-refresh header when the
 * class loads. attachBaseContext installs MultiDex, and onCreate then sets up QR scanning, utility
 * libraries, routing, the vibrator, the HTTP client and push. onCreate also stores a static
 * self-reference and an activity tracker. It registers one callback that reacts to server result
 * codes with toasts or a forced logout.
 */
package com.lm.youxianpin.application;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

import androidx.multidex.MultiDex;

import cn.bluemobi.dylan.step.step.service.StepService;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.GsonBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.vondear.rxtool.RxTool;

import health.lm.com.component_base.R;
import health.lm.com.component_base.util.ActivityControl;
import health.lm.com.data.App;
import health.lm.com.network.EasyHttp;
import health.lm.com.network.callback.FriendsMsgCallBack;
import health.lm.com.network.model.ApiResult;
import health.lm.com.router.RouterConfig;

public class BaseApplication extends App {

    public static final String TAG = "BaseApp";

    static {
        // Runs once at class load, before any instance exists. Every SmartRefreshLayout built
        // afterwards gets a ClassicsHeader tinted with colorPrimary and color_83d6aa.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //全局设置
                layout.setPrimaryColorsId(R.color.colorPrimary, R.color.color_83d6aa);//全局设置主题颜色
                //指定为经典Header
                return new ClassicsHeader(context);
            }
        });
    }

    public static final String AppId = "YOUR_WECHAT_APP_ID";

    public Vibrator mVibrator;
    public StepService stepService;
    private ActivityControl mActivityControl;
    /**
     * Assigned only in onCreate, so getInstance returns null before the application has been
     * created.
     */
    private static BaseApplication mContext;

    public static BaseApplication getInstance() {
        return mContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so classes in secondary dex files can be loaded by the time
        // onCreate runs.
        MultiDex.install(this);
    }

    /**
     * Delegates to mActivityControl, which is created in onCreate; this, removeActivity and exit
     * must not be called before then.
     */
    public void addActivity(Activity act) {
        mActivityControl.addActivity(act);
    }

    public void removeActivity(Activity act) {
        mActivityControl.removeActivity(act);
    }

    public void exit() {
        mActivityControl.appExit();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ZXingLibrary.initDisplayOpinion(this);
        RxTool.init(this);
        mActivityControl = new ActivityControl();
        mContext = this;

        RouterConfig.init(this, false);
        mVibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);

        Utils.init(this);

        EasyHttp.init(this);
        // The base URL comes from the system property api.url and falls back to the given default
        // when it is unset. Encryption is switched on for the shared client.
        EasyHttp.getInstance().setBaseUrl(System.getProperty("api.url", "http://api.backend.example/api/"))
                .setEncrypt(true);

        // The callback gets ApiResult objects from EasyHttp, logs each one as JSON, and then
        // branches on its result code. Codes not listed below get only the log line.
        EasyHttp.getInstance().addFriendsMsg(new FriendsMsgCallBack() {
            @Override
            public void friendsMas(ApiResult apiResult) {
                LogUtils.e("请求结果 ------------- \n", new GsonBuilder().create().toJson(apiResult));
                switch (apiResult.getResult_code()) {
                    case 0:
                        //返回码为0且无数据时，提示返回的信息
                        if (apiResult.getResult_data() == null && !StringUtils.isEmpty(apiResult.getResult_info())) {
                            ToastUtils.showShort(apiResult.getResult_info());
                        }

                        break;
                    case 1111:
                        //清除登录信息并跳转到登陆界面
                        ToastUtils.showShort(apiResult.getResult_info());
                        // Blanks uid and access_token in the "base" preferences and in the App
                        // model, so later requests carry no token. It then routes to LoginActivity
                        // with type=login.
                        SPUtils.getInstance("base").put("uid", "");
                        SPUtils.getInstance("base").put("access_token", "");
                        App.getModel().setAccess_token("");
                        ARouter.getInstance().build("/entrance/LoginActivity")
                                .withString("type", "login")
                                .navigation();
                        break;

                    case 2222:
                        //业务提示码，需要轻提示。
                        ToastUtils.showShort(apiResult.getResult_info());
                        break;

                    case 3333:
                        //功能暂未开发的提示
                        ToastUtils.showShort("开发小哥正在路上");
                        break;

                    case 4444:
                        //服务器异常，统一提示
                        ToastUtils.showShort("服务器走丢了……");
                        break;
                }

            }
        });

        //开启极光推送的debug模式
        JPushInterface.setDebugMode(true);
        // Push is initialized with debug mode already enabled by the line above.
        JPushInterface.init(this);
    }
}
