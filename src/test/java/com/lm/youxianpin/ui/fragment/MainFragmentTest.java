/*
 * Robolectric tests of the home tab of the main activity, served by the test backend. openHome
 * grants location and storage permissions and signs in. startHome then builds the activity and
 * waits until every home section is filled: group-buy list, type grid, new-member goods, banner
 * images, message count and time slots. The main test checks those values and taps through the
 * banner, cart, more lists, search, messages and city pick. Other tests cover the red packet
 * offered only until claimed, location permission refusals, slot taps made before slots load, and
 * search-bar pinning. The fields main and home are reassigned on each start, and the static rows
 * helper is shared with FenLeiFragmentTest.
 */
package com.lm.youxianpin.ui.fragment;

import static com.lm.youxianpin.TestApp.click;
import static com.lm.youxianpin.TestApp.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.youxianpin.R;
import com.lm.youxianpin.TestApp;
import com.lm.youxianpin.bean.GoodListBean;
import com.lm.youxianpin.ui.activity.home.GoodMoreActivity;
import com.lm.youxianpin.ui.activity.home.JMainActivity;
import com.lm.youxianpin.ui.activity.home.SouSuoActivity;
import com.lm.youxianpin.ui.activity.home.good.Steps;
import com.lm.youxianpin.ui.activity.mine.message.MessageActivity;
import com.lm.youxianpin.ui.jsweb.NewWebViewActivity;
import com.lm.youxianpin.util.SharePreferencesUtils;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import server.OrderTestHooks;

