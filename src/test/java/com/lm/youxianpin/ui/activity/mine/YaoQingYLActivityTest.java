/*
 * Checks the invite page's figures, its invitee paging and the sharing of its QR code. Six numbers
 * are invited through MoneyTestHooks.invite and each signs in once. The inviter then opens the
 * page from the mine tab of JMainActivity. The test waits for three reward entries, a first page
 * of five invitees and a QR image. It checks the count text, the accumulated amount and the masked
 * newest mobile, then taps for more and expects all six. The share goes through a dialog into
 * WeChat's SDK; success is seen in the SDK's log line starting with "sendReq" under its tag.
 */
package com.lm.youxianpin.ui.activity.mine;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import server.MoneyTestHooks;

/** J34: invite rules and figures, the invitee list paged by 5, the QR code and its share to WeChat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class YaoQingYLActivityTest {
    private static final String ME = "13800000006";

    @Test
    public void inviteesArePagedAndTheCodeIsShared() throws Exception {
        TestApp.signIn(ME);
        for (int i = 1; i <= 6; i++) { // six friends join through the invite page
            // Appending i to the prefix gives six distinct invitee numbers ending 1 to 6.
            MoneyTestHooks.invite(TestApp.backend(), ME, "1390000000" + i);
            TestApp.signIn("1390000000" + i);
        }
        // Signing the inviter in again makes the screens below run in the inviter's session.
        TestApp.signIn(ME);
        JMainActivity main = Robolectric.buildActivity(JMainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("mine");
        // Idling lets the mine fragment attach, so it has a view to click in.
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportFragmentManager().findFragmentByTag("mine").getView().findViewById(R.id.ll_yaoqing).performClick();
        YaoQingYLActivity invite = TestApp.next(main);
        // All three parts load separately: the reward rules, the first page of five invitees and
        // the QR image path. The test waits for all of them together.
        TestApp.idleUntil(() -> invite.rewardList.size() == 3 && invite.inviteList.size() == 5 && !invite.yaoQingMaImg.isEmpty(), 5000);
        assertEquals("6人", ((TextView) invite.findViewById(R.id.tv_yaoqing_size)).getText().toString());
        assertEquals("30.00元", ((TextView) invite.findViewById(R.id.tv_leiji)).getText().toString());
        // The number ending 6 was invited last, so it heads the list; its middle four digits are
        // masked.
        assertEquals("139****0006", invite.inviteList.get(0).getMobile()); // newest first
        TestApp.screenshot(invite, "j34-invite");
        tap(invite, R.id.tv_more);
        // The second page adds the one remaining invitee, for six in total.
        TestApp.idleUntil(() -> invite.inviteList.size() == 6, 5000);

        tap(invite, R.id.iv_yaoqing);
        // The dialog opened by the QR tap holds the share button tv_yaoqing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yaoqing).performClick();
        // the code picture is loaded and handed to WeChat's SDK, which refuses: no WeChat app here
        TestApp.idleUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.startsWith("sendReq")), 10000);
    }
}
