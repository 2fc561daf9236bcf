/*
 * Shows a fixed screen whose title initData sets, with a back button that finishes the activity;
 * it has no presenter, since newP returns null.
 */
package com.lm.youxianpin.ui.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lm.youxianpin.R;

import health.lm.com.component_base.base.mvp.activity.XActivity;

public class ZiZhiZhengZhaoActivity extends XActivity {


    @BindView(R.id.tv_title)
    TextView tv_title;

    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("资质证照");

    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zizhi_zhengzhao;
    }
}
