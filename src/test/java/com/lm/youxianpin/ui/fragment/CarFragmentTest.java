/*
 * Checks the cart tab for two accounts, each of which adds the first two recommendations to its
 * cart. Selecting a line, changing its quantity and selecting all are each checked against the
 * total and the delivery fee. Checkout passes the selected lines on to the order screen. In manage
 * mode the same button deletes the selected lines, and the second test checks that the button and
 * totals match the cart reloaded after a delete.
 */
package com.lm.youxianpin.ui.fragment;

import static com.lm.youxianpin.TestApp.latestToast;
import static com.lm.youxianpin.TestApp.tap;
import static com.lm.youxianpin.ui.activity.home.good.Steps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lm.youxianpin.R;
import com.lm.youxianpin.TestApp;
import com.lm.youxianpin.ui.activity.home.JMainActivity;
import com.lm.youxianpin.ui.activity.home.good.Steps;
import com.lm.youxianpin.ui.activity.home.good.SubCarOrderActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** J11: the cart tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CarFragmentTest {
    /**
     * Row 0 is the eggs at ￥16.90 and row 1 the strawberries at ￥39.90.
     */
    @Test
    public void cartAddsFromRecommendationsCountsSelectsTotalsDeletesAndChecksOut() throws Exception {
        CarFragment car = cartOfTheFirstTwoRecommendations("13900000011");
        JMainActivity main = (JMainActivity) car.getActivity();
        RecyclerView lines = car.getView().findViewById(R.id.recyclerView_car);

        // With nothing selected, checkout shows a toast and opens nothing.
        tap(car.tv_jiesuan);
        assertEquals("请至少选择一个商品", latestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        tap(row(lines, 0));
        // Selecting the eggs alone gives a ￥16.90 total plus a ￥5.00 delivery fee.
        TestApp.idleUntil(() -> car.tv_heji.getText().toString().equals("￥16.90"), 5000);
        assertEquals("￥5.00", car.tv_peisongfei.getText().toString());
        // Two eggs give 2 × 16.90 = ￥33.80.
        tap(row(lines, 0).findViewById(R.id.iv_add));
        TestApp.idleUntil(() -> car.tv_heji.getText().toString().equals("￥33.80"), 5000);
        tap(row(lines, 0).findViewById(R.id.iv_jian));
        TestApp.idleUntil(() -> car.tv_heji.getText().toString().equals("￥16.90"), 5000);
        // Decreasing at a quantity of 1 leaves it at 1.
        tap(row(lines, 0).findViewById(R.id.iv_jian));
        assertEquals("1", ((TextView) row(lines, 0).findViewById(R.id.et_size)).getText().toString());

        tap(car.checkbox);
        // Selecting both gives 16.90 + 39.90 = ￥56.80, and at that total the delivery fee shows
        // ￥0.
        TestApp.idleUntil(() -> car.tv_heji.getText().toString().equals("￥56.80"), 5000);
        assertEquals("￥0", car.tv_peisongfei.getText().toString());
        assertEquals("结算( 2 )", car.tv_jiesuan.getText().toString());
        TestApp.screenshot(main, "J11-cart");
        tap(car.tv_jiesuan);
        SubCarOrderActivity order = TestApp.next(main);
        // Both selected lines are passed to the order screen.
        assertEquals(2, ((List<?>) order.getIntent().getSerializableExtra("listdetail")).size());

        // manage mode deletes the selected line (strawberries) only
        tap(row(lines, 0));
        // Manage mode turns the checkout button into a delete button for the selected lines.
        tap(car.tv_guanli);
        tap(car.tv_jiesuan);
        // tv_right confirms the delete dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        TestApp.idleUntil(() -> car.list.size() == 1, 5000);
        assertEquals("农家散养土鸡蛋", car.list.get(0).getTitle());
    }

    /** After deleting the selected line the reloaded cart has nothing selected: the button and totals say so. */
    @Test
    public void reloadedCartShowsItsOwnSelection() throws Exception {
        // A separate account keeps this cart apart from the first test's.
        CarFragment car = cartOfTheFirstTwoRecommendations("13900000012");
        RecyclerView lines = car.getView().findViewById(R.id.recyclerView_car);
        tap(row(lines, 0));
        TestApp.idleUntil(() -> car.tv_heji.getText().toString().equals("￥16.90"), 5000);

        // The button counts the one selected line in manage mode too.
        tap(car.tv_guanli);
        assertEquals("删除( 1 )", car.tv_jiesuan.getText().toString());
        tap(car.tv_jiesuan);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        TestApp.idleUntil(() -> car.list.size() == 1, 5000);
        // The cart reloaded after the delete has nothing selected, so the count is 0 in both
        // modes.
        assertEquals("删除( 0 )", car.tv_jiesuan.getText().toString());
        tap(car.tv_guanli);
        assertEquals("结算( 0 )", car.tv_jiesuan.getText().toString());
        // This empty-selection format has a space after ￥, unlike the ￥0 delivery fee in the first
        // test.
        assertEquals("￥ 0", car.tv_heji.getText().toString());
        assertEquals("￥ 0", car.tv_peisongfei.getText().toString());
    }

    /** Opens phone's cart tab and adds the first two recommendations, best sellers first: eggs 16.90, strawberries 39.90. */
    private static CarFragment cartOfTheFirstTwoRecommendations(String phone) {
        CarFragment car = Steps.cart(Steps.start(phone));
        // At least two recommendations must be bound before rows 0 and 1 are tapped.
        TestApp.idleUntil(() -> car.listTuiJian.size() > 1, 5000);
        RecyclerView likes = car.getView().findViewById(R.id.recyclerView_xihuan);
        tap(row(likes, 0).findViewById(R.id.iv_car));
        // Waiting for one line before adding the second keeps the two adds from overlapping.
        TestApp.idleUntil(() -> car.list.size() == 1, 5000);
        tap(row(likes, 1).findViewById(R.id.iv_car));
        TestApp.idleUntil(() -> car.list.size() == 2, 5000);
        return car;
    }
}
