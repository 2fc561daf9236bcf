/*
 * Files a refund on a paid, delivered order and checks where it ends up. The refund form is
 * reached from the to-receive tab through the refund-kind screen. Submitting is tried without a
 * reason and then with an empty amount, and each attempt must be rejected with its toast. A
 * reason, amount, note and photo are then filled in, and a second tap while the photo uploads must
 * not start a second refund. The backend is then checked for one upload and a logistics step
 * holding every field, and the order must be listed under after-sale.
 */
package com.lm.youxianpin.ui.activity.mine.order.tuikuan;

import static com.lm.youxianpin.TestApp.click;
import static com.lm.youxianpin.TestApp.latestToast;
import static com.lm.youxianpin.TestApp.text;
import static com.lm.youxianpin.ui.activity.mine.order.Orders.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.youxianpin.R;
import com.lm.youxianpin.TestApp;
import com.lm.youxianpin.ui.activity.mine.order.OrderListActivity;
import com.lm.youxianpin.ui.activity.mine.order.Orders;

import health.lm.com.component_base.pay.PaymentEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.Books;
import server.OrderTestHooks;

/** J19: a refund with reason, amount, note and photo; the order moves to after-sale. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TuiKuanTest {

    /**
     * Paying from the recharged balance puts the order straight into the to-receive tab.
     */
    @Test
    public void refundNeedsReasonAndAmountThenMovesTheOrderToAfterSale() throws Exception {
        TestApp.signIn(Orders.BUYER);
        OrderTestHooks.rechargePaid(TestApp.backend(), Orders.BUYER);
        PaymentEntity paid = Orders.buy(false, "0");
        // The list is opened from the to-receive entry of the mine tab rather than from the
        // all-orders entry.
        OrderListActivity list = Orders.openList(R.id.rl_daishouhuo);
        RecyclerView toReceive = Orders.tab(list, 2);
        TestApp.idleUntil(() -> "申请退款".equals(text(toReceive, 0, R.id.tv_left2)), 5000);
        Orders.click(toReceive, 0, R.id.tv_left2);
        TuiKuan1Activity kind = TestApp.next(list);
        assertEquals("订单编号: " + paid.getOrder_sn(), text(kind, R.id.tv_no));
        // 2 × 4.90 + 5.00 delivery gives ￥14.80.
        assertEquals("￥14.80", text(kind, R.id.tv_price));
        click(kind, R.id.ll_tuikuan);
        TuiKuan2Activity form = TestApp.next(kind);
        assertEquals("申请退款", text(form, R.id.tv_title));

        // A submit before any reason is chosen is rejected with a toast.
        click(form, R.id.tv_tijiao);
        assertEquals("请选择退款原因", latestToast());
        TestApp.idleUntil(() -> !form.listTuiKuan.isEmpty(), 5000); // the popup shows the reasons held when it opens
        click(form, R.id.ll_yuanyin); // reasons of Order/1017 type 2
        // Index 2 of the type-2 reasons is the one asserted on the next lines.
        Orders.row(Orders.popup().findViewById(R.id.recyclerView), 2).performClick();
        Orders.popup().findViewById(R.id.tv_sure).performClick();
        assertEquals("少件/漏发", text(form, R.id.tv_yuanyin));
        EditText amount = form.findViewById(R.id.et_price);
        // The amount is prefilled with the order total, so it has to be cleared to test the empty
        // case.
        assertEquals("14.80", amount.getText().toString());
        amount.setText("");
        click(form, R.id.tv_tijiao);
        assertEquals("请输入退款金额", latestToast());
        // ￥10 is less than the ￥14.80 total, so a partial refund is filed.
        amount.setText("10");
        ((EditText) form.findViewById(R.id.et_content)).setText("少了一盒");
        Orders.row(form.findViewById(R.id.rv_publish), 0).performClick(); // add a photo: refused for good, not asked again
        TestApp.refusePermissions(form);
        assertNull(TestApp.permissionRequest(form));
        // pickPhoto grants the permissions refused above, then answers the gallery request with
        // one compressed 8 × 8 PNG.
        Orders.pickPhoto(form, form.findViewById(R.id.rv_publish));
        TestApp.screenshot(form, "J19-refund");
        click(form, R.id.tv_tijiao); // uploads the photo, then Order/1015
        TestApp.tap(form.findViewById(R.id.tv_tijiao)); // again while the photo uploads: no second refund
        TestApp.idleUntil(form::isFinishing, 10000);
        // Waiting 1.5 s after the form closes gives a late second submit time to reach the backend
        // before the upload count is read.
        long settled = System.currentTimeMillis() + 1500;
        TestApp.idleUntil(() -> System.currentTimeMillis() > settled, 3000);
        assertEquals(1, Books.uploads(TestApp.backend()));

        // The step records the amount as ￥10.00 and counts the attached photo.
        assertEquals("已申请退款，原因：少件/漏发，金额：￥10.00，说明：少了一盒（附图1张）", Orders.lastStep(paid.getOrder_id()));
        // Tab 4 is after-sale, where the refunded order shows its review state.
        RecyclerView afterSale = Orders.tab(list, 4);
        TestApp.idleUntil(() -> "退款审核中".equals(text(afterSale, 0, R.id.tv_type)), 5000);
    }
}
