/*
 * Drives the sign-in, level-up and notice popups inside a Robolectric-built JMainActivity and
 * checks their views once the backend's replies have arrived. Each test signs in a member by
 * phone, builds the main activity and anchors the popups on its tab host through the popup
 * utilities' singletons. A new popup is told from an earlier one by identity: latest() reads the
 * most recent popup window the application has recorded, and shownAfter() waits until a different
 * window is showing. settle() is used where the check is that no popup opened.
 */
package health.lm.com.component_base.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.youxianpin.TestApp;
import com.lm.youxianpin.ui.activity.home.JMainActivity;

import health.lm.com.component_base.R;
import health.lm.com.component_base.popup.model.PopupModel;
import health.lm.com.component_base.popup.share.NoticePopUtil;
import health.lm.com.component_base.popup.sign.SignPopResultBean;
import health.lm.com.component_base.popup.sign.SignPopUtil;
import health.lm.com.component_base.popup.uplevel.UpLevelBean;
import health.lm.com.component_base.popup.uplevel.UpLevelPopUtil;
import health.lm.com.data.App;
import health.lm.com.network.EasyHttp;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.utils.MyApi;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** J37: the base library's sign-in, level-up and notice popups on the main window, with the backend's data. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PopupsTest {
    /**
     * The shadow of this application records the popup windows shown, which is what latest()
     * reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private JMainActivity main;
    private View anchor;

    @Test
    public void signPopupSignsInOnce() throws Exception {
        open();
        SignPopUtil.getInstance().init(main, anchor);
        // Passing latest() means a popup already open before init cannot satisfy the wait; only
        // one opened by init can.
        PopupWindow pop = shownAfter(latest());
        View v = pop.getContentView();
        assertEquals(7, ((RecyclerView) v.findViewById(R.id.rlv_sign)).getAdapter().getItemCount());
        TextView sign = v.findViewById(R.id.btn_sign);
        assertEquals("立即签到", sign.getText().toString());
        // The click sends the sign-in request and its reply comes asynchronously, so the day text
        // is polled for up to 5000 ms instead of being asserted at once.
        sign.performClick();
        TextView days = v.findViewById(R.id.tv_sign_date);
        TestApp.idleUntil(() -> "已连续签到1天".contentEquals(days.getText()), 5000);
        assertEquals("+1", ((TextView) v.findViewById(R.id.tv_sign_num)).getText().toString());
        assertEquals(View.VISIBLE, v.findViewById(R.id.rl_signed).getVisibility());
        shot(pop, "J37-sign");
        // Clicking rl_main must close the popup; the second init below depends on this one being
        // dismissed.
        v.findViewById(R.id.rl_main).performClick();
        assertFalse(pop.isShowing());

        // signed today: the plain entrance shows the signed state, the home entrance nothing
        SignPopUtil.getInstance().init(main, anchor);
        PopupWindow again = shownAfter(pop);
        assertEquals(View.VISIBLE, again.getContentView().findViewById(R.id.rl_signed).getVisibility());
        // After today's sign-in, initHome must open nothing: settle() lets its request be
        // answered, and the latest window must still be the same instance as again.
        SignPopUtil.getInstance().initHome(main, anchor);
        settle();
        assertSame(again, latest());
    }

    @Test
    public void levelUpShowsOnceReachedAndNoticeShowsSugar() throws Exception {
        open();
        // Taken before any news is read, so if latest() is still this window after settle(), init
        // opened no level-up popup.
        PopupWindow before = latest();
        UpLevelPopUtil.getInstance().init(main, anchor);
        settle();
        assertSame(before, latest());

        // ten news pages read: 20 sugar, the second level
        for (int i = 1; i <= 10; i++) {
            JSONObject jo = new JSONObject().put("access_token", App.getModel().getAccess_token()).put("news_id", "n" + i);
            // A one-element array lets the anonymous callback change a value that the lambda
            // polling below reads.
            int[] done = {0};
            EasyHttp.post("").upJson(MyApi.getInstance().generateMessage("Credit", "1005", jo)).execute(new SimpleCallBack<Object>() {
                @Override
                public void onSuccess(Object o) {
                    done[0]++;
                }
            });
            TestApp.idleUntil(() -> done[0] == 1, 5000);
        }
        UpLevelPopUtil.getInstance().init(main, anchor);
        // The level-up popup is told apart from the window that was latest before the reads, which
        // may be null.
        PopupWindow pop = shownAfter(before);
        View v = pop.getContentView();
        assertEquals("恭喜升级为白银会员", ((TextView) v.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("累计糖果20颗，已成为白银会员", ((TextView) v.findViewById(R.id.tv_content)).getText().toString());
        shot(pop, "J37-level-up");
        v.findViewById(R.id.btn_ok).performClick();
        assertFalse(pop.isShowing());

        UpLevelBean[] bean = {null};
        PopupModel.getInstance().PopUpLevel(new SimpleCallBack<UpLevelBean>() {
            @Override
            public void onSuccess(UpLevelBean b) {
                bean[0] = b;
            }
        });
        TestApp.idleUntil(() -> bean[0] != null, 5000);
        // The notice is filled from the level data fetched just above, so its count and level come
        // from the backend.
        NoticePopUtil.getInstance().showShare(main, anchor, bean[0]);
        // The level-up popup is now the latest, so any other window that is showing is the notice.
        PopupWindow notice = shownAfter(pop);
        View n = notice.getContentView();
        assertEquals("20", ((TextView) n.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("当前等级：白银会员", ((TextView) n.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, n.findViewById(R.id.button).getVisibility());
        assertEquals(View.GONE, n.findViewById(R.id.imageView2).getVisibility());
        n.findViewById(R.id.iv_close).performClick();
        assertFalse(notice.isShowing());
    }

    private void open() {
        TestApp.signIn("13800000037");
        // setup() takes the activity through create, start and resume, so its views exist before
        // the anchor is looked up.
        main = Robolectric.buildActivity(JMainActivity.class).setup().get();
        anchor = main.findViewById(android.R.id.tabhost);
    }

    private PopupWindow latest() {
        return shadowOf(app).getLatestPopupWindow();
    }

    private PopupWindow shownAfter(PopupWindow before) {
        // Both conditions are needed: a new window that is not yet showing, or an old one still
        // showing, must not end the wait.
        TestApp.idleUntil(() -> latest() != before && latest().isShowing(), 5000);
        return latest();
    }

    /** A later request answered: the replies of the earlier ones have come in. */
    private static void settle() throws Exception {
        boolean[] done = {false};
        PopupModel.getInstance().getSignInfo(new SimpleCallBack<SignPopResultBean>() {
            @Override
            public void onSuccess(SignPopResultBean b) {
                done[0] = true;
            }
        });
        TestApp.idleUntil(() -> done[0], 5000);
        // The short sleep and then the main-looper idle let replies that arrive just after this
        // one run their main-thread work, such as showing a popup, before the caller checks.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The popup's window drawn into target/screenshots/NAME.png (TestApp.screenshot draws the activity's only). */
    private static void shot(PopupWindow pop, String name) throws Exception {
        // Running pending main-thread work first lets layout and posted updates reach the popup
        // before it is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        // The root view of the content view is the popup's own window root, so the whole popup
        // window is drawn rather than the activity.
        TestApp.screenshot(pop.getContentView().getRootView(), name);
    }
}
