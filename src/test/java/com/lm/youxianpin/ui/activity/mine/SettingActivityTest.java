/*
 * Covers the settings screen's about page, log-out and account closing. After one coupon is
 * claimed, the test opens settings from the mine page and checks that the about page's privacy
 * link is the backend base URL plus "page/privacy_policy". It then logs out and, after signing in
 * again, closes the account; each step goes through confirm. After each step it checks that the
 * log-in screen was started and that the earlier token is rejected, calling Member/1007 through
 * home. The coupon count tells the cases apart: "1" after signing in again means the same member
 * survived log-out, and "0" after closing means sign-in created a new member.
 */
package com.lm.youxianpin.ui.activity.mine;

import static com.lm.youxianpin.TestApp.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.lm.youxianpin.R;
import com.lm.youxianpin.TestApp;
import com.lm.youxianpin.bean.MineHomeBean;
import com.lm.youxianpin.model.MineModel;
import com.lm.youxianpin.ui.activity.login.LoginActivity;
import com.lm.youxianpin.ui.fragment.MineFragmentTest;

import health.lm.com.data.App;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.exception.ApiException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** J23: about page; log out and close account end the session and return to log-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingActivityTest {
    private static final String PHONE = "13800000023";

    @Test
    public void aboutLogOutAndCloseAccount() throws Exception {
        // The token is kept so it can be replayed against the backend after log-out, to prove it
        // no longer works.
        String token = TestApp.signIn(PHONE);
        // One claimed coupon makes coupon_num "1" for this member; a new member would show "0".
        MineFragmentTest.claimCoupons("1");
        Activity main = MineFragmentTest.openMine(PHONE);
        click(main.findViewById(R.id.ll_setting));
        SettingActivity setting = TestApp.next(main);

        click(setting.findViewById(R.id.tv_guanyu));
        GuanYuActivity about = TestApp.next(setting);
        // Waits for the about page's own data to load before tapping the privacy link.
        TestApp.idleUntil(() -> about.bean != null, 5000);
        click(about.findViewById(R.id.tv_privacy_policy));
        // Reads the intent the tap started without launching the web page.
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(TestApp.backend().url() + "page/privacy_policy", web.getStringExtra("url"));
        TestApp.screenshot(about, "J23-about");

        confirm(setting, R.id.tv_quit);
        assertTrue(TestApp.next(setting) instanceof LoginActivity);
        // Log-out must blank the token held in the "base" SPUtils store.
        assertEquals("", SPUtils.getInstance("base").getString("access_token"));
        // The old token, set as the current one by home, no longer gets a bean: the call fails
        // with code 1111.
        assertEquals(1111, home(token).code);

        // signed in again, the same member (its coupon kept) closes the account
        token = TestApp.signIn(PHONE);
        // Coupon count "1" shows that signing in again reached the same member, not a new one.
        assertEquals("1", home(token).bean.getCoupon_num());
        // Reuses the main activity from the first visit; the new session comes from signIn.
        click(main.findViewById(R.id.ll_setting));
        SettingActivity again = TestApp.next(main);
        confirm(again, R.id.tv_zhuxiao);
        assertTrue(TestApp.next(again) instanceof LoginActivity);
        assertEquals(1111, home(token).code);
        // A count of "0" after signing in with the same phone shows the closed account was
        // replaced by a new member.
        assertEquals("0", home(TestApp.signIn(PHONE)).bean.getCoupon_num()); // a new member
    }

    /** Taps the row, then the dialog's confirm button, and waits for the log-in screen. */
    private static void confirm(Activity setting, int row) {
        click(setting.findViewById(row));
        // The row's tap opens a dialog; tv_right is the confirm button in that dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        // peekNextStartedActivity leaves the intent in place, so the caller's TestApp.next can
        // still read it.
        TestApp.idleUntil(() -> shadowOf(setting).peekNextStartedActivity() != null, 5000);
    }

    /** Member/1007 with token: the reply's bean, or its error code. */
    private static Home home(String token) {
        // Sets the global token that requests carry. It stays set after this call, so later
        // requests use it until signIn replaces it.
        App.getModel().setAccess_token(token);
        Home home = new Home();
        MineModel.getInstance().mineHomeMess(new SimpleCallBack<MineHomeBean>() {
            @Override
            public void onSuccess(MineHomeBean bean) {
                home.bean = bean;
            }

            @Override
            public void onError(ApiException e) {
                home.code = e.getCode();
            }
        });
        // A code of 0 means no error has arrived yet, so the wait ends on either a bean or a
        // non-zero error code.
        TestApp.idleUntil(() -> home.bean != null || home.code != 0, 5000);
        return home;
    }

    /**
     * Mutable holder filled by the callback, because locals captured by the anonymous class cannot
     * be reassigned.
     */
    private static class Home {
        MineHomeBean bean;
        int code;
    }
}
