/*
 * Robolectric test of the main activity's mine tab, with static helpers that seed state through
 * the app's own models. claimCoupons and placeOrder each block on a one-element flag until the
 * model's onSuccess sets it. openMine builds the activity, opens tab 4 and waits for the member's
 * phone. The test signs in, claims two coupons, places an unpaid order, and then checks the tab's
 * figures. It also checks that each order shortcut opens OrderListActivity at its tab, each entry
 * starts its screen and the service row dials.
 */
package com.lm.youxianpin.ui.fragment;

import static com.lm.youxianpin.TestApp.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lm.youxianpin.R;
import com.lm.youxianpin.TestApp;
import com.lm.youxianpin.model.MineModel;
import com.lm.youxianpin.model.OrderMessModel;
import com.lm.youxianpin.ui.activity.home.JMainActivity;
import com.lm.youxianpin.ui.activity.mine.order.OrderListActivity;

import health.lm.com.component_base.pay.PaymentEntity;
import health.lm.com.network.callback.SimpleCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** J21: the mine tab shows the member's figures; shortcuts open the order tabs, entries their screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineFragmentTest {

    /** Claims seeded coupons (ids joined by ","), as the home page's red packet does. */
    public static void claimCoupons(String ids) {
        // The one-element array lets the anonymous callback set a flag that the wait lambda reads.
        // Only onSuccess sets it, so a failed call leaves idleUntil to run out its 5000 ms.
        boolean[] done = new boolean[1];
        MineModel.getInstance().lingYHQ(ids, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                done[0] = true;
            }
        });
        TestApp.idleUntil(() -> done[0], 5000);
    }

    /** Buys one tomato for pickup at point 1, paid by WeChat Pay: the order stays unpaid. */
    public static void placeOrder(String myCouponId) {
        boolean[] done = new boolean[1];
        // This blocks the same way as claimCoupons. The test passes an empty coupon id here and
        // afterwards still counts both claimed coupons.
        OrderMessModel.getInstance().tiJiaoProductMess("1", "1-1", "1", "王芳", "13800000000", "", "", "", "", "1",
                "", "", myCouponId, "2", "1", new SimpleCallBack<PaymentEntity>() {
                    @Override
                    public void onSuccess(PaymentEntity p) {
                        done[0] = true;
                    }
                });
        TestApp.idleUntil(() -> done[0], 5000);
    }

    /** Starts the main window of the signed-in member and taps the mine tab, until it shows phone. */
    public static JMainActivity openMine(String phone) {
        // Tab 4 is mine; its phone text matching the given phone shows the member's data has
        // arrived.
        JMainActivity main = Robolectric.buildActivity(JMainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(4).performClick();
        TestApp.idleUntil(() -> phone.equals(text(main, R.id.tv_phone)), 5000);
        // The home tab's permission request is removed from the started-activity queue, so later
        // getNextStartedActivity calls see only taps.
        shadowOf(main).getNextStartedActivity(); // the home tab's location permission request
        return main;
    }

    @Test
    public void showsFiguresAndOpensEachEntry() throws Exception {
        TestApp.signIn("13800000000"); // manages pickup point 1
        claimCoupons("1,3");
        placeOrder("");
        JMainActivity main = openMine("13800000000");
        // Coupons 1 and 3 give a count of 2, and the single unpaid order gives the 1 awaiting
        // payment.
        assertEquals("2", text(main, R.id.tv_yhq_size));
        assertEquals("0.00", text(main, R.id.tv_price));
        assertEquals("1", text(main, R.id.tv_daizhifu_size));
        assertEquals("4", text(main, R.id.tv_message_size)); // the order's message and 3 notices
        // No order awaits receipt, so that badge is hidden; the shop entry shows because this
        // member manages a pickup point.
        assertEquals(View.GONE, main.findViewById(R.id.tv_daishouhuo_size).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_shop).getVisibility());
        TestApp.screenshot(main, "J21-mine");

        int[] shortcuts = {R.id.tv_order_more, R.id.rl_daizhifu, R.id.rl_daishouhuo, R.id.rl_daitihuo,
                R.id.rl_daipingjia, R.id.rl_shouhou};
        // tab is parallel to shortcuts: rl_daishouhuo and rl_daitihuo both open tab 2, rl_shouhou
        // opens tab 4.
        int[] tab = {0, 1, 2, 2, 3, 4};
        for (int i = 0; i < shortcuts.length; i++) {
            click(main.findViewById(shortcuts[i]));
            // peek leaves the intent queued. For shortcut 1 it is started as a screen so its pager
            // can be checked at item 1; otherwise it is popped, so the next loop peeks at the next
            // tap's intent.
            Intent intent = shadowOf(main).peekNextStartedActivity();
            assertEquals(OrderListActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(tab[i], intent.getIntExtra("pos", -1));
            if (i == 1) {
                OrderListActivity orders = TestApp.next(main);
                assertEquals(1, ((ViewPager) orders.findViewById(R.id.vp_viewPage)).getCurrentItem());
            } else {
                shadowOf(main).getNextStartedActivity();
            }
        }

        String[][] entries = {{"ll_base", "basic.BasicMessActivity"}, {"iv_message", "message.MessageActivity"},
                {"ll_address", "com.lm.youxianpin.ui.activity.home.good.MyAddressActivity"},
                {"ll_collection", "MyCollectionActivity"}, {"ll_price", "price.MyPriceActivity"},
                {"ll_youhuiquan", "MyYHQActivity"}, {"ll_yongjin", "fenxiao.FenXiaoActivity"},
                {"ll_yaoqing", "YaoQingYLActivity"}, {"ll_shop", "ShopManageActivity"}, {"ll_setting", "SettingActivity"}};
        for (String[] e : entries) {
            // Entry ids are resolved from their names through getIdentifier in the app package.
            click(main.findViewById(main.getResources().getIdentifier(e[0], "id", main.getPackageName())));
            // Names containing ".lm." are already full; others are resolved against the mine
            // package, e.g. "price.MyPriceActivity" becomes
            // com.lm.youxianpin.ui.activity.mine.price.MyPriceActivity.
            String name = e[1].contains(".lm.") ? e[1] : "com.lm.youxianpin.ui.activity.mine." + e[1];
            assertEquals(name, shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        click(main.findViewById(R.id.ll_kefu));
        // The service row starts an intent whose data is a tel: URI for the service number.
        assertEquals("tel:400-820-1234", shadowOf(main).getNextStartedActivity().getDataString());
    }

    private static String text(JMainActivity main, int id) {
        // Returns null when no view with that id is in the tree, so openMine's wait keeps polling
        // until the tab is built.
        TextView view = main.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
