/*
 * Follows one pickup order through the details screen as its state changes. A balance top-up lets
 * the pickup order be paid at once, while a second, delivered order stays unpaid. Backend hooks
 * ship the orders and a manager account confirms arrival at the point, and between these steps the
 * details screen is reopened from the all-orders tab. The details helper taps a row and waits for
 * the state text, so each check reads freshly loaded data. Location and storage permissions are
 * denied first, so the screen's request for them is refused without being shown again.
 */
package com.lm.youxianpin.ui.activity.mine.order;

import static com.lm.youxianpin.TestApp.click;
import static com.lm.youxianpin.TestApp.text;
import static com.lm.youxianpin.ui.activity.mine.order.Orders.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.youxianpin.R;
import com.lm.youxianpin.TestApp;
import com.lm.youxianpin.model.OrderMessModel;
import com.lm.youxianpin.ui.activity.home.good.QuHuoMaActivity;

import health.lm.com.component_base.pay.PaymentEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.OrderTestHooks;

/** J18: order details through the states of a pickup order, its logistics steps, arrival at the point, pickup code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderDetailsActivityTest {

    /**
     * The rows are newest first, so row 0 is the unpaid delivered order, bought second, and row 1
     * is the pickup order.
     */
    @Test
    public void detailsFollowAPickupOrderUntilItsCodeIsShown() throws Exception {
        TestApp.signIn(Orders.BUYER);
        OrderTestHooks.rechargePaid(TestApp.backend(), Orders.BUYER);
        // Pickup with pay type "0" pays from the balance, which only works because a recharge was
        // marked paid just before.
        PaymentEntity pickup = Orders.buy(true, "0");
        // Pay type "1" leaves this delivered order unpaid, which gives the screen a to-pay state
        // to show.
        Orders.buy(false, "1");
        OrderListActivity list = Orders.openList(R.id.tv_order_more);
        RecyclerView all = Orders.tab(list, 0);

        // Denied before the details open, so the location request made by the screen is answered
        // with a refusal.
        shadowOf((Application) RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        OrderDetailsActivity unpaid = details(list, all, 0, "待付款");
        TestApp.refusePermissions(unpaid); // the route's location, refused for good: not asked again
        assertNull(TestApp.permissionRequest(unpaid));
        // The pattern accepts minutes 10 to 14, so a countdown started at 15:00 still matches
        // after a few seconds have passed.
        assertTrue(text(unpaid, R.id.tv_btn1).matches("去支付 1[0-4]:\\d+")); // TimeCount3, 15 minutes to pay
        assertEquals("取消订单", text(unpaid, R.id.tv_btn2));
        // The consignee name and phone are joined by three spaces.
        assertEquals("李雷   " + Orders.BUYER, text(unpaid, R.id.tv_shouhuoren));
        // The delivered order is charged a ￥5.00 delivery fee.
        assertEquals("￥5.00", text(unpaid, R.id.tv_peisongfei));

        OrderDetailsActivity paid = details(list, all, 1, "待发货");
        // A pickup order hides the address block and names its pickup point in its place.
        assertEquals(View.GONE, paid.findViewById(R.id.ll_address_mess).getVisibility());
        assertEquals("提货点：人民广场自提点", text(paid, R.id.tv_tihuodian));
        assertEquals("余额", text(paid, R.id.tv_pay_type));
        assertEquals("申请退款", text(paid, R.id.tv_btn2));
        assertEquals(View.GONE, paid.findViewById(R.id.tv_btn1).getVisibility());

        // The hook ships the buyer's paid orders, so only the pickup order moves on while the
        // unpaid one stays where it is.
        OrderTestHooks.shipNow(TestApp.backend(), Orders.BUYER);
        OrderDetailsActivity shipping = details(list, all, 1, "送往自提点");
        assertEquals("确定收货", text(shipping, R.id.tv_btn1));
        click(shipping, R.id.tv_btn3); // 查看配送
        OrderStateActivity steps = TestApp.next(shipping);
        RecyclerView stepRows = steps.findViewById(R.id.recyclerView);
        // The wait targets the third row, so all three steps must be bound before the first two
        // are read, newest first.
        TestApp.idleUntil(() -> text(stepRows, 2, R.id.tv_title) != null, 5000);
        assertEquals("商品已出库，正在送往人民广场自提点", text(stepRows, 0, R.id.tv_title));
        assertEquals("支付成功，等待商家发货", text(stepRows, 1, R.id.tv_title));

        // the point's manager confirms arrival (Order/1022, as ShopManageActivity sends it)
        TestApp.signIn("13800000000");
        // Run as the manager account with the pickup order's id; send throws AssertionError if the
        // call fails.
        Orders.send(cb -> OrderMessModel.getInstance().daoDaZhanDian(pickup.getOrder_id(), cb));
        // Signing back in as the buyer lets the list reload show the buyer's orders again.
        TestApp.signIn(Orders.BUYER);
        OrderDetailsActivity atPoint = details(list, all, 1, "待取货");
        TestApp.screenshot(atPoint, "J18-order-details");
        click(atPoint, R.id.tv_btn1); // 取货码
        QuHuoMaActivity code = TestApp.next(atPoint);
        ImageView image = code.findViewById(R.id.iv_img);
        // The pickup code image is loaded after the screen opens, which is why this wait is
        // longer.
        TestApp.idleUntil(() -> image.getDrawable() != null, 10000);
    }

    /** Taps row i of the list and waits for the details (loaded afresh) to show state. */
    private static OrderDetailsActivity details(OrderListActivity list, RecyclerView rows, int i, String state) {
        // Row 1 having a type means both rows are bound, so the tap at row i will not land on a
        // blank list.
        TestApp.idleUntil(() -> text(rows, 1, R.id.tv_type) != null, 5000);
        Orders.row(rows, i).performClick();
        OrderDetailsActivity details = TestApp.next(list);
        // tv_state is set once the details have loaded, so waiting on the expected state also
        // waits for the load.
        TestApp.idleUntil(() -> state.equals(text(details, R.id.tv_state)), 5000);
        return details;
    }
}
