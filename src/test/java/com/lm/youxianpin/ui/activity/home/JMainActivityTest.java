/*
 * Exercises the main tab screen under Robolectric against the test backend. The first test checks
 * the five tabs, opens a home good's details and taps its cart icon. That tap must target
 * JMainActivity, declared singleTask, and switch the existing instance to its cart tab. Two back
 * presses must then give a toast and then kill the process. The second test listens to HTTP
 * replies to learn that the update check has answered, and expects an UpdateFragment only once the
 * backend reports a newer version. The third test navigates ARouter paths and checks the class
 * each one opens.
 */
package com.lm.youxianpin.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.youxianpin.R;
import com.lm.youxianpin.TestApp;
import com.lm.youxianpin.ui.activity.home.good.GoodDetailsActivity;
import com.lm.youxianpin.ui.activity.login.LoginActivity;
import com.lm.youxianpin.ui.activity.mine.message.XTMessageActivity;
import com.lm.youxianpin.ui.fragment.MainFragment;
import com.lm.youxianpin.ui.jsweb.InfoWebviewActivity;

import health.lm.com.network.EasyHttp;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** J4: the main window's tabs, the way back to its cart, the update check, double back to exit; ARouter's routes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class JMainActivityTest {
    /**
     * Every test here signs this account in before building a screen.
     */
    private static final String PHONE = "13800000031";

    @Test
    public void fiveTabsCartIconOfAGoodEndsOnTheCartAndDoubleBackExits() throws Exception {
        TestApp.signIn(PHONE);
        JMainActivity main = Robolectric.buildActivity(JMainActivity.class).setup().get();
        FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
        assertEquals(5, tabs.getTabWidget().getTabCount());
        assertEquals("home", tabs.getCurrentTabTag());
        // The home tab's fragment is registered under the same tag as the tab itself.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("home") instanceof MainFragment);
        // This gives the home fragment a second to load before the screenshot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestApp.screenshot(main, "j4-main");

        // a good's cart icon: the one main window comes back to the front (singleTask) on its cart tab
        RecyclerView goods = main.findViewById(R.id.recyclerView_xinren);
        // The new-member list fills from the backend, so the test waits for a child before
        // clicking one.
        TestApp.idleUntil(() -> goods.getChildCount() > 0, 5000);
        goods.getChildAt(0).performClick();
        GoodDetailsActivity good = TestApp.next(main);
        good.findViewById(R.id.rl_car).performClick();
        // The cart icon starts the main activity rather than a separate cart screen.
        Intent toMain = shadowOf(good).getNextStartedActivity();
        assertEquals(JMainActivity.class.getName(), toMain.getComponent().getClassName());
        // The launch mode is read from the manifest through the package manager: singleTask sends
        // the intent to the existing main instance.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.getPackageManager().getActivityInfo(toMain.getComponent(), 0).launchMode);
        // This gives the main activity time to handle the new intent and switch tabs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("gouwuche", tabs.getCurrentTabTag());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // The first back press only warns, and the process is still alive.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        // A second press one simulated second later still counts as the double press that exits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.dispatchKeyEvent(back);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void updateDialogOnlyWhenTheBackendHasANewerVersion() {
        TestApp.signIn(PHONE);
        // The flag is set from the reply listener; |= keeps it true once any matching reply has
        // arrived.
        boolean[] checked = new boolean[1];
        // the update check's reply is the one whose status is a number
        EasyHttp.getInstance().addFriendsMsg(r -> checked[0] |= r.getResult_data() instanceof Map
                && ((Map<?, ?>) r.getResult_data()).get("status") instanceof Number);
        // Before setLatestVersion, the backend's version must not count as newer, so no dialog may
        // appear.
        JMainActivity same = Robolectric.buildActivity(JMainActivity.class).setup().get();
        TestApp.idleUntil(() -> checked[0], 5000);
        // This runs any main-thread work the reply triggered before checking that no fragment was
        // added.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(same.getSupportFragmentManager().findFragmentByTag("UpdateFragment"));

        // Raising the backend's latest version makes a newly built main screen add the update
        // dialog.
        TestApp.backend().setLatestVersion("1.1");
        JMainActivity older = Robolectric.buildActivity(JMainActivity.class).setup().get();
        TestApp.idleUntil(() -> older.getSupportFragmentManager().findFragmentByTag("UpdateFragment") != null, 5000);
    }

    @Test
    public void routesOpenTheirScreens() {
        TestApp.signIn(PHONE);
        // Each row pairs an ARouter path with the activity class it must start.
        Object[][] routes = {{"/entrance/LoginActivity", LoginActivity.class}, {"/entrance/MainActivity", JMainActivity.class},
                {"/entrance/XTMessageActivity", XTMessageActivity.class}, {"/mine/InfoWebviewActivity", InfoWebviewActivity.class}};
        for (Object[] route : routes) {
            // navigation() without a context starts from the application, so the next activity is
            // read from the application's shadow.
            ARouter.getInstance().build((String) route[0]).navigation();
            Activity screen = TestApp.next(RuntimeEnvironment.getApplication());
            assertEquals(route[1], screen.getClass());
        }
    }
}