/** J5: the home tab, from the app's main window, on the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainFragmentTest {
    private JMainActivity main;
    private MainFragment home;

    @Before
    public void openHome() {
        // Granting both location permissions before the activity starts lets home resolve the city
        // and save its latitude. locationPermissionRefusals calls Steps.denyLocation before it
        // starts its own activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        TestApp.signIn("13900000051");
        home = startHome();
    }

    private MainFragment startHome() {
        // startHome also reassigns the field main, so tests that call it again make later lookups
        // use the new activity.
        main = Robolectric.buildActivity(JMainActivity.class).setup().get();
        MainFragment f = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        // The condition requires every section at once because they load through separate
        // requests; tv_time2 having text shows the time slots have rendered.
        TestApp.idleUntil(() -> f.list3.size() > 0 && f.listType.size() > 0 && f.list2.size() > 0 && f.listImg.size() > 0
                && f.tv_message_size.getText().length() > 0 && f.tv_time2.getText().length() > 0, 5000);
        return f;
    }

    @Test
    public void homeShowsItsDataAndLeadsOn() throws Exception {
        assertEquals("上海市", home.tv_address.getText().toString());
        // Home stores the resolved latitude in shared preferences under "lat" as a string.
        assertEquals("31.2304", SharePreferencesUtils.get("lat", ""));
        assertEquals(8, home.listType.size());
        assertEquals(3, home.listImg.size());
        assertEquals("草莓", home.tv_sousuo.getText().toString());
        assertEquals(4, home.list2.size());
        assertEquals("08:00", home.tv_time1.getText().toString());
        assertEquals("20:00", home.tv_time2.getText().toString());
        assertEquals(10, home.list3.size());
        assertEquals("1", home.list3.get(0).getGroup_id());
        // The red packet dialog opens on first load and is closed first, which also claims its
        // coupons.
        dismissRedPacket();

        // scrolled to the end, the group-buy list loads its next page
        home.ideaScrollView.scrollTo(0, 100000);
        // The far scroll triggers the group-buy list's next page (10 to 11); the scroll back to
        // 2600 only frames the screenshot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        TestApp.idleUntil(() -> home.list3.size() == 11, 5000);
        home.ideaScrollView.scrollTo(0, 2600);
        shadowOf(Looper.getMainLooper()).idle();
        TestApp.screenshot(main, "j5-home");

        // the second time slot switches the group-buy list
        click(home.getView().findViewById(R.id.ll_xianshi2));
        // The second slot replaces the list: its first entry has group id 5 and it holds 4
        // entries, against id 1 and 10 in the first slot.
        TestApp.idleUntil(() -> "5".equals(home.list3.get(0).getGroup_id()), 5000);
        assertEquals(4, home.list3.size());

        // a banner with a link opens it
        home.banner.getChildAt(0).performClick();
        // The banner's link is passed whole as the "url" extra, here the backend's base URL plus
        // "page/news".
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(NewWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(TestApp.backend().url() + "page/news", web.getStringExtra("url"));

        // add a new-member good to the cart; "更多" lists only new-member goods, with the cart count
        home.recyclerView_xinren.getChildAt(0).findViewById(R.id.iv_add_car).performClick();
        // The more screen opened next shows the cart count, so this single add is what makes its
        // badge read 1.
        TestApp.idleUntil(() -> "已加入购物车".equals(latestToast()), 5000);
        click(home.getView().findViewById(R.id.ll_changxian_more));
        GoodMoreActivity more = TestApp.next(main);
        TextView count = more.findViewById(R.id.tv_red);
        // Rows and badge load separately, so both are polled together before the row count is
        // asserted.
        TestApp.idleUntil(() -> rows(more).size() > 0 && "1".contentEquals(count.getText()), 5000);
        assertEquals(4, rows(more).size());

        // Grid cell 1 opens that type's goods list; its first good is asserted by title.
        home.gridView.performItemClick(home.gridView.getChildAt(1), 1, 1);
        GoodMoreActivity fruit = TestApp.next(main);
        TestApp.idleUntil(() -> rows(fruit).size() > 0, 5000);
        assertEquals("丹东红颜草莓", ((GoodListBean.DataBean) rows(fruit).get(0)).getTitle());

        click(home.getView().findViewById(R.id.ll_sousuo1));
        assertEquals(SouSuoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(home.getView().findViewById(R.id.iv_message));
        assertEquals(MessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // city pick: the chosen city comes back to the home bar
        click(home.tv_address);
        // Robolectric does not deliver a finished activity's result by itself, so the city
        // screen's result code and intent are passed back by hand through receiveResult. Without
        // that, the address bar would still show the first city.
        Activity city = TestApp.next(main);
        assertEquals("当前城市：上海市", ((TextView) city.findViewById(R.id.tv_city)).getText().toString());
        ListView cities = city.findViewById(R.id.lv_city);
        cities.performItemClick(cities.getChildAt(1), 1, 1);
        shadowOf(main).receiveResult(city.getIntent(), shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("青岛市", home.tv_address.getText().toString());
    }

    @Test
    public void redPacketIsOfferedUntilClaimed() {
        // Claims the coupons in the first run, then clears ShadowDialog's record so any dialog
        // from the second start would be seen. Starting home again for the same member must leave
        // listCoupon empty and show no dialog.
        dismissRedPacket();
        ShadowDialog.reset();
        home = startHome();
        assertTrue(home.listCoupon.isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** A refusal the system would still ask about asks again; a permanent one ends the request. */
    @Test
    public void locationPermissionRefusals() {
        // Location is denied before home starts, so home asks for it. A refusal passed true yields
        // a new request fragment distinct from the first, and one passed false yields null.
        Steps.denyLocation();
        home = startHome();
        Fragment first = TestApp.permissionRequest(main);
        Fragment again = Steps.refuseLocation(main, true);
        assertTrue(again != null && again != first);
        assertNull(Steps.refuseLocation(main, false));
    }

    /** The time-slot tabs, tapped before the slots have arrived, wait for them; the first slot's list then shows. */
    @Test
    public void slotTabsBeforeTheSlotsArrive() {
        // OrderTestHooks.held runs the block while the backend is held, so both slot taps land
        // before any slot data exists. ll_xianshi was tapped last, so once data arrives it is
        // selected and its list starts with group id 1.
        OrderTestHooks.held(TestApp.backend(), () -> {
            main = Robolectric.buildActivity(JMainActivity.class).setup().get();
            click(main.findViewById(R.id.ll_xianshi2));
            click(main.findViewById(R.id.ll_xianshi));
        });
        MainFragment f = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        TestApp.idleUntil(() -> f.list3.size() > 0, 5000);
        assertEquals("1", f.list3.get(0).getGroup_id());
        assertTrue(f.ll_xianshi.isSelected());
    }

    /** The search bar pins once the group-buy tabs reach the top, with the loaded goods above them. */
    @Test
    public void searchBarPinsAtTheGroupBuyTabs() {
        View tabs = home.getView().findViewById(R.id.ll_all_time);
        // At half the tabs' offset the pinned header stays gone; at the full offset it becomes
        // visible, the idle letting the scroll listener run.
        home.ideaScrollView.scrollTo(0, tabs.getTop() / 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, home.headerParent.getVisibility());
        home.ideaScrollView.scrollTo(0, tabs.getTop());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.headerParent.getVisibility());
    }

    /**
     * Works only on screens whose rv_list holds a BaseQuickAdapter; it returns that adapter's data
     * list, typed loosely so callers cast rows themselves.
     */
    public static List<?> rows(Activity a) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter()).getData();
    }

    /** The popup shows the backend's image; closing it claims the offered coupons. */
    private void dismissRedPacket() {
        // The dialog is shown asynchronously, and listCoupon must already be non-empty when it
        // appears. Tapping iv_back both closes it and claims, which the success toast confirms.
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 5000);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertFalse(home.listCoupon.isEmpty());
        popup.findViewById(R.id.iv_back).performClick();
        TestApp.idleUntil(() -> "领取成功，已放入您的账户".equals(latestToast()), 5000);
    }
}
