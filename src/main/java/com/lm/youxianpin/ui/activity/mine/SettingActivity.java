/*
 * Runs the settings screen. The log-out and close-account rows both open a WinDialog confirmation
 * first. Only its right button calls SettingPresenter: quit for log-out, zhuxiao for closing the
 * account. The session wipe and the return to login happen in quitSuccess.
 */
package com.lm.youxianpin.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.lm.youxianpin.R;
import com.lm.youxianpin.ui.activity.login.LoginActivity;
import com.lm.youxianpin.ui.activity.mine.presenter.SettingPresenter;
import com.lm.youxianpin.util.WinDialog;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.data.App;

/**
 * Settings: about, log out, close account. Log-out and closing both end in quitSuccess.
 */
public class SettingActivity extends XActivity<SettingPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public SettingPresenter newP() {
        return new SettingPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("设置");
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        findViewById(R.id.tv_guanyu).setOnClickListener(v -> gotoActivity(GuanYuActivity.class));
        findViewById(R.id.tv_quit).setOnClickListener(v -> confirm("是否确定退出登录？", true));
        findViewById(R.id.tv_zhuxiao).setOnClickListener(v -> confirm("注销后账号将无法恢复，是否确定注销？", false));
    }

    /**
     * quit picks the request: true sends the log-out and false the account closing. The left
     * button sends nothing.
     */
    private void confirm(String message, boolean quit) {
        WinDialog.hintDialog(this, message, true, new WinDialog.OnSureListener() {
            @Override
            public void rightClick() {
                if (quit) {
                    getP().quit();
                } else {
                    getP().zhuxiao();
                }
            }

            @Override
            public void leftClick() {
            }
        });
    }

    /**
     * Clears the session as a 1111 reply does, then opens login in a fresh task so no signed-in
     * screen stays behind it.
     */
    public void quitSuccess() {
        // Both the stored uid and token in the "base" preferences and the in-memory token in App's
        // model are blanked. Later launches and later requests in this process then find no
        // session.
        SPUtils.getInstance("base").put("uid", "");
        SPUtils.getInstance("base").put("access_token", "");
        App.getModel().setAccess_token("");
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("type", "login");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // finish() closes this screen too; CLEAR_TASK removes the other screens of the old task.
        finish();
    }
}
