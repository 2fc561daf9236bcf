/*
 * Tests a good's details page, opened from the home lists, against the test backend. open builds a
 * main screen, waits for the new-member or group-buy list, taps a row and returns the page once
 * its bean is loaded. confirmSpec works the spec popup that buying, adding to the cart and joining
 * a team bring up, and returns the intent it started. The tests cover the good's display,
 * collecting, buying, adding to the cart, sharing, and that the collection and cart persist. They
 * also cover joining a team another user opened through ShopTestHooks, countdowns stopping when
 * the page is destroyed, and paging the reviews.
 */
package com.lm.youxianpin.ui.activity.home.good;

import static com.lm.youxianpin.TestApp.click;
import static com.lm.youxianpin.TestApp.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lm.youxianpin.R;
import com.lm.youxianpin.TestApp;
import com.lm.youxianpin.ui.activity.home.JMainActivity;
import com.lm.youxianpin.ui.fragment.MainFragment;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import server.ShopTestHooks;

/** J8 and J9: a good's page reached from the home lists, and its reviews. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GoodDetailsActivityTest {
    /**
     * This is the shopper account; the other two numbers open teams that this user then sees.
     */
    private static final String PHONE = "13900000081";
    /**
     * Set by open and by the countdown test; the details page is reached from this screen.
     */
    private JMainActivity main;

    /** The page of the home's new-member good at position (good 6 is the second), or of its first group buy. */
    private GoodDetailsActivity open(boolean group) {
        // Each call builds a new main screen, so a reopened page loads fresh data from the
        // backend.
        main = Robolectric.buildActivity(JMainActivity.class).setup().get();
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        RecyclerView list = home.getView().findViewById(group ? R.id.recyclerView_list : R.id.recyclerView_xinren);
        // More than one child is needed, since the new-member path clicks index 1.
        TestApp.idleUntil(() -> list.getChildCount() > 1, 5000);
        list.getChildAt(group ? 0 : 1).performClick();
        GoodDetailsActivity d = TestApp.next(main);
        // A non-null bean means the good's details have loaded.
        TestApp.idleUntil(() -> d.bean != null, 5000);
        return d;
    }

    /** Confirms the spec popup, choosing the spec at position and adding pieces. */
    private static Intent confirmSpec(GoodDetailsActivity d, int position, int more, String price) {
        // The popup's views share a root with tv_title_dialog, so every lookup goes through that
        // root.
        View popup = d.tv_title_dialog.getRootView();
        // This lets the popup lay out its lists before their children are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The outer list's first child holds the inner list of specs.
        RecyclerView specs = ((RecyclerView) popup.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.recyclerView);
        specs.getChildAt(position).performClick();
        // The price is checked before any iv_add taps, so it is the price of one piece of the
        // chosen spec.
        assertEquals(price, d.tv_title_dialog.getText().toString());
        // Each tap adds one piece, so one piece plus more = 1 gives the order's num of 2 below.
        for (int i = 0; i < more; i++) {
            popup.findViewById(R.id.iv_add).performClick();
        }
        popup.findViewById(R.id.tv_sure).performClick();
        // This is null when confirming starts nothing, as when adding to the cart.
        return shadowOf(d).getNextStartedActivity();
    }

    private static boolean collected(GoodDetailsActivity d) {
        // Collected state is read from the mipmap the heart drawable was created from.
        return shadowOf(d.iv_collection.getDrawable()).getCreatedFromResId() == R.mipmap.icon_xin_click;
    }

    @Test
    public void goodPageShowsTheGoodAndActsOnIt() throws Exception {
        TestApp.signIn(PHONE);
        GoodDetailsActivity d = open(false);
        assertEquals("丹东红颜草莓", d.tv_title.getText().toString());
        assertEquals("￥39.90", d.tv_good_price.getText().toString());
        assertEquals("评价(12)", d.tv_pinglun_size.getText().toString());
        assertEquals(2, d.listComment.size());
        TestApp.screenshot(d, "j8-good");

        click(d.findViewById(R.id.ll_collection));
        TestApp.idleUntil(() -> collected(d), 5000);

        click(d.findViewById(R.id.ll_buy));
        // Spec index 1 plus one extra piece gives sku 6-2 and num 2.
        Intent order = confirmSpec(d, 1, 1, "￥75.80");
        assertEquals(SubOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("6-2", order.getStringExtra("sku"));
        assertEquals("2", order.getStringExtra("num"));
        assertEquals("6", order.getStringExtra("goods_id"));
        // A plain buy carries no group id.
        assertFalse(order.hasExtra("group_id"));

        click(d.findViewById(R.id.ll_add_car));
        // Adding to the cart stays on the page, so the returned intent is ignored.
        confirmSpec(d, 0, 0, "￥39.90");
        TestApp.idleUntil(() -> "已加入购物车".equals(latestToast()), 5000);
        TestApp.idleUntil(() -> "2".equals(d.tv_red1.getText().toString()), 5000); // the badge asks again (2 pieces chosen)

        // share: the backend's link card goes to WeChat's SDK, which finds no WeChat on this host
        click(d.findViewById(R.id.iv_right));
        // ShadowLog collects the log lines, so the SDK's failure can be matched as text.
        TestApp.idleUntil(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("sendReq failed for wechat")), 5000);

        // the backend keeps the collection and the cart
        GoodDetailsActivity again = open(false);
        // The reopened page shows the collection stored by the backend.
        assertTrue(collected(again));
        TestApp.idleUntil(() -> "2".equals(again.tv_red1.getText().toString()), 5000);
        click(again.findViewById(R.id.ll_collection));
        TestApp.idleUntil(() -> !collected(again), 5000);
        // After the good is un-collected, a freshly loaded page reports is_collection as "0".
        assertEquals("0", open(false).bean.getIs_collection());
    }

    @Test
    public void groupBuyJoinsAnOpenTeam() throws Exception {
        TestApp.signIn("13900000082");
        // Another user opens a team on group "1" before the shopper signs back in, so the page
        // lists one open team.
        ShopTestHooks.openTeam(TestApp.backend(), "13900000082", "1");
        TestApp.signIn(PHONE);
        GoodDetailsActivity d = open(true);
        // The group price shows without the currency sign, unlike the popup's title.
        assertEquals("29.90", d.tv_pintuan_price.getText().toString());
        assertEquals("1人在拼单，可直接参与", d.tv_pindan_size.getText().toString());
        // Two seconds let the countdown tick before its text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(d.tv_count_down.getText().toString().endsWith("秒"));
        TestApp.screenshot(d, "j8-group");

        // Tapping an open team brings up the join dialog.
        d.recyclerView_pintuan.getChildAt(0).performClick();
        Dialog join = ShadowDialog.getLatestDialog();
        assertEquals("3", ((TextView) join.findViewById(R.id.tv_size)).getText().toString());
        join.findViewById(R.id.tv_canyu).performClick();
        // Joining confirms the first spec at the group price.
        Intent order = confirmSpec(d, 0, 0, "￥29.90");
        assertEquals("1", order.getStringExtra("group_id"));
        // The team joined is the first one listed on the page.
        assertEquals(d.listPinTuan.get(0).getGroup_log_id(), order.getStringExtra("group_log_id"));
    }

    @Test
    public void groupCountdownsStopWithThePage() throws Exception {
        TestApp.signIn("13900000083");
        ShopTestHooks.openTeam(TestApp.backend(), "13900000083", "1");
        TestApp.signIn(PHONE);
        main = Robolectric.buildActivity(JMainActivity.class).setup().get();
        RecyclerView groups = main.getSupportFragmentManager().findFragmentByTag("home").getView().findViewById(R.id.recyclerView_list);
        TestApp.idleUntil(() -> groups.getChildCount() > 1, 5000);
        groups.getChildAt(0).performClick();
        // The page gets its own controller so the test can drive its lifecycle down to destroy.
        ActivityController<GoodDetailsActivity> page = Robolectric.buildActivity(GoodDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        TestApp.idleUntil(() -> page.get().recyclerView_pintuan.getChildCount() > 0, 5000);
        // This view is kept after the page is destroyed, to check that it stops changing.
        TextView left = page.get().recyclerView_pintuan.getChildAt(0).findViewById(R.id.tv_daojishi);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(left.getText().toString().startsWith("剩余 "));
        // Pausing, stopping and destroying the page must stop its timers.
        page.pause().stop().destroy();
        String shown = left.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The same text two simulated seconds later means no tick reached the view after destroy.
        assertEquals(shown, left.getText().toString());
    }

    @Test
    public void reviewsPageToTheSecondPage() throws Exception {
        TestApp.signIn(PHONE);
        GoodDetailsActivity d = open(false);
        click(d.findViewById(R.id.ll_pinglun_more));
        GoodPingLunActivity reviews = TestApp.next(d);
        // The first page holds ten reviews; scrolling to the end loads the second, 10 + 2 = 12 in
        // all.
        TestApp.idleUntil(() -> reviews.list.size() == 10, 5000);
        reviews.mRvList.scrollBy(0, 100000);
        TestApp.idleUntil(() -> reviews.mPageAdapter.getData().size() == 12, 5000);
        TestApp.screenshot(reviews, "j9-reviews");
    }
}
