/*
 * Builds the app's main screen: a FragmentTabHost with five bottom tabs, a transparent status bar
 * with dark icons, a broadcast receiver that jumps to the fourth tab, and a one-time server check
 * for a newer app version. initData calls initFragment, which styles the window, adds the tabs and
 * selects the first one. It then registers the receiver, which onDestroy unregisters, and finally
 * starts the update request. The back key only ends the process when it is pressed twice within
 * two seconds.
 */
package com.lm.youxianpin.ui.activity.home;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentTabHost;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.google.gson.GsonBuilder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.AppUpdataEntity;
import com.lm.youxianpin.model.EntranceModel;
import com.lm.youxianpin.ui.fragment.CarFragment;
import com.lm.youxianpin.ui.fragment.ChiShenMFragment;
import com.lm.youxianpin.ui.fragment.FenLeiFragment;
import com.lm.youxianpin.ui.fragment.MainFragment;
import com.lm.youxianpin.ui.fragment.MineFragment;
import com.ycbjie.ycupdatelib.AppUpdateUtils;
import com.ycbjie.ycupdatelib.UpdateFragment;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.exception.ApiException;

import java.io.File;

/**
 * Opened through the ARouter path "/entrance/MainActivity". Hosts the five bottom tabs.
 */
@Route(path = "/entrance/MainActivity")
public class JMainActivity extends XActivity {


    @Override
    public Object newP() {
        // The activity uses no presenter, so the raw XActivity type is extended and null is
        // returned.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // All setup work happens in initFragment.
        initFragment();
    }

    /**
     * Shared between initFragment and the receiver's delayed Runnable. The receiver is registered
     * only after this field is assigned, so the Runnable never sees it null.
     */
    FragmentTabHost mTabHost;
    private BroadCastReceive mBroadCastReceive;

    private void initFragment() {
        // Window flags come first, then setTranslucentStatus replaces the decor view's visibility
        // flags with the light-status-bar flag.
        setStatusBarFullTransparent();
        setTranslucentStatus(true);

        mTabHost = findViewById(android.R.id.tabhost);
        // setup must run before any addTab, because it binds the tab host to the fragment manager
        // and to the tabcontent container that each tab's fragment is placed in.
        mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        // 去掉FragmentTabHost中间分割线
        mTabHost.getTabWidget().setDividerDrawable(R.color.white);
        //第一个参数是，这个tab在tabwidget(底部的导航栏)中的名字
        //第二个参数是，点击后跳转到哪个Fragment
        //第三个参数是传给Fragment的值
        View viewHome = getLayoutInflater().inflate(R.layout.indicator_home, null);
        // The order of addTab calls sets the tab indices: 0 home, 1 fenlei, 2 chi, 3 gouwuche, 4 mine.
        // The hard-coded index in BroadCastReceive depends on this order.
        mTabHost.addTab(mTabHost.newTabSpec("home").setIndicator(viewHome), MainFragment.class, null);
        View viewFenLei = getLayoutInflater().inflate(R.layout.indicator_fenlei, null);
        mTabHost.addTab(mTabHost.newTabSpec("fenlei").setIndicator(viewFenLei), FenLeiFragment.class, null);
        View viewChi = getLayoutInflater().inflate(R.layout.indicator_chi, null);
        mTabHost.addTab(mTabHost.newTabSpec("chi").setIndicator(viewChi), ChiShenMFragment.class, null);
        View viewGouWuChe = getLayoutInflater().inflate(R.layout.indicator_gouwuche, null);
        mTabHost.addTab(mTabHost.newTabSpec("gouwuche").setIndicator(viewGouWuChe), CarFragment.class, null);
        View viewMine = getLayoutInflater().inflate(R.layout.indicator_wode, null);
        mTabHost.addTab(mTabHost.newTabSpec("mine").setIndicator(viewMine), MineFragment.class, null);


        // mPosition is still 0 here, since nothing assigns it, so the "home" tab opens first.
        mTabHost.setCurrentTab(mPosition);

        mBroadCastReceive = new BroadCastReceive();
        IntentFilter intentFilter = new IntentFilter();
        // Senders must use exactly this action string, and onReceive checks it again.
        intentFilter.addAction("updataCar");
        registerReceiver(mBroadCastReceive, intentFilter);

        // Runs last, so a slow or failed network call never delays showing the tabs.
        checkUpdata();
    }

    int mPosition = 0;


    /**
     * setSystemUiVisibility replaces every visibility flag at once, so true leaves only the
     * dark-icon flag and false clears all flags.
     */
    public void setTranslucentStatus(boolean on) {
        if (on) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void setStatusBarFullTransparent() {
        // On API 21 and up the app draws its own system bar background and sets it to colour 0
        // (ARGB fully transparent). On API 19 to 20 only the translucent flag can be used, and
        // older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//21表示5.0
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
            getWindow().setStatusBarColor(0);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //顶部状态栏透明，这样才能看到内容区域
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initFragment. That call always runs through initData, so
        // there is a registration to remove here.
        unregisterReceiver(mBroadCastReceive);
    }

    public class BroadCastReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The Runnable runs 200 ms later, after the current dispatch has finished.
            if (intent.getAction().equals("updataCar")) {
                // After 200 ms, selects index 3, the fourth tab added ("gouwuche"). The receiver runs
                // on the main thread, so the Handler posts to the main looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTabHost.setCurrentTab(3);
                    }
                }, 200);
            }
        }
    }

    private void checkUpdata() {
        // The installed version name is sent so the server can decide whether an update exists.
        final String versionName = AppUtils.getAppVersionName();

        EntranceModel.getInstance().appUpdate(versionName, new SimpleCallBack<AppUpdataEntity>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(AppUpdataEntity data) {
                new GsonBuilder().enableComplexMapKeySerialization().create().toJson(data);
                // A status of 0 means no update, so the download path and dialog are left
                // untouched.
                if (data.getStatus() == 0) {
                    return;
                }

                // The static download path is set right before showFragment, so the update helper
                // uses it for this download.
                AppUpdateUtils.APP_UPDATE_DOWN_APK_PATH = "apk" + File.separator + "downApk";
                // The server response supplies the download URL and the description text.
                UpdateFragment.showFragment(JMainActivity.this,
                        true, data.getUrl(), "youxianpin", data.getDesc(), "com.lm.youxianpin", null);
            }
        });
    }


    /**
     * Starts at 0, so on the first back press the time gap is always far above 2000 ms and the
     * toast shows.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at time t shows the toast and stores t. A press at t+1500 ms (not
            // over 2000) ends the process, while a press at t+2500 ms shows the toast again and
            // resets the timer.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            // Consumes every back press, so the default back handling never finishes the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
