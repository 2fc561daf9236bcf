/*
 * Robolectric journeys through phone login and WeChat sign-in. The codeSent helper types the fixed
 * phone, answers the image code popup with the code the test backend issued and returns the SMS
 * code screen. Each test finishes by checking which screen opens next and whether a token was
 * stored. The opened helper only peeks at the started intent so that TestApp.next can still take
 * it afterwards.
 */
package com.lm.youxianpin.ui.activity.login;

import static com.lm.youxianpin.TestApp.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.lm.youxianpin.R;
import com.lm.youxianpin.TestApp;
import com.lm.youxianpin.ui.activity.home.JMainActivity;

import health.lm.com.data.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** J2: phone login with the image code and the SMS code; J3: WeChat sign-in, then a phone bound. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest {
    private static final String PHONE = "13800000021";

    @Test
    public void phoneAndSmsCodeLogIn() throws Exception {
        // The phone and image code go in through codeSent, then the SMS code the test backend
        // issued for that phone.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Login2Activity login2 = codeSent(login);
        TestApp.screenshot(login2, "j2-login2");
        ((EditText) login2.findViewById(R.id.et_verify)).setText(TestApp.backend().smsCode(PHONE));
        login2.findViewById(R.id.tv_login).performClick();
        assertEquals(JMainActivity.class.getName(), opened(login2));
        assertFalse(App.getModel().getAccess_token().isEmpty());
        // A successful login sets result 100 on the code screen and finishes it, after opening the
        // main window and storing a non-empty token.
        assertEquals(100, shadowOf(login2).getResultCode());
        assertTrue(login2.isFinishing());
    }

    @Test
    public void badPhoneAndWrongCodeAreRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Validation runs in order: an empty phone, then a 7-digit phone, each refused by toast
        // before any popup appears.
        login.findViewById(R.id.tv_get).performClick();
        assertEquals("请输入手机号", toast());
        ((EditText) login.findViewById(R.id.et_phone)).setText("1380000");
        login.findViewById(R.id.tv_get).performClick();
        assertEquals("请输入正确的手机号", toast());

        Login2Activity login2 = codeSent(login);
        String code = TestApp.backend().smsCode(PHONE);
        ((EditText) login2.findViewById(R.id.et_verify)).setText(code.equals("000000") ? "111111" : "000000");
        login2.findViewById(R.id.tv_login).performClick();
        TestApp.idleUntil(() -> "验证码错误".equals(toast()), 5000);
        // A wrong code opens nothing and leaves the token empty.
        assertNull(shadowOf(login2).getNextStartedActivity());
        assertTrue(App.getModel().getAccess_token().isEmpty());
    }

    @Test
    public void weChatSignInBindsPhoneThenLogsStraightIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestApp.screenshot(login, "j3-login");
        // WeChat sign-in with no bound phone opens BangPhoneActivity, which then goes through the
        // same phone and image code steps as login.
        login.findViewById(R.id.tv_wx_login).performClick();
        opened(login);
        BangPhoneActivity bang = TestApp.next(login);
        BangPhone2Activity bang2 = codeSent(bang);

        EditText code = bang2.findViewById(R.id.et_verify);
        // A two-digit code is refused locally with 请补充验证码 before the real code is typed.
        code.setText("12");
        bang2.findViewById(R.id.tv_login).performClick();
        assertEquals("请补充验证码", toast());
        code.setText(TestApp.backend().smsCode(PHONE));
        bang2.findViewById(R.id.tv_login).performClick();
        assertEquals(JMainActivity.class.getName(), opened(bang2));
        assertFalse(App.getModel().getAccess_token().isEmpty());

        // the same install signs in with WeChat again: the bound account logs straight in
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A second LoginActivity in the same test finds the now-bound account, so WeChat sign-in
        // goes straight to the main window.
        again.findViewById(R.id.tv_wx_login).performClick();
        assertEquals(JMainActivity.class.getName(), opened(again));
    }

    /** Types PHONE, answers the image code popup and returns the code screen opened once the SMS code is sent. */
    private static <T extends Activity> T codeSent(Activity from) {
        ((EditText) from.findViewById(R.id.et_phone)).setText(PHONE);
        // The image code popup appears after the tap, so its presence is awaited before the
        // application shadow's latest popup is read.
        from.findViewById(R.id.tv_get).performClick();
        TestApp.idleUntil(() -> shadowOf(from.getApplication()).getLatestPopupWindow() != null, 5000);
        PopupWindow popup = shadowOf(from.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        ((EditText) content.findViewById(R.id.et_input)).setText(TestApp.backend().imageCode(PHONE));
        content.findViewById(R.id.tv_confirm).performClick();
        // Confirming the right image code closes the popup; the next screen is then awaited before
        // it is taken.
        assertFalse(popup.isShowing());
        opened(from);
        return TestApp.next(from);
    }

    /** Waits for the screen from asks to open and returns its class name, leaving it to TestApp.next. */
    private static String opened(Activity from) {
        // peekNextStartedActivity leaves the intent queued, which is why TestApp.next can still
        // take it afterwards.
        TestApp.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 5000);
        return shadowOf(from).peekNextStartedActivity().getComponent().getClassName();
    }
}
