/*
 * Checks the balance screen, two recharges that are never paid, and the paged balance history.
 * Backend hooks create six shipped pickup orders, each of which adds a paid recharge and an order
 * charge. Each unpaid recharge must end in a failure toast, and the history must hold only the
 * twelve earlier changes.
 */
package com.lm.youxianpin.ui.activity.mine.price;

import static com.lm.youxianpin.TestApp.latestToast;
import static com.lm.youxianpin.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TabHost;
import android.widget.TextView;

import com.lm.youxianpin.R;
import com.lm.youxianpin.TestApp;
import com.lm.youxianpin.ui.activity.home.JMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import server.MoneyTestHooks;

/** J28: balance, recharge amounts, recharge by Alipay and WeChat Pay (unpaid), balance history paged. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyPriceActivityTest {
    /**
     * Each balance total below assumes this account has no other money movements.
     */
    private static final String PHONE = "13800000001";

    /**
     * The balance expected is 6 × (105.00 − 49.00) = 336.00.
     */
    @Test
    public void unpaidRechargeLeavesBalanceAndHistoryPages() throws Exception {
        TestApp.signIn(PHONE);
        for (int i = 0; i < 6; i++) { // each: +105.00 recharge, -49.00 order: 12 balance changes
            MoneyTestHooks.shippedPickupOrder(TestApp.backend(), PHONE, "1");
        }
        JMainActivity main = Robolectric.buildActivity(JMainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("mine");
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportFragmentManager().findFragmentByTag("mine").getView().findViewById(R.id.ll_price).performClick();
        MyPriceActivity price = TestApp.next(main);
        TextView balance = price.findViewById(R.id.tv_price);
        // Both the four recharge amounts and the balance load after the screen opens, so one wait
        // covers both.
        TestApp.idleUntil(() -> price.list.size() == 4 && "336.00".equals(balance.getText().toString()), 5000);
        // The amount at index 1 of the recharge list is 100.
        assertEquals("100", price.list.get(1).getMoney());
        TestApp.screenshot(price, "j28-my-price");

        // Choosing Alipay and then submitting the recharge ends in a failure toast.
        tap(price, R.id.ll_zfb);
        tap(price, R.id.tv_chongzhi);
        TestApp.idleUntil(() -> "支付失败".equals(latestToast()), 5000);
        // Clearing toasts keeps the next wait from matching the Alipay failure still on record.
        ShadowToast.reset();
        tap(price, R.id.ll_wx);
        tap(price, R.id.tv_chongzhi);
        TestApp.idleUntil(() -> "支付失败".equals(latestToast()), 5000);

        // iv_right opens the balance history.
        tap(price, R.id.iv_right);
        PriceListActivity history = TestApp.next(price);
        // two pages of 10, and no recharge row: the unpaid recharges changed nothing
        TestApp.idleUntil(() -> history.mPageAdapter.getData().size() == 12, 5000);
        // The newest change comes first, and it is the last order's charge.
        assertEquals("-49.00", history.mPageAdapter.getData().get(0).getMoney());
        TestApp.screenshot(history, "j28-price-list");
    }
}
