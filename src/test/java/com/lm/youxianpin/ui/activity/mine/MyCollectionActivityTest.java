/*
 * A Robolectric journey through the collection list. Twelve goods are collected one at a time
 * through HomeModel, and then the list is opened from the Mine page. The test checks paging by 10
 * and newest-first order, and that a row starts the details screen with its goods_id. In manage
 * mode it checks the empty-selection toast and uncollecting one chosen row, after which the list
 * reloads from page 1.
 */
package com.lm.youxianpin.ui.activity.mine;

import static com.lm.youxianpin.TestApp.click;
import static com.lm.youxianpin.TestApp.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.youxianpin.R;
import com.lm.youxianpin.TestApp;
import com.lm.youxianpin.model.HomeModel;
import com.lm.youxianpin.ui.activity.home.good.GoodDetailsActivity;
import com.lm.youxianpin.ui.fragment.MineFragmentTest;

import health.lm.com.network.callback.SimpleCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** J24: collected goods paged by 10; a row opens its good; manage mode uncollects the chosen rows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyCollectionActivityTest {

    @Test
    public void listsPagedOpensAndUncollects() throws Exception {
        TestApp.signIn("13800000024");
        // One flag is reused for all twelve calls: it is reset before each call and awaited after
        // it, so the goods are collected strictly in id order.
        boolean[] done = new boolean[1];
        // collected one by one, as GoodDetailsActivity does: the newest (12) comes first
        for (int id = 1; id <= 12; id++) {
            done[0] = false;
            HomeModel.getInstance().collectionGood(String.valueOf(id), "1", new SimpleCallBack<Object>() {
                @Override
                public void onSuccess(Object o) {
                    done[0] = true;
                }
            });
            TestApp.idleUntil(() -> done[0], 5000);
        }
        Activity main = MineFragmentTest.openMine("13800000024");
        click(main.findViewById(R.id.ll_collection));
        MyCollectionActivity collection = TestApp.next(main);
        RecyclerView list = collection.findViewById(R.id.recyclerView);
        // The first page holds 10; scrolling to its last row loads a second page of 2, making 12,
        // with the newest (12) first.
        TestApp.idleUntil(() -> collection.mPageAdapter.getData().size() == 10, 5000);
        TestApp.screenshot(collection, "J24-collection");
        list.scrollToPosition(9);
        TestApp.idleUntil(() -> collection.mPageAdapter.getData().size() == 12, 5000);
        assertEquals("12", collection.mPageAdapter.getData().get(0).getGoods_id());

        // Clicking row 9 starts the details screen with that row's goods_id.
        click(list.findViewHolderForAdapterPosition(9).itemView);
        Intent good = shadowOf(collection).getNextStartedActivity();
        assertEquals(GoodDetailsActivity.class.getName(), good.getComponent().getClassName());
        assertEquals(collection.mPageAdapter.getData().get(9).getGoods_id(), good.getStringExtra("goods_id"));

        // In manage mode, settling with nothing selected toasts 请选择商品.
        click(collection.findViewById(R.id.tv_right)); // 管理
        click(collection.findViewById(R.id.tv_jiesuan));
        assertEquals("请选择商品", toast());
        list.scrollToPosition(0);
        TestApp.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null, 5000);
        // Selecting row 0 (good 12) makes the button count 1, and confirming the dialog's tv_right
        // uncollects it.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("取消收藏( 1 )", ((TextView) collection.findViewById(R.id.tv_jiesuan)).getText().toString());
        click(collection.findViewById(R.id.tv_jiesuan));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        // After the reload 11 goods remain, and the list restarts at page 1, so good 11 is first
        // and 10 rows are shown.
        TestApp.idleUntil(() -> "11".equals(collection.mPageAdapter.getData().get(0).getGoods_id()), 5000);
        assertEquals(10, collection.mPageAdapter.getData().size()); // page 1 again
    }
}
