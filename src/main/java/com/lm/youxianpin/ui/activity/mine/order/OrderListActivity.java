/*
 * Shows the user's orders as five swipeable tabs, each an OrderListFragment that gets its own
 * "pos" integer in its arguments. The ViewPager and XTabLayout are linked, and the starting tab
 * comes from the "pos" intent extra. Selecting a tab later tells that tab's fragment to reload its
 * list after a short delay.
 */
package com.lm.youxianpin.ui.activity.mine.order;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.lm.youxianpin.R;
import com.lm.youxianpin.ui.adapter.ViewPageAdapter;
import com.lm.youxianpin.ui.fragment.OrderListFragment;

import health.lm.com.component_base.base.mvp.activity.XActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderListActivity extends XActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tab_news)
    XTabLayout mTabNews;
    @BindView(R.id.vp_viewPage)
    ViewPager mVpViewPage;

    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("我的订单");
        initAdapter();
    }

    private void initAdapter() {
        final List<Fragment> fragments = new ArrayList<>();
        // The titles give both the tab labels and the page count, so the fragments list and the
        // adapter stay in the same order.
        String tabTitles[] = {"全部", "待付款", "待收货", "待评价", "售后"};
        for (int i = 0; i < tabTitles.length; i++) {
            OrderListFragment orderListFragment = new OrderListFragment();
            Bundle bundle = new Bundle();
            // Maps tab index to the "pos" argument the fragment receives: 0→100, 1→0, 2→99, 3→5,
            // 4→-2.
            switch (i) {
                case 0:
                    bundle.putInt("pos", 100);
                    break;
                case 1:
                    bundle.putInt("pos", 0);
                    break;
                case 2:
                    bundle.putInt("pos", 99);
                    break;
                case 3:
                    bundle.putInt("pos", 5);
                    break;
                case 4:
                    bundle.putInt("pos", -2);
                    break;
            }
            orderListFragment.setArguments(bundle);
            fragments.add(orderListFragment);
        }

        ViewPageAdapter adapter = new ViewPageAdapter(getSupportFragmentManager(), fragments, Arrays.asList(tabTitles));
        mVpViewPage.setAdapter(adapter);
        mTabNews.setupWithViewPager(mVpViewPage);
        // A limit of 4 on each side keeps all five pages alive, so every fragment in the list
        // stays created while the activity runs.
        mVpViewPage.setOffscreenPageLimit(4);
        int pos = getIntent().getIntExtra("pos",0);
        // An extra of 5 or more falls back to the first tab; with no extra, the default 0 also
        // picks the first tab.
        pos = pos<tabTitles.length? pos:0;
        // The initial tab is selected before the listener below is added, so this selection does
        // not trigger the delayed toReList() call.
        mTabNews.getTabAt(pos).select();
        mTabNews.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final XTabLayout.Tab tab) {
                // The tab position indexes fragments directly because pages were added in tab
                // order; toReList() runs 500 ms after selection.
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((OrderListFragment) fragments.get(tab.getPosition())).toReList();
                    }
                }, 500);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

}
