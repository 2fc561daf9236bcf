/*
 * Robolectric journeys through cart checkout. A signed-in member's cart is filled through the
 * app's own HomeModel calls, and lines are ticked on the cart tab and settled. The order screen
 * that opens is then checked for its totals, its address and the payment outcome the test backend
 * records. The second test withdraws location before settling and drives the screen's permission
 * request through a retryable refusal and then a final one. Both tests lean on Steps for startup,
 * waits and passing results between screens.
 */
package com.lm.youxianpin.ui.activity.home.good;

import static com.lm.youxianpin.TestApp.tap;
import static com.lm.youxianpin.ui.activity.home.good.Steps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lm.youxianpin.R;
import com.lm.youxianpin.TestApp;
import com.lm.youxianpin.model.HomeModel;
import com.lm.youxianpin.ui.activity.home.JMainActivity;
import com.lm.youxianpin.ui.fragment.CarFragment;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import server.Books;

/** J13: checkout of the selected cart lines. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SubCarOrderActivityTest {
    @Test
    public void selectedLinesAreOrderedToAPickedAddressLeaveTheCartAndAlipayLeavesThemUnpaid() throws Exception {
        String phone = "13900000013";
        JMainActivity main = Steps.start(phone);
        // Three goods go in one at a time, and each call waits for its own success, so the cart
        // count of 3 awaited below is reached only after every add has landed.
        for (String id : new String[] {"11", "6", "1"}) {
            Steps.call(cb -> HomeModel.getInstance().addCar(id, "", "1", cb));
        }
        SubOrderActivityTest.addAddress(phone);
        CarFragment car = Steps.cart(main);
        RecyclerView lines = car.getView().findViewById(R.id.recyclerView_car);
        TestApp.idleUntil(() -> lines.getAdapter().getItemCount() == 3, 5000);
        // Only rows 0 and 1 are ticked, so the order lists two goods and the third line stays in
        // the cart, which the final cart count of 1 checks.
        tap(row(lines, 0));
        tap(row(lines, 1));
        tap(car.getView().findViewById(R.id.tv_jiesuan));
        SubCarOrderActivity order = TestApp.next(main);
        TestApp.idleUntil(() -> order.list.size() == 2, 5000);
        // eggs 16.90 + strawberries 39.90: delivery free from 39
        assertEquals("￥56.80", order.tv_all_price.getText().toString());
        // The two lines come to 16.90 + 39.90 = 56.80, which is at least 39, so the delivery fee
        // shows as ￥0.
        assertEquals("￥0", order.tv_peisongfei.getText().toString());
        assertEquals("山东省临沂市兰山区幸福小区3号楼", order.tv_address.getText().toString());

        tap(order.findViewById(R.id.ll_address));
        MyAddressActivity book = TestApp.next(order);
        TestApp.idleUntil(() -> book.list.size() == 1, 5000);
        // Picking the one saved address and handing the picker's result back through Steps.answer
        // changes the shown address from the full string to its detail part only.
        tap(row(book.recyclerView, 0));
        Steps.answer(order, book);
        assertEquals("幸福小区3号楼", order.tv_address.getText().toString());
        TestApp.screenshot(order, "J13-sub-car-order");

        // With ll2 chosen as the payment option, paying ends in the 支付失败 toast; the screen stays
        // open and the backend holds one order whose first field is 0 with the 56.80 total.
        tap(order.findViewById(R.id.ll2));
        tap(order.findViewById(R.id.tv_pay));
        TestApp.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertFalse(order.isFinishing());
        assertEquals(Collections.singletonList("0 56.80"), Books.orders(TestApp.backend(), phone));
        assertEquals(1, Books.cartLines(TestApp.backend(), phone));
    }

    /** Location refused at checkout is asked for again while the system would still ask, and no more after a permanent refusal. */
    @Test
    public void locationIsAskedForAgainUntilRefusedForGood() throws Exception {
        JMainActivity main = Steps.start("13900000020");
        Steps.call(cb -> HomeModel.getInstance().addCar("1", "", "1", cb));
        CarFragment car = Steps.cart(main);
        RecyclerView lines = car.getView().findViewById(R.id.recyclerView_car);
        TestApp.idleUntil(() -> lines.getAdapter().getItemCount() == 1, 5000);
        tap(row(lines, 0));
        // Permissions are withdrawn after the cart is ready but before settling, so the order
        // screen has to ask for them when it opens.
        Steps.denyLocation();
        tap(car.getView().findViewById(R.id.tv_jiesuan));
        SubCarOrderActivity order = TestApp.next(main);
        Fragment first = order.getSupportFragmentManager().findFragmentByTag("RxPermissionsStandIn");
        // A refusal while rationale is reported leaves a fresh request open, a different fragment
        // from the first one; a refusal without rationale leaves none.
        Fragment again = Steps.refuseLocation(order, true);
        assertTrue(again != null && again != first);
        assertNull(Steps.refuseLocation(order, false));
    }
}
