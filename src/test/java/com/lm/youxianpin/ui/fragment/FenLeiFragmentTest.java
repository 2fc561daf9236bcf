/*
 * Two Robolectric tests of goods lists by category; each signs in its own member before building
 * the main activity. The first opens tab 1 and waits for the right-hand goods list of the default
 * type. It then pages that list, picks another type on the left and checks the selection flags
 * move. It also checks that the banner and search bar start their screens, and that a cart add
 * from the list shows as a count on the good's detail page. The second reaches GoodMoreActivity
 * from the home type grid, pages it and filters it by keyword, reading rows through
 * MainFragmentTest.rows.
 */
package com.lm.youxianpin.ui.fragment;

import static com.lm.youxianpin.TestApp.click;
import static com.lm.youxianpin.TestApp.latestToast;
import static com.lm.youxianpin.ui.fragment.MainFragmentTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;
import com.lm.youxianpin.R;
import com.lm.youxianpin.TestApp;
import com.lm.youxianpin.bean.GoodListBean;
import com.lm.youxianpin.ui.activity.home.GoodMoreActivity;
import com.lm.youxianpin.ui.activity.home.JMainActivity;
import com.lm.youxianpin.ui.activity.home.SouSuoActivity;
import com.lm.youxianpin.ui.activity.home.good.GoodDetailsActivity;
import com.lm.youxianpin.ui.jsweb.NewWebViewActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** J6: the categories tab and the goods list of a category. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FenLeiFragmentTest {

    @Test
    public void categoriesListTheChosenTypesGoods() throws Exception {
        TestApp.signIn("13900000061");
        JMainActivity main = Robolectric.buildActivity(JMainActivity.class).setup().get();
        click(((FragmentTabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(1));
        FenLeiFragment types = (FenLeiFragment) main.getSupportFragmentManager().findFragmentByTag("fenlei");
        // Ten goods make the first page of the default type; the left list has eight types, and
        // only the first starts selected.
        TestApp.idleUntil(() -> types.listRight.size() == 10, 5000);
        assertEquals(8, types.listLeft.size());
        assertTrue(types.listLeft.get(0).getSelect());
        TestApp.screenshot(main, "j6-categories");

        // scrolled to the end, the next page of the type follows
        types.recyclerView_right.scrollBy(0, 100000);
        // After the far scroll, idling lets the load of the next page run, so the right list grows
        // from 10 to 11.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        TestApp.idleUntil(() -> types.listRight.size() == 11, 5000);

        // Picking the second type replaces the right list instead of appending, so the count falls
        // from 11 to that type's 5 goods.
        types.recyclerView_left.getChildAt(1).performClick();
        TestApp.idleUntil(() -> types.listRight.size() == 5, 5000);
        assertEquals("丹东红颜草莓", types.listRight.get(0).getTitle());
        assertFalse(types.listLeft.get(0).getSelect());
        assertTrue(types.listLeft.get(1).getSelect());

        types.banner.getChildAt(0).performClick();
        // getNextStartedActivity removes the intent it returns, so the search assertion below sees
        // only the intent that the search bar tap started.
        assertEquals(NewWebViewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(types.getView().findViewById(R.id.ll_sousuo1));
        assertEquals(SouSuoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // added to the cart from the list, the good's page counts it
        RecyclerView right = types.recyclerView_right;
        // The cart add on the first good is confirmed by its toast before the good's page is
        // opened.
        right.getChildAt(0).findViewById(R.id.iv_add_car).performClick();
        TestApp.idleUntil(() -> "已加入购物车".equals(latestToast()), 5000);
        right.getChildAt(0).performClick();
        GoodDetailsActivity details = TestApp.next(main);
        TextView count = details.findViewById(R.id.tv_red1);
        // The detail page's cart badge reads 1 because this member's only cart add was the one
        // just made.
        TestApp.idleUntil(() -> "1".equals(count.getText().toString()), 5000);
    }

    @Test
    public void goodMoreListPagesAndSearchesWithinItsCategory() {
        TestApp.signIn("13900000062");
        JMainActivity main = Robolectric.buildActivity(JMainActivity.class).setup().get();
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        TestApp.idleUntil(() -> home.listType.size() > 0, 5000);
        // performItemClick with the first child, position 0 and id 0 stands for a tap on the first
        // type cell.
        home.gridView.performItemClick(home.gridView.getChildAt(0), 0, 0);
        GoodMoreActivity more = TestApp.next(main);
        TestApp.idleUntil(() -> rows(more).size() == 10, 5000);
        ((RecyclerView) more.findViewById(R.id.rv_list)).scrollBy(0, 100000);
        // The far scroll appends the next page, so the rows grow from 10 to 11.
        TestApp.idleUntil(() -> rows(more).size() == 11, 5000);

        EditText search = more.findViewById(R.id.et_search);
        search.setText("菇");
        // Only the key-up of Enter is sent; the search runs on it and replaces the rows with the
        // single match.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        TestApp.idleUntil(() -> rows(more).size() == 1, 5000);
        assertEquals("鲜香菇", ((GoodListBean.DataBean) rows(more).get(0)).getTitle());
    }
}
