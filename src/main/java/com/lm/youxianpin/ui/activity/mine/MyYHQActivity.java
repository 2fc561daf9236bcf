/*
 * Hosts the my-coupons screen. Three YouHuiQuanFragment pages, one per tab title, go with the
 * titles to ViewPageAdapter. The tab layout is then tied to the pager, so each tab and its page
 * share a position. Each fragment reads its coupon type from its "pos" argument.
 */
package com.lm.youxianpin.ui.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.lm.youxianpin.R;
import com.lm.youxianpin.ui.adapter.ViewPageAdapter;
import com.lm.youxianpin.ui.fragment.YouHuiQuanFragment;

import health.lm.com.component_base.base.mvp.activity.XActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * My coupons, one YouHuiQuanFragment per state. A tab's "pos" is the coupon type sent with the
 * list request: 1 unused, 2 used, 3 expired.
 */
public class MyYHQActivity extends XActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_yhq;
    }

    @Override
    public Object newP() {
        // No presenter is created, since this screen only hosts the pages.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("我的优惠券");
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        String[] tabTitles = {"未使用", "已使用", "已过期"};
        List<Fragment> fragments = new ArrayList<>();
        // Position i becomes pos i + 1, so the first tab "未使用" (i = 0) gets pos 1. The order of
        // tabTitles therefore fixes each tab's coupon type.
        for (int i = 0; i < tabTitles.length; i++) {
            YouHuiQuanFragment fragment = new YouHuiQuanFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("pos", i + 1);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        ViewPager vp_viewPage = findViewById(R.id.vp_viewPage);
        XTabLayout tab_news = findViewById(R.id.tab_news);
        vp_viewPage.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), fragments, Arrays.asList(tabTitles)));
        // The tabs take their titles from the adapter set on the line above.
        tab_news.setupWithViewPager(vp_viewPage);
        // keeps all three lists once loaded
        vp_viewPage.setOffscreenPageLimit(2);
    }
}
