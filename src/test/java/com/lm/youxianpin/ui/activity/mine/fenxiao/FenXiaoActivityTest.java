/*
 * Follows commission from an invitee's orders through to a withdrawal. ME invites FRIEND, FRIEND
 * places eleven shipped pickup orders, and ME adds two payout accounts directly through MineModel.
 * The distribution home is opened from the mine tab through an ActivityController, so it can be
 * paused and resumed at the end. The test checks the available balance, the team and the QR
 * dialog, then the team and commission lists. On the withdraw screen it chooses the account,
 * checks the input filter, gets a refusal for too large an amount, then withdraws 20. Back on home
 * it checks the new balances and the withdrawal history row.
 */
package com.lm.youxianpin.ui.activity.mine.fenxiao;

import static com.lm.youxianpin.TestApp.tap;
import static com.lm.youxianpin.TestApp.text;
import static com.lm.youxianpin.TestApp.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TabHost;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.youxianpin.R;
import com.lm.youxianpin.TestApp;
import com.lm.youxianpin.model.MineModel;
import com.lm.youxianpin.ui.activity.home.JMainActivity;

import health.lm.com.network.callback.SimpleCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import server.MoneyTestHooks;

/** J29–J32: distribution home and its team, withdraw, withdrawal and commission histories. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FenXiaoActivityTest {
    private static final String ME = "13800000003";
    private static final String FRIEND = "13800000004";

    @Test
    public void commissionFromInviteeOrdersIsListedAndWithdrawn() throws Exception {
        TestApp.signIn(ME);
        MoneyTestHooks.invite(TestApp.backend(), ME, FRIEND);
        TestApp.signIn(FRIEND);
        // Eleven commissions of 4.90 give the 53.90 available balance the home screen must show.
        for (int i = 0; i < 11; i++) { // 11 orders of 49.00: 11 commissions of 4.90
            MoneyTestHooks.shippedPickupOrder(TestApp.backend(), FRIEND, "1");
        }
        TestApp.signIn(ME);
        for (String type : new String[]{"1", "2"}) { // a WeChat and an Alipay payout account
            // One-slot flag set by the callback, so each add can be awaited.
            boolean[] added = {false};
            MineModel.getInstance().addZhangHao("", type, "张三", "", "zs" + type, new SimpleCallBack<Object>() {
                @Override
                public void onSuccess(Object o) {
                    added[0] = true;
                }
            });
            // Each add is awaited before the next, so the type "1" account is created before the
            // type "2" one.
            TestApp.idleUntil(() -> added[0], 5000);
        }
        JMainActivity main = Robolectric.buildActivity(JMainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("mine");
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportFragmentManager().findFragmentByTag("mine").getView().findViewById(R.id.ll_yongjin).performClick();
        // The home activity is built from the intent main started, instead of TestApp.next, so its
        // controller is kept for the pause and resume below.
        ActivityController<FenXiaoActivity> home = Robolectric.buildActivity(FenXiaoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        FenXiaoActivity f = home.get();
        // 11 × 4.90 = 53.90; the QR image path must also have arrived before the dialog test.
        TestApp.idleUntil(() -> "53.90".equals(text(f, R.id.tv_keti_price)) && !f.yaoQingMaImg.isEmpty(), 5000);
        // One team member: the single invitee FRIEND.
        assertEquals("1人", text(f, R.id.tv_team_size));
        TestApp.screenshot(f, "j29-fenxiao");
        tap(f, R.id.iv_erweima);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        tap(f, R.id.ll_team);
        MyTeamActivity team = TestApp.next(f);
        TestApp.idleUntil(() -> team.list.size() == 1, 5000);
        // The team row shows FRIEND's number with its middle four digits masked.
        assertEquals("138****0004", team.list.get(0).getMobile());
        TestApp.screenshot(team, "j30-team");

        tap(f, R.id.tv_yongjin_minxi);
        YongJinMXActivity commissions = TestApp.next(f);
        TestApp.idleUntil(() -> commissions.mPageAdapter.getData().size() == 11, 5000); // two pages
        TestApp.screenshot(commissions, "j32-commissions");

        tap(f, R.id.tv_tixian);
        TiXianActivity withdraw = TestApp.next(f);
        TestApp.idleUntil(() -> withdraw.list.size() == 2, 5000);
        tap(withdraw, R.id.ll_zhanghao); // choose the Alipay account
        RecyclerView accounts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recyclerView);
        // Idling lets the popup's list lay out its rows, so getChildAt(1) exists. Row 1 is the
        // second account added, type "2".
        shadowOf(Looper.getMainLooper()).idle();
        accounts.getChildAt(1).performClick();
        withdraw.mPopWindow.dissmiss();
        // The account field shows the account, four spaces, then the holder's name.
        assertEquals("zs2    张三", text(withdraw, R.id.tv_zhanghao));
        tap(withdraw, R.id.tv_tixian);
        assertEquals("请输入提现金额", toast());
        EditText amount = withdraw.findViewById(R.id.et_money);
        // Characters are appended one by one, as typing would add them.
        for (char c : "60.001".toCharArray()) {
            amount.getText().append(c); // typed: a third decimal is refused
        }
        // "60.001" is cut to "60.00" because the third decimal is rejected.
        assertEquals("60.00", amount.getText().toString());
        tap(withdraw, R.id.tv_tixian);
        // 60.00 exceeds the 53.90 available, so the backend refuses and the screen stays open.
        TestApp.idleUntil(() -> "可提现佣金不足".equals(toast()), 5000);
        assertFalse(withdraw.isFinishing());
        // 20 is within 53.90, so this withdrawal succeeds and the screen finishes.
        amount.setText("20");
        TestApp.screenshot(withdraw, "j31-withdraw");
        tap(withdraw, R.id.tv_tixian);
        TestApp.idleUntil(withdraw::isFinishing, 5000);

        // The checks below rely on the home figures being fetched again after the resume.
        home.pause().resume(); // back on the distribution home
        // 53.90 − 20 = 33.90 stays available, and the 20.00 shows as being withdrawn.
        TestApp.idleUntil(() -> "33.90".equals(text(f, R.id.tv_keti_price)), 5000);
        assertEquals("20.00", text(f, R.id.tv_tixianzhong));
        tap(f, R.id.tv_tixian_mingxi);
        TiXianMXActivity withdrawals = TestApp.next(f);
        TestApp.idleUntil(() -> withdrawals.mPageAdapter.getData().size() == 1, 5000);
        // The history row names the chosen type "2" account, zs2.
        assertEquals("提现到支付宝 zs2", withdrawals.mPageAdapter.getData().get(0).getName());
        TestApp.screenshot(withdrawals, "j31-withdrawals");
    }
}
