/*
 * Robolectric tests for the main activity's recipe tab. openRecipes signs in, opens tab 2 and
 * waits twice: first for the fragment's pager adapter, then for the first child list to fill. The
 * main test uses those shared fields to page the list, switch kinds, open a recipe detail, add its
 * ingredients to the cart and collect it, then find it in the member's collected recipes. The
 * second test only leaves the tab early and checks the cart tab stays selected.
 */
package com.lm.youxianpin.ui.fragment;

import static com.lm.youxianpin.TestApp.click;
import static com.lm.youxianpin.TestApp.latestToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;
import com.lm.youxianpin.R;
import com.lm.youxianpin.TestApp;
import com.lm.youxianpin.ui.activity.home.JMainActivity;
import com.lm.youxianpin.ui.activity.home.good.CaiPuDetailsActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** J10: recipes, the main window's 吃什么 tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChiShenMFragmentTest {
    private JMainActivity host;
    private FragmentTabHost tabs;
    private ChiShenMFragment recipes;
    private ChiFragment first;

    /** The main window on its 吃什么 tab, with the first kind's first page listed. */
    @Before
    public void openRecipes() {
        // Sign-in happens before the activity is built, so the first loads it makes are for this
        // member.
        TestApp.signIn("13900000101");
        host = Robolectric.buildActivity(JMainActivity.class).setup().get();
        tabs = host.findViewById(android.R.id.tabhost);
        // The fragment is added under tag "chi" only after this tab is chosen, so the lookup below
        // would find nothing without the click.
        click(tabs.getTabWidget().getChildTabViewAt(2));
        recipes = (ChiShenMFragment) host.getSupportFragmentManager().findFragmentByTag("chi");
        // The pager's adapter is set only when the recipe kinds have arrived, and the child list
        // fragments exist only after that.
        TestApp.idleUntil(() -> recipes.mVpViewPage.getAdapter() != null, 5000);
        first = (ChiFragment) recipes.getChildFragmentManager().getFragments().get(0);
        // Ten is the first page; the main test later waits for eleven once the next page is
        // appended.
        TestApp.idleUntil(() -> first.listMess.size() == 10, 5000);
    }

    @Test
    public void recipesListedCollectedAndBought() throws Exception {
        assertEquals(6, recipes.mVpViewPage.getAdapter().getCount());
        assertEquals("家常菜", recipes.mVpViewPage.getAdapter().getPageTitle(0));
        TestApp.screenshot(host, "j10-recipes");
        // Scrolling far past the end triggers the list's load of its next page; the 800 ms idle
        // lets the posted load run before the count is polled.
        first.mRvList.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        TestApp.idleUntil(() -> first.listMess.size() == 11, 5000);

        recipes.mVpViewPage.setCurrentItem(1);
        // Index 1 of the child fragments holds only once selecting page 1 has made the pager
        // create the second list.
        ChiFragment second = (ChiFragment) recipes.getChildFragmentManager().getFragments().get(1);
        TestApp.idleUntil(() -> second.listMess.size() == 3, 5000);
        assertEquals("蒜蓉西兰花", second.listMess.get(0).getTitle());

        // a recipe: its ingredients to the cart, and collected
        first.mRvList.scrollToPosition(0);
        // Scrolling back and idling lays out row 0 again; otherwise
        // findViewHolderForAdapterPosition(0) can return null once the list has been scrolled
        // away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        first.mRvList.findViewHolderForAdapterPosition(0).itemView.performClick();
        CaiPuDetailsActivity cook = TestApp.next(host);
        RecyclerView main = cook.findViewById(R.id.recyclerView1);
        // The detail list is waited on until two rows are laid out, because the cart button tapped
        // below sits in the second row.
        TestApp.idleUntil(() -> main.getChildCount() == 2, 5000);
        assertEquals("番茄炒蛋", ((TextView) cook.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("难度：简单", ((TextView) cook.findViewById(R.id.tv_nandu)).getText().toString());
        main.getChildAt(1).findViewById(R.id.iv_car).performClick();
        TestApp.idleUntil(() -> "已加入购物车".equals(latestToast()), 5000);
        click(cook.findViewById(R.id.ll_collection));
        ImageView heart = cook.findViewById(R.id.iv_collection);
        // The heart only switches to the clicked drawable after the collect request answers, so
        // its resource id is polled rather than checked at once.
        TestApp.idleUntil(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.mipmap.icon_xin_click, 5000);
        TestApp.screenshot(cook, "j10-recipe");

        // my recipes lists it and opens it again
        click(recipes.getView().findViewById(R.id.iv_collection));
        // The collection icon on the recipe tab's own view opened this screen, which lists the
        // recipe just collected.
        Activity mine = TestApp.next(host);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        TestApp.idleUntil(() -> list.getChildCount() == 1, 5000);
        assertEquals("番茄炒蛋", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        list.getChildAt(0).performClick();
        // Tapping the row passes the recipe's id on as the "cook_id" extra.
        assertEquals("101", shadowOf(mine).getNextStartedActivity().getStringExtra("cook_id"));
    }

    /** Issue 16: the list's refresh end, posted for 500 ms later, runs after the tab is left. */
    @Test
    public void cartSelectedBeforeTheRefreshEnds() {
        // Idling 600 ms outlasts the 500 ms delay, so the posted refresh end runs while the cart
        // tab (tag "gouwuche") is showing. The test passes only if that late callback leaves the
        // tab selection alone.
        click(tabs.getTabWidget().getChildTabViewAt(3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("gouwuche", tabs.getCurrentTabTag());
    }
}
