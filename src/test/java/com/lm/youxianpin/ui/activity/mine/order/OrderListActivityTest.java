/*
 * Drives the order list through status changes and checks that its tabs follow them. Orders are
 * placed through the model, and the list is opened from the mine tab. Tabs are switched with
 * Orders.tab, which waits 600 ms for the delayed reload. Cancelling, paying and confirming receipt
 * are each done through the row buttons and their popup or dialog, and each is then confirmed on
 * the row and on the tabs it should leave or join. A second test checks that a row rebound after
 * payment has no countdown writing over its new button.
 */
package com.lm.youxianpin.ui.activity.mine.order;

import static com.lm.youxianpin.TestApp.latestToast;
import static com.lm.youxianpin.ui.activity.mine.order.Orders.click;
import static com.lm.youxianpin.ui.activity.mine.order.Orders.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.youxianpin.R;
import com.lm.youxianpin.TestApp;
import com.lm.youxianpin.ui.adapter.MyOrderAdapter;

import health.lm.com.component_base.pay.PaymentEntity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.OrderTestHooks;

/** J17: my orders by status; cancel with a reason, pay, confirm receipt, and the tabs follow. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderListActivityTest {

    /**
     * Both orders are delivered and unpaid, so each costs 2 × 4.90 + 5 = ￥14.80, and the first one
     * ends up as row 1.
     */
    @Test
    public void cancelPayAndReceiveMoveOrdersBetweenTabs() throws Exception {
        TestApp.signIn(Orders.BUYER);
        PaymentEntity first = Orders.buy(false, "1");
        PaymentEntity second = Orders.buy(false, "1");
        OrderListActivity list = Orders.openList(R.id.tv_order_more);
        RecyclerView all = Orders.tab(list, 0);
        // Waiting on row 1 makes sure both orders are bound before row 0 is read.
        TestApp.idleUntil(() -> "待付款".equals(text(all, 1, R.id.tv_type)), 5000);
        assertEquals("订单编号：" + second.getOrder_sn(), text(all, 0, R.id.tv_no)); // newest first
        assertEquals("￥14.80", text(all, 0, R.id.tv_shifukuan)); // 2 x 4.90 + delivery 5
        assertTrue(text(all, 0, R.id.tv_btn_red).matches("去支付 1[0-4]:\\d+")); // TimeCount3, 15 minutes to pay
        TestApp.screenshot(list, "J17-order-list");

        // cancel the first order with the second reason of Order/1017; the to-pay tab, loaded before, follows
        RecyclerView toPay = Orders.tab(list, 1);
        // Once the to-pay tab is loaded holding both orders, it must reload after the cancellation
        // to drop one.
        TestApp.idleUntil(() -> ((MyOrderAdapter) toPay.getAdapter()).getData().size() == 2, 5000);
        // Switching back puts the all tab on screen so its rows can be tapped.
        Orders.tab(list, 0);
        // Row 1 is the first order; tv_left1 opens the popup listing cancel reasons.
        click(all, 1, R.id.tv_left1);
        // The reason at index 1 is the one quoted in the logistics step checked below.
        Orders.row(Orders.popup().findViewById(R.id.recyclerView), 1).performClick();
        Orders.popup().findViewById(R.id.tv_sure).performClick();
        // A cancelled order stays in the all tab; only its status text changes.
        TestApp.idleUntil(() -> "已取消".equals(text(all, 1, R.id.tv_type)), 5000);
        assertEquals("订单已取消，原因：信息填写错误，重新下单", Orders.lastStep(first.getOrder_id()));
        Orders.tab(list, 1);
        // Only the second order is still waiting for payment.
        TestApp.idleUntil(() -> ((MyOrderAdapter) toPay.getAdapter()).getData().size() == 1, 5000);
        Orders.tab(list, 0);

        // WeChat Pay is a stand-in that never pays; the balance does, once a recharge is paid
        click(all, 0, R.id.tv_btn_red);
        // This payment fails, so the order stays unpaid and the next tap can pay it again.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx).performClick();
        TestApp.idleUntil(() -> "支付失败".equals(latestToast()), 5000);
        // Marking a recharge as paid gives the buyer enough balance to pay ￥14.80.
        OrderTestHooks.rechargePaid(TestApp.backend(), Orders.BUYER);
        click(all, 0, R.id.tv_btn_red);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_yue).performClick();
        TestApp.idleUntil(() -> "待发货".equals(text(all, 0, R.id.tv_type)), 5000);
        // A paid order offers a refund in place of a cancel, and the pay button is hidden.
        assertEquals("申请退款", text(all, 0, R.id.tv_left2));
        assertEquals(View.GONE, Orders.row(all, 0).findViewById(R.id.tv_btn_red).getVisibility());

        // shipped: confirm receipt; the order leaves "to receive" for "to review"
        OrderTestHooks.shipNow(TestApp.backend(), Orders.BUYER);
        // Tab 2 is to receive; the shipped order shows there once the tab reloads.
        RecyclerView toReceive = Orders.tab(list, 2);
        TestApp.idleUntil(() -> "确定收货".equals(text(toReceive, 0, R.id.tv_btn_red)), 5000);
        assertEquals("配送中", text(toReceive, 0, R.id.tv_type));
        click(toReceive, 0, R.id.tv_btn_red);
        Dialog sure = ShadowDialog.getLatestDialog();
        // tv_right is the confirming button of the receipt dialog.
        sure.findViewById(R.id.tv_right).performClick();
        // The tab reloads without the received order, leaving it empty.
        TestApp.idleUntil(() -> ((MyOrderAdapter) toReceive.getAdapter()).getData().isEmpty(), 5000);
        RecyclerView toReview = Orders.tab(list, 3);
        TestApp.idleUntil(() -> "待评价".equals(text(toReview, 0, R.id.tv_type)), 5000);
        assertEquals("订单编号：" + second.getOrder_sn(), text(toReview, 0, R.id.tv_no));
        Orders.tab(list, 1);
        // The first order is cancelled and the second is paid, so nothing is left to pay.
        TestApp.idleUntil(() -> ((MyOrderAdapter) toPay.getAdapter()).getData().isEmpty(), 5000);
        // text gives null when no row holder exists at position 0, as on an empty list.
        assertNull(text(toPay, 0, R.id.tv_type));
    }

    /**
     * The row first shows a running pay countdown; the test checks that the countdown stops once
     * the row is bound again as paid and shipped.
     */
    @Test
    public void paidOrderKeepsNoCountdown() throws Exception {
        TestApp.signIn(Orders.BUYER);
        Orders.buy(false, "1");
        OrderListActivity list = Orders.openList(R.id.tv_order_more);
        RecyclerView all = Orders.tab(list, 0);
        TestApp.idleUntil(() -> "待付款".equals(text(all, 0, R.id.tv_type)), 5000);
        assertTrue(text(all, 0, R.id.tv_btn_red).startsWith("去支付 "));

        // paid and shipped elsewhere; the row, bound again, shows 确定收货 and nothing ticks over it
        OrderTestHooks.rechargePaid(TestApp.backend(), Orders.BUYER);
        click(all, 0, R.id.tv_btn_red);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_yue).performClick();
        TestApp.idleUntil(() -> "待发货".equals(text(all, 0, R.id.tv_type)), 5000);
        OrderTestHooks.shipNow(TestApp.backend(), Orders.BUYER);
        // Going to tab 2 and back reloads the all tab, so row 0 is bound again with its new state.
        Orders.tab(list, 2);
        Orders.tab(list, 0);
        TestApp.idleUntil(() -> "确定收货".equals(text(all, 0, R.id.tv_btn_red)), 5000);
        // Two seconds of main-looper time give any countdown still tied to the row time to tick
        // and overwrite the text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("确定收货", text(all, 0, R.id.tv_btn_red));
    }
}
