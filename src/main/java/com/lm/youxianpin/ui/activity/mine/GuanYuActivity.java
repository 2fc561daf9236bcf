/*
 * Fills the about screen. initData sets the title and the app version and wires the rows, then
 * asks GuanYuPresenter for the agreement links. The reply comes back through getXieYiSuccess and
 * is kept in bean, which the two agreement rows read when tapped.
 */
package com.lm.youxianpin.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.UtilsBean;
import com.lm.youxianpin.ui.activity.mine.presenter.GuanYuPresenter;
import com.lm.youxianpin.ui.jsweb.NewWebViewActivity;

import health.lm.com.component_base.base.mvp.activity.XActivity;

/**
 * About: app version, the two agreements (opened as WelcomeActivity opens them) and the licences.
 */
public class GuanYuActivity extends XActivity<GuanYuPresenter> {

    /**
     * Stays null until getXieYiSuccess runs, and each agreement tap checks it first.
     */
    UtilsBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guanyu;
    }

    @Override
    public GuanYuPresenter newP() {
        return new GuanYuPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_version)).setText("当前版本 V" + AppUtils.getAppVersionName());
        // The address is read from bean at each tap, so a reply that lands after this listener is
        // set is still picked up.
        findViewById(R.id.tv_user_agreement).setOnClickListener(v -> {
            if (bean != null) {
                toWeb(bean.getAgreement().getUser_agreement(), "服务协议");
            }
        });
        findViewById(R.id.tv_privacy_policy).setOnClickListener(v -> {
            if (bean != null) {
                toWeb(bean.getAgreement().getPrivacy_policy(), "隐私政策");
            }
        });
        findViewById(R.id.tv_zizhi).setOnClickListener(v -> gotoActivity(ZiZhiZhengZhaoActivity.class));
        getP().getUrl();
    }

    /**
     * Opens NewWebViewActivity with the page address under "url" and the screen heading under
     * "title".
     */
    private void toWeb(String url, String title) {
        Intent intent = new Intent(this, NewWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * The agreement links; until they arrive the two rows do nothing.
     */
    public void getXieYiSuccess(UtilsBean bean) {
        this.bean = bean;
    }
}
