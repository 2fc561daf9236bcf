/*
 * Drives the coupon screen end to end under Robolectric. A member signs in and claims three
 * coupons through MineFragmentTest helpers, then spends one by placing an order before any screen
 * opens, so the backend holds two unused coupons and one used. The test opens the coupon screen
 * from the mine page, waits until the tab fragments' adapters hold those rows, checks the names on
 * each tab, then taps the second tab and checks the pager moved. rows reads the data directly from
 * whichever YouHuiQuanFragment carries the requested "pos" argument.
 */
package com.lm.youxianpin.ui.activity.mine;

import static com.lm.youxianpin.TestApp.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.youxianpin.R;
import com.lm.youxianpin.TestApp;
import com.lm.youxianpin.bean.YouHuiQuanListBean;
import com.lm.youxianpin.model.HomeModel;
import com.lm.youxianpin.ui.fragment.MineFragmentTest;
import com.lm.youxianpin.ui.fragment.YouHuiQuanFragment;

import health.lm.com.network.callback.SimpleCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

/** J25: my coupons on three tabs by state (1 unused, 2 used, 3 expired). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyYHQActivityTest {

    @Test
    public void listsCouponsByState() throws Exception {
        TestApp.signIn("13800000025");
        MineFragmentTest.claimCoupons("1,2,4");
        // A one-slot array lets the anonymous callback hand back its result, because locals
        // captured by an inner class must be effectively final.
        YouHuiQuanListBean[] unused = new YouHuiQuanListBean[1];
        // The list is fetched through the model rather than the screen, so the id of the coupon to
        // spend is known beforehand. Only onSuccess is overridden, so on an error unused[0] stays
        // null and the wait below never sees its condition met.
        HomeModel.getInstance().getYHQList("1", "1", "10", new SimpleCallBack<YouHuiQuanListBean>() {
            @Override
            public void onSuccess(YouHuiQuanListBean bean) {
                unused[0] = bean;
            }
        });
        TestApp.idleUntil(() -> unused[0] != null, 5000);
        // Index 2 depends on the order the backend returns the three claimed coupons. Spending
        // this one leaves two rows on tab 1 and one on tab 2, which the wait below counts on.
        MineFragmentTest.placeOrder(unused[0].getList().get(2).getMy_coupon_id()); // 新人无门槛券, claimed first

        Activity main = MineFragmentTest.openMine("13800000025");
        click(main.findViewById(R.id.ll_youhuiquan));
        MyYHQActivity yhq = TestApp.next(main);
        // Both counts must hold at once. Until a tab's fragment has a view, rows returns an empty
        // list, so the condition stays false instead of throwing.
        TestApp.idleUntil(() -> rows(yhq, 1).size() == 2 && rows(yhq, 2).size() == 1, 5000);
        assertEquals("满99减30", rows(yhq, 1).get(0).getName());
        assertEquals("新人无门槛券", rows(yhq, 2).get(0).getName());
        assertEquals(0, rows(yhq, 3).size());
        // tab_news's first child holds the tab views; child 1 is the second tab, state 2.
        click(((ViewGroup) ((ViewGroup) yhq.findViewById(R.id.tab_news)).getChildAt(0)).getChildAt(1)); // 已使用
        // Idling for a second lets the tap's page change settle before the pager is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Pager items are zero-based, so item 1 is the second tab.
        assertEquals(1, ((ViewPager) yhq.findViewById(R.id.vp_viewPage)).getCurrentItem());
        TestApp.screenshot(yhq, "J25-coupons-used");
    }

    /** The rows the tab of that state holds. */
    private static List<YouHuiQuanListBean.ListBean> rows(MyYHQActivity yhq, int state) {
        // Scans every fragment in the activity's manager and returns the first match. Fragments
        // without a view are skipped because their adapter cannot be reached yet.
        for (Fragment f : yhq.getSupportFragmentManager().getFragments()) {
            if (f instanceof YouHuiQuanFragment && f.getArguments().getInt("pos") == state && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                // Unchecked cast: the RecyclerView's adapter is assumed to be a BaseQuickAdapter
                // of ListBean rows.
                return ((BaseQuickAdapter<YouHuiQuanListBean.ListBean, ?>) list.getAdapter()).getData();
            }
        }
        // When no tab matches, an empty list is returned instead of null, so callers inside
        // idleUntil can keep polling safely.
        return java.util.Collections.emptyList();
    }
}
