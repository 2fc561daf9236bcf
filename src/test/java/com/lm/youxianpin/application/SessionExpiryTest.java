/*
 * Checks how the app reacts to reply codes, using TestApp to sign in, run the main looper until
 * replies arrive and read toasts. One test signs in twice so the first token goes stale, then
 * opens the main screen. It expects the app to clear the token, toast, and open the login screen.
 * The other test sends calls whose replies carry different codes and compares the toast each
 * leaves.
 */
package com.lm.youxianpin.application;

import static com.lm.youxianpin.TestApp.toast;
import static org.junit.Assert.assertEquals;

import com.lm.youxianpin.TestApp;
import com.lm.youxianpin.model.MineModel;
import com.lm.youxianpin.ui.activity.home.JMainActivity;
import com.lm.youxianpin.ui.activity.login.LoginActivity;

import health.lm.com.data.App;
import health.lm.com.network.EasyHttp;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.exception.ApiException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.Consumer;

/** J38: BaseApplication's handling of result codes 1111 (session gone), 2222, 3333, 4444 and 0. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SessionExpiryTest {
    private static final String PHONE = "13800000038";

    @Test
    public void deadTokenSendsTheUserToLogIn() throws Exception {
        String stale = TestApp.signIn(PHONE);
        TestApp.signIn(PHONE); // signed in on another phone: this one's token is dropped
        // Putting the older token back makes the main screen's first requests carry a token the
        // backend no longer accepts.
        App.getModel().setAccess_token(stale);
        Robolectric.buildActivity(JMainActivity.class).setup();
        // A cleared token shows the stale-session reply was handled; only after that are the toast
        // and the started activity checked.
        TestApp.idleUntil(() -> App.getModel().getAccess_token().isEmpty(), 5000);
        assertEquals("登录已失效，请重新登录", toast());
        // The login screen is started from the Application, not the activity, so the intent is
        // read from the Application's started intents.
        LoginActivity login = TestApp.next(RuntimeEnvironment.getApplication());
        assertEquals("login", login.getIntent().getStringExtra("type"));
        TestApp.screenshot(login, "J38-login");
    }

    @Test
    public void otherCodesShowTheirToasts() {
        TestApp.signIn(PHONE);
        assertEquals("昵称不能为空", toastOf(cb -> MineModel.getInstance().updataBasic("2", "", "", cb)));
        assertEquals("开发小哥正在路上", toastOf(cb -> MineModel.getInstance().feedBack("好用", PHONE, cb)));
        assertEquals("服务器走丢了……", toastOf(cb -> EasyHttp.post("").upJson("{}").execute(cb)));
        // Same call as the first line with a nickname filled in, so the different toast comes from
        // that field alone.
        assertEquals("修改成功", toastOf(cb -> MineModel.getInstance().updataBasic("2", "小林", "", cb)));
    }

    /** Makes the call and waits for its reply, then gives the toast shown. */
    private static String toastOf(Consumer<SimpleCallBack<Object>> call) {
        // A one-element array lets the anonymous callback set the flag from inside it.
        boolean[] done = new boolean[1];
        // Both outcomes end the wait, since the toast, not the callback, is what is asserted.
        call.accept(new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                done[0] = true;
            }

            @Override
            public void onError(ApiException e) {
                done[0] = true;
            }
        });
        TestApp.idleUntil(() -> done[0], 5000);
        // toast() runs the looper once more, so a toast posted after the callback still counts.
        return toast();
    }
}
