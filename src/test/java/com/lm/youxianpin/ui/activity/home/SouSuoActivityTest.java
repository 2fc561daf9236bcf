/*
 * Tests search, from the home tab's search bar through to the results. Before each test a user
 * signs in and a main screen is built. openSearch taps the bar and waits for six hot words; search
 * types a word, taps search and returns the results screen. Results come ten to a page, and the
 * shared query matches thirteen goods, so scrolling to the end loads a second page of three. The
 * tests cover sorting by sales and by price, the price arrow's direction across taps, the tall
 * image kept only on the first row while holders are recycled, and an empty query, a query with no
 * match and the history grid.
 */
package com.lm.youxianpin.ui.activity.home;

import static com.lm.youxianpin.TestApp.click;
import static com.lm.youxianpin.TestApp.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lm.youxianpin.R;
import com.lm.youxianpin.TestApp;
import com.lm.youxianpin.bean.GoodListBean;
import com.lm.youxianpin.ui.activity.home.good.GoodDetailsActivity;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** J7: search from the home's search bar; results sorted and paged. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SouSuoActivityTest {
    /**
     * A fresh main screen is built before each test by signIn.
     */
    private JMainActivity main;

    @Before
    public void signIn() {
        TestApp.signIn("13900000071");
        main = Robolectric.buildActivity(JMainActivity.class).setup().get();
    }

    private SouSuoActivity openSearch() {
        click(main.getSupportFragmentManager().findFragmentByTag("home").getView().findViewById(R.id.ll_sousuo1));
        SouSuoActivity s = TestApp.next(main);
        // Six hot-search words loaded means the screen is ready, and the callers rely on this wait
        // before typing.
        TestApp.idleUntil(() -> s.remenList.size() == 6, 5000);
        return s;
    }

    private GoodMoreSearchActivity search(SouSuoActivity s, String word) {
        // This replaces the word the field was filled with when the screen opened.
        s.search_edit.setText(word);
        click(s.findViewById(R.id.tv_sousuo));
        // The results screen is the activity the search tap starts.
        return TestApp.next(s);
    }

    @Test
    public void searchListsMatchesSortedAndPaged() throws Exception {
        SouSuoActivity s = openSearch();
        assertEquals("草莓", s.search_edit.getText().toString());
        TestApp.screenshot(s, "j7-search");
        GoodMoreSearchActivity found = search(s, "鲜");
        // The first page holds ten rows.
        TestApp.idleUntil(() -> found.listMess.size() == 10, 5000);
        // A large scroll reaches the last row, whose binding asks for the next page: 10 + 3 = 13
        // rows in the adapter.
        found.mRvList.scrollBy(0, 100000);
        TestApp.idleUntil(() -> found.mPageAdapter.getData().size() == 13, 5000);
        // This brings row 12, the last one, on screen so its holder exists before it is clicked.
        found.mRvList.scrollToPosition(12);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, which is why
        // the scroll and idle come first.
        found.mRvList.findViewHolderForAdapterPosition(12).itemView.performClick();
        GoodDetailsActivity last = TestApp.next(found);
        assertEquals("36", last.getIntent().getStringExtra("goods_id"));

        // back at the top, so a new sort's first page binds no row that asks for the next page
        found.mRvList.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Sorting by sales puts the top-selling match first.
        click(found.tv_xiaoliang);
        TestApp.idleUntil(() -> "鲜牛奶".equals(found.listMess.get(0).getTitle()), 5000);
        found.mRvList.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TestApp.screenshot(found, "j7-results");
        // The first price tap sorts ascending; sorted(…, 1) checks that no price falls.
        click(found.rl_price);
        TestApp.idleUntil(() -> "新鲜胡萝卜".equals(found.listMess.get(0).getTitle()), 5000);
        assertTrue(sorted(found.listMess, 1));
        // The second tap flips to descending, so the wait needs the cheapest good gone from the
        // top and the prices non-increasing.
        click(found.rl_price);
        TestApp.idleUntil(() -> !"新鲜胡萝卜".equals(found.listMess.get(0).getTitle()) && sorted(found.listMess, -1), 5000);
    }

    /** Each price tap sorts as its arrow then points: up, down, up; back from sales it keeps the last direction. */
    @Test
    public void priceTabSortsAsItsArrowPoints() {
        GoodMoreSearchActivity found = search(openSearch(), "鲜");
        TestApp.idleUntil(() -> found.listMess.size() == 10, 5000);
        // The taps go ascending, then descending, then ascending again, each waited on through the
        // first row's title.
        click(found.rl_price);
        TestApp.idleUntil(() -> "新鲜胡萝卜".equals(found.listMess.get(0).getTitle()), 5000);
        click(found.rl_price);
        TestApp.idleUntil(() -> "澳洲谷饲牛排".equals(found.listMess.get(0).getTitle()), 5000);
        click(found.rl_price);
        TestApp.idleUntil(() -> "新鲜胡萝卜".equals(found.listMess.get(0).getTitle()), 5000);
        assertTrue(sorted(found.listMess, 1));

        // This leaves the price tab descending before switching to sales.
        click(found.rl_price);
        TestApp.idleUntil(() -> "澳洲谷饲牛排".equals(found.listMess.get(0).getTitle()), 5000);
        click(found.tv_xiaoliang);
        TestApp.idleUntil(() -> "鲜牛奶".equals(found.listMess.get(0).getTitle()), 5000);
        // Back from sales, the price tab resumes descending instead of starting a fresh ascending
        // sort.
        click(found.rl_price);
        TestApp.idleUntil(() -> "澳洲谷饲牛排".equals(found.listMess.get(0).getTitle()), 5000);
        assertTrue(sorted(found.listMess, -1));
    }

    /** Only the first result has the tall image, also on rows whose holders were bound to it before. */
    @Test
    public void onlyTheFirstResultHasTheTallImage() {
        GoodMoreSearchActivity found = search(openSearch(), "鲜");
        TestApp.idleUntil(() -> found.listMess.size() == 10, 5000);
        // This loads the second page, so all 13 rows exist before the scrolling.
        found.mRvList.scrollBy(0, 100000);
        TestApp.idleUntil(() -> found.mPageAdapter.getData().size() == 13, 5000);
        // back to the top and down again, a little at a time, so the rows' holders are bound to other rows
        for (int step = 0; step < 30; step++) {
            // The first 15 steps scroll up 4500 px in all, and the last 15 scroll back down.
            found.mRvList.scrollBy(0, step < 15 ? -300 : 300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Positions 1 to 12 cover every row except the first.
            for (int i = 1; i < 13; i++) {
                RecyclerView.ViewHolder row = found.mRvList.findViewHolderForAdapterPosition(i);
                // Rows that are off screen give null and are skipped; at xhdpi's density of 2, 160
                // dp is 160 × 2 = 320 px.
                if (row != null) assertEquals(320, row.itemView.findViewById(R.id.iv_img).getLayoutParams().height); // 160dp
            }
        }
    }

    /**
     * Checks price order: direction 1 for non-decreasing, -1 for non-increasing, and equal
     * neighbours pass. For example, 3.5 followed by 2.0 with direction 1 gives a step of -1.5, so
     * the method returns false.
     */
    private static boolean sorted(List<GoodListBean.DataBean> rows, int direction) {
        for (int i = 1; i < rows.size(); i++) {
            // Prices come as strings, so each one is parsed; a non-numeric price would make
            // parseDouble throw.
            double step = Double.parseDouble(rows.get(i).getPrice()) - Double.parseDouble(rows.get(i - 1).getPrice());
            if (step * direction < 0) return false;
        }
        // An empty list or a one-row list counts as sorted.
        return true;
    }

    @Test
    public void emptyQueryIsRefusedHistoryKeptOnceNoMatchSaidSo() {
        SouSuoActivity s = openSearch();
        // This clears the word the field was filled with.
        s.search_edit.setText("");
        click(s.findViewById(R.id.tv_sousuo));
        assertEquals("请输入商品名称", latestToast());
        // A refused search stays on the search screen.
        assertFalse(s.isFinishing());

        GoodMoreSearchActivity none = search(s, "榴莲");
        // An item count of 1 while listMess is empty is the single no-match row.
        TestApp.idleUntil(() -> none.mPageAdapter.getItemCount() == 1, 5000);
        assertTrue(none.listMess.isEmpty());
        // The same word is searched a second time from a new search screen.
        search(openSearch(), "榴莲");
        SouSuoActivity again = openSearch();
        // Two searches for one word leave a single history entry.
        assertEquals(1, again.history_gridView.getChildCount());
        assertEquals("榴莲", ((TextView) again.history_gridView.getChildAt(0)).getText().toString());
    }
}
