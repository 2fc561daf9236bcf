/*
 * Tests the splash screen's start-up paths with Robolectric. On a first start a privacy dialog
 * appears, with an agreement link that opens a web page. Agreeing starts a countdown, and the
 * countdown or the skip label moves on to the next screen. The next screen depends on the start:
 * the guide on the first run, login on later runs, and the main screen when a user is signed in.
 * Within one test, agreeing once means a second WelcomeActivity shows no dialog, while exiting
 * makes the next start ask again. The opened helper pops the next started intent and returns its
 * class name.
 */
package com.lm.youxianpin.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lm.youxianpin.R;
import com.lm.youxianpin.TestApp;
import com.lm.youxianpin.ui.activity.home.JMainActivity;
import com.lm.youxianpin.ui.activity.login.GuideActivity;
import com.lm.youxianpin.ui.activity.login.LoginActivity;
import com.lm.youxianpin.ui.jsweb.NewWebViewActivity;
import com.lm.youxianpin.util.tanchuang.PrivacyDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** J1: privacy consent, agreement links, countdown and skip, first-run guide, then login or main. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WelcomeActivityTest {

    @Test
    public void firstStartAgreeCountsDownToGuideThenLogin() throws Exception {
        // setup runs create, start and resume, so the privacy dialog is already showing when it
        // returns.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyDialog && privacy.isShowing());

        TestApp.idleUntil(() -> welcome.bean != null, 5000);
        TextView tips = privacy.findViewById(R.id.tv_privacy_tips);
        // This finds where the second key phrase starts in the tips text; the ClickableSpan
        // covering that character is the link to tap.
        int at = tips.getText().toString().indexOf(welcome.getString(R.string.privacy_tips_key2));
        ((Spanned) tips.getText()).getSpans(at, at + 1, ClickableSpan.class)[0].onClick(tips);
        // The span's click must open the web page with the privacy policy path added to the test
        // backend's base URL.
        Intent page = shadowOf(welcome).getNextStartedActivity();
        assertEquals(NewWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(TestApp.backend().url() + "page/privacy_policy", page.getStringExtra("url"));

        privacy.findViewById(R.id.btn_enter).performClick();
        // Two seconds after agreeing, 3 s are left, and three more seconds end it on the guide:
        // five seconds in all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("跳过(3s)", ((TextView) welcome.findViewById(R.id.tv_skip)).getText().toString());
        TestApp.screenshot(welcome, "j1-welcome");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // When the countdown ends on a first run, the app starts the guide and the welcome screen
        // finishes itself.
        GuideActivity guide = TestApp.next(welcome);
        assertTrue(welcome.isFinishing());

        ((ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(2);
        // This is tapped after the pager is moved to index 2, its third page.
        guide.findViewById(R.id.tv_start).performClick();
        assertTrue(TestApp.next(guide) instanceof LoginActivity);
    }

    @Test
    public void laterStartsSkipToLoginOrWithTokenToMain() {
        // On this first start the test agrees and then skips at once instead of waiting out the
        // countdown.
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
        first.findViewById(R.id.tv_skip).performClick();
        assertEquals(GuideActivity.class.getName(), opened(first));

        // Still within the same test, the first agreement holds, so only one dialog has been shown
        // so far.
        WelcomeActivity second = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        second.findViewById(R.id.tv_skip).performClick();
        assertEquals(LoginActivity.class.getName(), opened(second));

        // With a signed-in user, the same countdown leads to the main screen instead of login.
        TestApp.signIn("13800000011");
        WelcomeActivity third = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // This lets the whole five-second countdown run without tapping skip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(JMainActivity.class.getName(), opened(third));
    }

    @Test
    public void exitClosesAndTheNextStartAsksAgain() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Exit declines the terms, and the screen finishes without going anywhere.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(welcome.isFinishing());
        // Idling past the countdown's length confirms that no screen is started later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(welcome).getNextStartedActivity());

        // A fresh start shows the dialog again, making it the second one shown in this test.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static String opened(Activity activity) {
        // This pops the next intent from the shadow; assertNotNull fails the test when nothing was
        // started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        return next.getComponent().getClassName();
    }
}
