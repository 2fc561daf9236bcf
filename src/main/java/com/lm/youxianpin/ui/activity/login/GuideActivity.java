/*
 * Shows a swipeable guide of full-screen images and reveals the start button only on the last
 * page. The pager adapter creates one ImageView per page when the pager asks for it, and removes
 * it when the pager drops it. A page-change listener toggles tv_start each time the page changes.
 * The start button checks the token on App's model to choose between the main screen and login.
 */
package com.lm.youxianpin.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lm.youxianpin.R;
import com.lm.youxianpin.ui.activity.home.JMainActivity;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.data.App;

/**
 * First-run guide, opened once by WelcomeActivity. The button on the last page goes on as
 * WelcomeActivity would: main screen with a token, login without.
 */
public class GuideActivity extends XActivity {

    /**
     * Page order is array order, and the last index decides when tv_start appears, so adding a
     * page only needs a new entry here.
     */
    private static final int[] PAGES = {R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3};

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ViewPager vp_guide = findViewById(R.id.vp_guide);
        View tv_start = findViewById(R.id.tv_start);
        vp_guide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Holds because instantiateItem returns the page view itself as the key object.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView page = new ImageView(container.getContext());
                // FIT_XY stretches each image to fill the full-size page, ignoring its aspect
                // ratio.
                page.setScaleType(ImageView.ScaleType.FIT_XY);
                page.setImageResource(PAGES[position]);
                container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        vp_guide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // onPageSelected fires only when the page changes, so the button's state on the
                // first page comes from the layout; with three pages it is visible only at
                // position 2.
                tv_start.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        tv_start.setOnClickListener(v -> {
            // A null or empty token leads to the login screen.
            if (!TextUtils.isEmpty(App.getModel().getAccess_token())) {
                gotoActivity(JMainActivity.class, true, null);
            } else {
                gotoActivity(LoginActivity.class, true, null);
            }
        });
    }
}
