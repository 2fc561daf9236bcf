/*
 * Checks payout account management as reached from the withdraw screen. A member with no accounts
 * is told to add one. The management screen is opened through a kept ActivityController so it can
 * be resumed later. A bank card is added first, with each missing field refused in turn; then one
 * account of each of the other two kinds is added. After resume the list must hold three accounts
 * in the expected type order. Deleting the ticked first row through the confirm dialog must leave
 * the other two. types turns the list into a comma-joined string of type codes for comparison.
 */
package com.lm.youxianpin.ui.activity.mine.fenxiao;

import static com.lm.youxianpin.TestApp.tap;
import static com.lm.youxianpin.TestApp.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.youxianpin.R;
import com.lm.youxianpin.TestApp;
import com.lm.youxianpin.bean.ZhangHaoListBean;
import com.lm.youxianpin.ui.activity.home.JMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** J33: payout accounts, reached from the withdraw screen: add one of each kind (refusals first), delete. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ZhangHaoTest {

    @Test
    public void accountsOfEachKindAreAddedListedAndDeleted() throws Exception {
        TestApp.signIn("13800000005");
        JMainActivity main = Robolectric.buildActivity(JMainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("mine");
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportFragmentManager().findFragmentByTag("mine").getView().findViewById(R.id.ll_yongjin).performClick();
        FenXiaoActivity home = TestApp.next(main);
        // tv_tixian on the home screen opens the withdraw screen.
        tap(home, R.id.tv_tixian);
        TiXianActivity withdraw = TestApp.next(home);
        tap(withdraw, R.id.tv_tixian);
        // With no payout account saved yet, withdrawing is refused with this toast.
        assertEquals("请添加一个收款账号", toast());
        tap(withdraw, R.id.tv_right);
        // Built from the intent withdraw started, so the controller is kept for the pause and
        // resume below.
        ActivityController<ZhangHaoGuanliActivity> manage = Robolectric.buildActivity(ZhangHaoGuanliActivity.class,
                shadowOf(withdraw).getNextStartedActivity()).setup();
        ZhangHaoGuanliActivity accounts = manage.get();

        tap(accounts, R.id.iv_right);
        AddZhangHaoActivity add = TestApp.next(accounts);
        // The fields are checked in a fixed order: account, then real name, then, for a bank card,
        // the bank name. Each toast appears only once the fields before it are filled.
        tap(add, R.id.tv_sure);
        assertEquals("请输入账号", toast());
        ((EditText) add.findViewById(R.id.et_zhanghao)).setText("6222000011112222");
        tap(add, R.id.tv_sure);
        assertEquals("请输入真实姓名", toast());
        ((EditText) add.findViewById(R.id.et_name)).setText("张三");
        // rb3 is the bank-card kind; choosing it makes the bank-name row ll_yinhang visible.
        tap(add, R.id.rb3); // bank card: its bank name is asked for
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_yinhang).getVisibility());
        tap(add, R.id.tv_sure);
        assertEquals("请输入银行名称", toast());
        ((EditText) add.findViewById(R.id.et_kaihuhang)).setText("招商银行");
        tap(add, R.id.tv_sure);
        // A valid save finishes the add screen.
        TestApp.idleUntil(add::isFinishing, 5000);
        for (int kind : new int[]{R.id.rb1, R.id.rb2}) { // Alipay, WeChat
            tap(accounts, R.id.iv_right);
            AddZhangHaoActivity next = TestApp.next(accounts);
            // The kind is chosen before the fields are filled; no bank name is needed for these
            // two kinds.
            tap(next, kind);
            ((EditText) next.findViewById(R.id.et_zhanghao)).setText(kind == R.id.rb1 ? "zs@alipay.com" : "zs_wechat");
            ((EditText) next.findViewById(R.id.et_name)).setText("张三");
            tap(next, R.id.tv_sure);
            TestApp.idleUntil(next::isFinishing, 5000);
        }

        // Pausing and resuming stands in for returning to the list, which the wait below needs
        // refreshed.
        manage.pause().resume(); // back on the list
        TestApp.idleUntil(() -> accounts.list.size() == 3, 5000);
        // In list order the bank card, type "3", comes first, so row 0 below is that card.
        assertEquals("3,2,1", types(accounts));
        TestApp.screenshot(accounts, "j33-accounts");
        // Idling lets the RecyclerView lay out its rows, so getChildAt(0) exists.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) accounts.findViewById(R.id.recyclerView)).getChildAt(0).performClick(); // tick the bank card
        // tv_delete removes the ticked account after the dialog's tv_right confirms it.
        tap(accounts, R.id.tv_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        TestApp.idleUntil(() -> accounts.list.size() == 2, 5000);
        // Only the bank card is gone; the other two keep their order.
        assertEquals("2,1", types(accounts));
    }

    /**
     * Joins each account's type code with commas: a comma goes before every entry except the
     * first, and an empty list gives "".
     */
    private static String types(ZhangHaoGuanliActivity accounts) {
        StringBuilder sb = new StringBuilder();
        for (ZhangHaoListBean.ListBean a : accounts.list) {
            sb.append(sb.length() > 0 ? "," : "").append(a.getType());
        }
        return sb.toString();
    }
}
