/*
 * Drives the message centre end to end under Robolectric: eleven orders are placed for one buyer,
 * then the mine tab's unread badge, the message home's two counts, the paged order-message list
 * and the system-notice list are checked in turn. The order list is reached from the home and is
 * kept open while a row opens order details and a scroll pulls in the second page. The home is
 * then resumed by hand so it reloads its counts and shows the order count cleared.
 */
package com.lm.youxianpin.ui.activity.mine.message;

import static com.lm.youxianpin.TestApp.click;
import static com.lm.youxianpin.TestApp.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.lm.youxianpin.R;
import com.lm.youxianpin.TestApp;
import com.lm.youxianpin.ui.activity.mine.order.OrderDetailsActivity;
import com.lm.youxianpin.ui.fragment.MineFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** J26: unread counts, then order messages (paged by 10) and system notices, newest first. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessageActivityTest {

    @Test
    public void countsAndLists() throws Exception {
        // Every expected count below starts from this account and the orders placed for it next,
        // so nothing else may add messages to it.
        TestApp.signIn("13800000026");
        for (int i = 0; i < 11; i++) {
            MineFragmentTest.placeOrder(""); // each sends an order message
        }
        Activity main = MineFragmentTest.openMine("13800000026");
        // 14 is the 11 order messages plus the 3 notices counted on the message home at the next
        // wait.
        assertEquals("14", text(main, R.id.tv_message_size));
        click(main.findViewById(R.id.iv_message));
        MessageActivity home = TestApp.next(main);
        // The home loads its counts after it opens, so the test polls the text rather than reading
        // it once.
        TestApp.idleUntil(() -> text(home, R.id.tv_message).equals("您有3条信息待查看"), 5000);
        assertEquals("您有11条信息待查看", text(home, R.id.tv_order_message));
        TestApp.screenshot(home, "J26-messages");

        click(home.findViewById(R.id.ll_order));
        OrderMessageActivity orders = TestApp.next(home);
        // The first page holds 10 of the 11 order messages, so the 11th only arrives once the list
        // asks for more.
        TestApp.idleUntil(() -> orders.mPageAdapter.getData().size() == 10, 5000);
        // Position 0 is the newest message; findViewHolderForAdapterPosition gives null until the
        // row is laid out, which the wait above makes sure of.
        View row = ((RecyclerView) orders.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("山东寿光番茄", text(row, R.id.tv_title));
        assertEquals("x1", text(row, R.id.tv_price));
        assertEquals("订单已提交，请在15分钟内完成支付", text(row, R.id.tv_content));
        TestApp.screenshot(orders, "J26-order-messages");
        click(row); // a message opens its order
        OrderDetailsActivity details = TestApp.next(orders);
        // The tapped message hands its own order_id to the details screen, and that id is all the
        // details need to load.
        assertEquals(orders.mPageAdapter.getData().get(0).getOrder_id(), details.getIntent().getStringExtra("order_id"));
        TestApp.idleUntil(() -> text(details, R.id.tv_order_sn).length() > 0, 5000);
        ((RecyclerView) orders.findViewById(R.id.recyclerView)).scrollToPosition(9);
        // Scrolling to row 9, the last row of the first page, makes the list load the next page,
        // which brings the count to 11.
        TestApp.idleUntil(() -> orders.mPageAdapter.getData().size() == 11, 5000);
        // every order message has been listed (read): back on the message home, its count clears
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        // Calling onResume directly makes the home fetch its counts again without leaving the
        // order list, and only then can the cleared text appear.
        TestApp.idleUntil(() -> text(home, R.id.tv_order_message).equals("暂无新消息"), 5000);

        click(home.findViewById(R.id.ll_xt));
        XTMessageActivity notices = TestApp.next(home);
        TestApp.idleUntil(() -> notices.mPageAdapter.getData().size() == 3, 5000);
        // Index 0 is the newest notice, since the lists are sorted newest first.
        assertEquals("五一假期配送安排", notices.mPageAdapter.getData().get(0).getTitle());
    }
}
