/*
 * Robolectric journeys for reviewing a received good. receivedOrderToReview signs in the buyer and
 * funds the balance, then buys, ships and confirms receipt through the app's models and the test
 * backend hooks, and opens My orders on the 待评价 tab. One test reaches the review form through the
 * order details, fills in labels, stars, text and a photo, and then checks both the stored review
 * and the good's review list. The other test reaches the form straight from the order list row and
 * submits only stars and text.
 */
package com.lm.youxianpin.ui.activity.mine;

import static com.lm.youxianpin.TestApp.click;
import static com.lm.youxianpin.ui.activity.mine.order.Orders.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.youxianpin.R;
import com.lm.youxianpin.TestApp;
import com.lm.youxianpin.model.OrderMessModel;
import com.lm.youxianpin.ui.activity.home.good.GoodPingLunActivity;
import com.lm.youxianpin.ui.activity.mine.order.OrderDetailsActivity;
import com.lm.youxianpin.ui.activity.mine.order.OrderListActivity;
import com.lm.youxianpin.ui.activity.mine.order.Orders;

import health.lm.com.component_base.pay.PaymentEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.OrderTestHooks;

/** J20: a review with stars, labels, text and a photo for a good of a received order; it shows in the good's reviews. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FaBuPingLunActivityTest {

    @Test
    public void reviewOfAReceivedGoodShowsInItsReviews() throws Exception {
        OrderListActivity list = receivedOrderToReview();
        // Tab index 3 is the 待评价 list, which receivedOrderToReview has already waited to fill.
        RecyclerView toReview = Orders.tab(list, 3);
        Orders.row(toReview, 0).performClick();
        OrderDetailsActivity details = TestApp.next(list);
        RecyclerView goods = details.findViewById(R.id.recyclerView);
        // The goods rows load asynchronously, so a title is awaited before the review button is
        // clicked.
        TestApp.idleUntil(() -> text(goods, 0, R.id.tv_title) != null, 5000);
        Orders.click(goods, 0, R.id.tv_btn); // the good's review button (status 5, not reviewed)

        FaBuPingLunActivity form = TestApp.next(details);
        assertEquals("山东寿光番茄", ((TextView) form.findViewById(R.id.tv_name)).getText().toString());
        RecyclerView labels = form.findViewById(R.id.recyclerView);
        // Label rows 0 and 4 are stored as label ids 1 and 5, which the stored review is checked
        // for below.
        Orders.row(labels, 0).performClick(); // 新鲜
        Orders.row(labels, 4).performClick(); // 性价比高
        ((RatingBar) form.findViewById(R.id.rb_star)).setRating(4);
        ((EditText) form.findViewById(R.id.et_content)).setText("很新鲜，下次还买");
        // One photo is picked; it is uploaded on submit and later shows as the single cell in the
        // review's grid.
        Orders.pickPhoto(form, form.findViewById(R.id.rv_publish));
        TestApp.screenshot(form, "J20-review");
        click(form, R.id.tv_tijiao); // uploads the photo, then Shop/1007
        // Submitting uploads the photo before the review itself, so the form's finish gets the
        // longer 10-second wait.
        TestApp.idleUntil(form::isFinishing, 10000);
        String stored = OrderTestHooks.newestReview(TestApp.backend());
        // The stored review text doubles as the assertion message, so a failure shows what was
        // actually saved.
        assertTrue(stored, stored.contains("\"star\":4") && stored.contains("\"labels\":[\"1\",\"5\"]"));

        // J9: the good's reviews, opened as GoodDetailsActivity opens them
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodPingLunActivity.class).putExtra("goods_id", "1");
        // The reviews screen is started directly with goods_id 1, the same way the details screen
        // starts it.
        GoodPingLunActivity reviews = Robolectric.buildActivity(GoodPingLunActivity.class, intent).setup().get();
        RecyclerView rows = reviews.findViewById(R.id.rv_list);
        // The new review lists first; waiting for its text covers the load, and then the reviewer
        // title and the one photo are checked.
        TestApp.idleUntil(() -> "很新鲜，下次还买".equals(text(rows, 0, R.id.tv_content)), 5000);
        assertEquals("用户0031", text(rows, 0, R.id.tv_title));
        assertEquals(1, ((GridView) Orders.row(rows, 0).findViewById(R.id.gridView)).getAdapter().getCount());
    }

    @Test
    public void receivedGoodIsReviewedFromTheOrderList() throws Exception {
        OrderListActivity list = receivedOrderToReview();
        RecyclerView toReview = Orders.tab(list, 3);
        // Each order row holds its own goods list, and its first good shows the ll_bottom bar that
        // carries the review button.
        RecyclerView goods = Orders.row(toReview, 0).findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, Orders.row(goods, 0).findViewById(R.id.ll_bottom).getVisibility()); // 去评价 (status 5, not reviewed)
        Orders.click(goods, 0, R.id.tv_btn);

        FaBuPingLunActivity form = TestApp.next(list);
        assertEquals("山东寿光番茄", ((TextView) form.findViewById(R.id.tv_name)).getText().toString());
        ((RatingBar) form.findViewById(R.id.rb_star)).setRating(5);
        ((EditText) form.findViewById(R.id.et_content)).setText("个大汁多");
        // No photo or label is picked here, so the stored review only has to carry the text and
        // five stars.
        click(form, R.id.tv_tijiao);
        TestApp.idleUntil(form::isFinishing, 10000);
        String stored = OrderTestHooks.newestReview(TestApp.backend());
        assertTrue(stored, stored.contains("个大汁多") && stored.contains("\"star\":5"));
    }

    /** Orders.BUYER buys, is sent and receives one order; My orders opens on 待评价, where it is listed. */
    private static OrderListActivity receivedOrderToReview() {
        // The order of steps matters: sign in, fund the balance, buy, ship, then confirm receipt;
        // only after all of them is the order listed as 待评价.
        TestApp.signIn(Orders.BUYER);
        OrderTestHooks.rechargePaid(TestApp.backend(), Orders.BUYER);
        PaymentEntity order = Orders.buy(false, "0");
        OrderTestHooks.shipNow(TestApp.backend(), Orders.BUYER);
        // Receipt is confirmed for the order id the purchase returned.
        Orders.send(cb -> OrderMessModel.getInstance().toShouHuo(order.getOrder_id(), cb));
        // The list is opened from the rl_daipingjia entry, so it starts on that tab, and its first
        // row's status is awaited there.
        OrderListActivity list = Orders.openList(R.id.rl_daipingjia);
        RecyclerView toReview = Orders.tab(list, 3);
        TestApp.idleUntil(() -> "待评价".equals(text(toReview, 0, R.id.tv_type)), 5000);
        return list;
    }
}
