/*
 * Robolectric journeys through single-good checkout, starting from the cart tab's recommendations
 * or the home page's group list. The helpers open a good, press one of its buy buttons, confirm
 * the spec popup and wait for the order screen's quote before any price is read. Separate tests
 * cover the coupon picker, the pickup path (picker details, pickup point), a pickup chosen while
 * the quote is pending, location re-asking and a balance-paid group buy. Each test uses its own
 * phone, so orders and coupons in the test backend don't mix between tests.
 */
package com.lm.youxianpin.ui.activity.home.good;

import static com.lm.youxianpin.TestApp.latestToast;
import static com.lm.youxianpin.TestApp.tap;
import static com.lm.youxianpin.ui.activity.home.good.Steps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lm.youxianpin.R;
import com.lm.youxianpin.TestApp;
import com.lm.youxianpin.model.HomeModel;
import com.lm.youxianpin.model.MineModel;
import com.lm.youxianpin.ui.activity.home.JMainActivity;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.Books;
import server.OrderTestHooks;

/** J12 checkout of one good or a group buy; J14 coupon and J15 pickup point pickers reached from it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SubOrderActivityTest {

    /**
     * Saves an address through HomeModel and waits for its success. The cart checkout test uses it
     * too, and the order screens then show the full address string as the default delivery
     * address.
     */
    static void addAddress(String phone) {
        Steps.call(cb -> HomeModel.getInstance().addAddress("王芳", phone, "371302", "幸福小区3号楼",
                "山东省临沂市兰山区幸福小区3号楼", "1", "家", "2", "35.06", "118.35", cb));
    }

    /** Opens the i-th recommended good from the cart tab. */
    static GoodDetailsActivity recommended(JMainActivity main, int i) {
        // The recommended list sits in the cart fragment, so the cart tab is opened first, and the
        // wait lets at least i+1 items arrive before row i is tapped.
        RecyclerView likes = Steps.cart(main).getView().findViewById(R.id.recyclerView_xihuan);
        TestApp.idleUntil(() -> likes.getAdapter().getItemCount() > i, 5000);
        tap(row(likes, i));
        return TestApp.next(main);
    }

    /** A good's buy button (buy now or join the group buy), then the spec popup's confirm. */
    static SubOrderActivity buy(GoodDetailsActivity details, int button) {
        // The buy button is tapped only after the good's details have loaded; the spec popup is
        // whichever popup window the application shadow recorded last.
        TestApp.idleUntil(() -> details.bean != null, 5000);
        tap(details.findViewById(button));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure));
        SubOrderActivity order = TestApp.next(details);
        // The order screen's bean is filled once its quote arrives, so callers read prices only
        // after this wait.
        TestApp.idleUntil(() -> order.bean != null, 5000);
        return order;
    }

    @Test
    public void buyNowDeliversToTheDefaultAddressAndWeChatPayLeavesTheOrderUnpaid() throws Exception {
        String phone = "13900000012";
        JMainActivity main = Steps.start(phone);
        addAddress(phone);
        // Recommended item 0 is the eggs; with an address, delivery costs 5.00, so the total is
        // 16.90 + 5.00 = 21.90.
        SubOrderActivity order = buy(recommended(main, 0), R.id.ll_buy);
        assertEquals("农家散养土鸡蛋", order.tv_good_name.getText().toString());
        assertEquals("x1", order.tv_good_num.getText().toString());
        assertEquals("￥16.90", order.tv_price.getText().toString());
        assertEquals("山东省临沂市兰山区幸福小区3号楼", order.tv_address.getText().toString());
        assertEquals("￥5.00", order.tv_peisongfei.getText().toString());
        assertEquals("￥21.90", order.tv_all_price.getText().toString());
        TestApp.screenshot(order, "J12-sub-order");

        // With ll1 as the payment option, both the stored order and the 支付失败 toast are awaited;
        // the order keeps first field 0 with the 21.90 total, and the screen stays open.
        tap(order.findViewById(R.id.ll1));
        tap(order.findViewById(R.id.tv_pay));
        TestApp.idleUntil(() -> !Books.orders(TestApp.backend(), phone).isEmpty(), 5000);
        TestApp.idleUntil(() -> "支付失败".equals(latestToast()), 5000);
        assertEquals(Collections.singletonList("0 21.90"), Books.orders(TestApp.backend(), phone));
        assertFalse(order.isFinishing());
    }

    @Test
    public void pickupNeedsPickerAndPointAndTakesTheChosenCouponThenAlipayLeavesItUnpaid() throws Exception {
        String phone = "13900000014";
        JMainActivity main = Steps.start(phone);
        // Claims coupons 1 to 5 for the member before the order opens, so the screen has coupons
        // to offer; no address is added here, which the first pay attempt shows.
        Steps.call(cb -> MineModel.getInstance().lingYHQ("1,2,3,4,5", cb));
        SubOrderActivity order = buy(recommended(main, 1), R.id.ll_buy);
        // strawberries 39.90: free delivery, the best usable coupon (10 off from 39) offered
        assertEquals("新人满39减10", order.tv_youhuiquan_name.getText().toString());
        assertEquals("￥29.90", order.tv_all_price.getText().toString());
        // Paying without an address is stopped by a toast before anything else is asked for.
        tap(order.findViewById(R.id.tv_pay));
        assertEquals("请选择收货地址", latestToast());

        // J14: only the coupons this order reaches, biggest first; the one picked is priced
        tap(order.findViewById(R.id.ll_youhuiquan));
        UserYHQActivity coupons = TestApp.next(order);
        TestApp.idleUntil(() -> coupons.list.size() == 2, 5000);
        assertEquals("新人无门槛券", coupons.list.get(1).getName());
        TestApp.screenshot(coupons, "J14-coupons");
        // Choosing the second coupon gives 34.90, so it takes only 5.00 off 39.90 instead of the
        // 10 the first coupon took.
        tap(row(coupons.recyclerView, 1));
        Steps.answer(order, coupons);
        TestApp.idleUntil(() -> order.tv_all_price.getText().toString().equals("￥34.90"), 5000);
        assertEquals("新人无门槛券", order.tv_youhuiquan_name.getText().toString());

        // rb2 switches to pickup, after which paying needs the picker's name and phone and then a
        // pickup point, each refused with its own toast in that order.
        tap(order.findViewById(R.id.rb2));
        tap(order.findViewById(R.id.tv_pay));
        assertEquals("请输入提货人姓名及联系方式", latestToast());
        tap(order.findViewById(R.id.ll_tihuoren));
        // The picker details form is the latest dialog shown; its fields are filled directly and
        // then saved.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((EditText) picker.findViewById(R.id.et_name)).setText("李雷");
        ((EditText) picker.findViewById(R.id.et_phone)).setText("13900000015");
        tap(picker.findViewById(R.id.tv_save));
        tap(order.findViewById(R.id.tv_pay));
        assertEquals("请选择提货点", latestToast());

        // J15: nearest first from the location the home page stored; the tapped one comes back
        tap(order.findViewById(R.id.ll_tihuodian));
        SelectTiHuoDianActivity points = TestApp.next(order);
        // Six points load; only the first three are checked, for nearest-first order from the
        // location stored at startup.
        TestApp.idleUntil(() -> points.list.size() == 6, 5000);
        assertEquals(Arrays.asList("人民广场自提点", "新天地自提点", "南京东路自提点"), Arrays.asList(points.list.get(0).getTitle(),
                points.list.get(1).getTitle(), points.list.get(2).getTitle()));
        // Row 1 is chosen, then tv_sure finishes the picker and Steps.answer passes its result
        // back to the order screen.
        tap(row(points.recyclerView, 1));
        TestApp.screenshot(points, "J15-pickup-points");
        tap(points.findViewById(R.id.tv_sure));
        Steps.answer(order, points);
        assertEquals("新天地自提点", order.tv_tihuodian_name.getText().toString());

        // Paying with ll2 ends in 支付失败, and the stored order carries the coupon-priced 34.90 with
        // first field 0.
        tap(order.findViewById(R.id.ll2));
        tap(order.findViewById(R.id.tv_pay));
        TestApp.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(Collections.singletonList("0 34.90"), Books.orders(TestApp.backend(), phone));
    }

    /** Pickup chosen while the first quote is on its way is priced for pickup once the quote comes. */
    @Test
    public void pickupChosenBeforeTheQuoteCameIsPricedForPickup() throws Exception {
        JMainActivity main = Steps.start("13900000018");
        GoodDetailsActivity details = recommended(main, 0);
        TestApp.idleUntil(() -> details.bean != null, 5000);
        tap(details.findViewById(R.id.ll_buy));
        // The popup's confirm view is fetched before the held section so that it can be tapped
        // inside it.
        View sure = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure);
        SubOrderActivity[] order = new SubOrderActivity[1];
        // Inside OrderTestHooks.held the order screen opens and pickup is chosen, so the choice is
        // made while, as the test's description puts it, the first quote is still on its way.
        OrderTestHooks.held(TestApp.backend(), () -> {
            tap(sure);
            order[0] = TestApp.next(details);
            tap(order[0].findViewById(R.id.rb2));
        });
        TestApp.idleUntil(() -> order[0].bean != null, 5000);
        // The late quote must come out as pickup: 16.90 with ￥0 delivery, not the 21.90 with 5.00
        // delivery seen for the same good when delivered.
        TestApp.idleUntil(() -> "￥16.90".equals(order[0].tv_all_price.getText().toString()), 5000);
        assertEquals("￥0", order[0].tv_peisongfei.getText().toString());
    }

    /** Location refused at checkout is asked for again while the system would still ask, and no more after a permanent refusal. */
    @Test
    public void locationIsAskedForAgainUntilRefusedForGood() throws Exception {
        JMainActivity main = Steps.start("13900000019");
        GoodDetailsActivity details = recommended(main, 0);
        // Permissions are withdrawn after the details open and before buying, so the order screen
        // asks for location when it starts.
        Steps.denyLocation();
        SubOrderActivity order = buy(details, R.id.ll_buy);
        Fragment first = order.getSupportFragmentManager().findFragmentByTag("RxPermissionsStandIn");
        // A refusal while rationale is reported leads to a new request fragment; a refusal without
        // rationale leaves no request open.
        Fragment again = Steps.refuseLocation(order, true);
        assertTrue(again != null && again != first);
        assertNull(Steps.refuseLocation(order, false));
    }

    @Test
    public void groupBuyPaidFromTheBalanceShowsPaySuccessWithTheMembersMissing() throws Exception {
        String phone = "13900000016";
        JMainActivity main = Steps.start(phone);
        addAddress(phone);
        // The member's balance is topped up through the test backend so that ll3, the balance
        // option, can pay the order in full.
        OrderTestHooks.rechargePaid(TestApp.backend(), phone);
        // The group list lives on the home fragment; its first row opens a good whose tv_pindan
        // button starts a group buy.
        RecyclerView groups = main.getSupportFragmentManager().findFragmentByTag("home").getView().findViewById(R.id.recyclerView_list);
        TestApp.idleUntil(() -> groups.getAdapter().getItemCount() > 0, 5000);
        tap(row(groups, 0));
        SubOrderActivity order = buy(TestApp.next(main), R.id.tv_pindan);

        tap(order.findViewById(R.id.ll3));
        tap(order.findViewById(R.id.tv_pay));
        // Paying from the balance succeeds, so the order screen finishes and PaySuccessActivity
        // opens.
        PaySuccessActivity paid = Steps.next(order);
        assertTrue(order.isFinishing());
        // The success screen loads its members list and then shows a dialog. String.valueOf turns
        // a null first text into "null", which never matches, and the pattern accepts exactly one
        // digit for the count of missing members.
        TestApp.idleUntil(() -> !paid.listMess.isEmpty() && ShadowDialog.getShownDialogs().stream().anyMatch(
                d -> String.valueOf(Steps.text(d.getWindow().getDecorView())).matches("还差\\d人，赶快邀请好友来拼单吧")), 5000);
        // The stored order's first field is 1 here, against 0 for the unpaid orders in the tests
        // above.
        assertTrue(Books.orders(TestApp.backend(), phone).get(0).startsWith("1 "));
        TestApp.screenshot(paid, "J12-pay-success");
    }
}
