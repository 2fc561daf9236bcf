package com.lm.youxianpin.ui.activity.mine.order;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.lm.youxianpin.R;
import com.lm.youxianpin.TestApp;
import com.lm.youxianpin.bean.WuLiuListBean;
import com.lm.youxianpin.model.OrderMessModel;
import com.lm.youxianpin.ui.activity.home.JMainActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import health.lm.com.component_base.base.adapter.BaseFragmentAdapter;
import health.lm.com.component_base.pay.PaymentEntity;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps shared by the after-purchase tests (J17–J20). */
public final class Orders {
    public static final String BUYER = "13800000031";

    /**
     * Two tomatoes (good 1, 4.90 each) submitted as SubOrderActivity submits them (Order/1003): delivered, or
     * picked up at point 1. Pay type "1" (WeChat Pay, a stand-in) leaves the order unpaid; "0" pays from the balance.
     */
    public static PaymentEntity buy(boolean pickup, String payType) {
        PaymentEntity[] placed = new PaymentEntity[1];
        OrderMessModel.getInstance().tiJiaoProductMess("1", "1-1", "2", "王芳", BUYER, "", "李雷", BUYER,
                "上海市黄浦区南京东路1号", payType, "31.2381", "121.4840", "", pickup ? "2" : "1", pickup ? "1" : "",
                new SimpleCallBack<PaymentEntity>() {
                    @Override
                    public void onSuccess(PaymentEntity p) {
                        placed[0] = p;
                    }
                });
        TestApp.idleUntil(() -> placed[0] != null, 5000);
        return placed[0];
    }

    /** The newest step of an order's logistics (Order/1018). */
    public static String lastStep(String orderId) {
        WuLiuListBean[] steps = new WuLiuListBean[1];
        OrderMessModel.getInstance().wuliuList(orderId, new SimpleCallBack<WuLiuListBean>() {
            @Override
            public void onSuccess(WuLiuListBean b) {
                steps[0] = b;
            }
        });
        TestApp.idleUntil(() -> steps[0] != null, 5000);
        return steps[0].getList().get(0).getStatus_text();
    }

    /** Sends a model call whose reply carries no data and waits for its success. */
    public static void send(Consumer<SimpleCallBack<Object>> call) {
        Object[] reply = new Object[1];
        call.accept(new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                reply[0] = "ok";
            }

            @Override
            public void onError(ApiException e) {
                reply[0] = e;
            }
        });
        TestApp.idleUntil(() -> reply[0] != null, 5000);
        if (reply[0] instanceof ApiException) throw new AssertionError(((ApiException) reply[0]).getMessage());
    }

    /** My orders, opened from the mine tab's entry (tv_order_more, rl_daishouhuo ...). */
    public static OrderListActivity openList(int entry) {
        JMainActivity main = Robolectric.buildActivity(JMainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("mine");
        TestApp.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("mine") != null, 5000);
        main.getSupportFragmentManager().findFragmentByTag("mine").getView().findViewById(entry).performClick();
        return TestApp.next(main);
    }

    /** Selects tab i (0 all, 1 to pay, 2 to receive, 3 to review, 4 after-sale), which reloads it 500 ms later; its list. */
    public static RecyclerView tab(OrderListActivity list, int i) {
        ((XTabLayout) list.findViewById(R.id.tab_news)).getTabAt(i).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View page = ((BaseFragmentAdapter) ((ViewPager) list.findViewById(R.id.vp_viewPage)).getAdapter()).getItem(i).getView();
        return page.findViewById(R.id.recyclerView);
    }

    /** The text of view id in row i of a list, or null while the row is not shown (or is the empty view). */
    public static String text(RecyclerView rows, int i, int id) {
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
        TextView view = row == null ? null : row.itemView.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** Row i of a list, once it is laid out. */
    public static View row(RecyclerView rows, int i) {
        TestApp.idleUntil(() -> rows.findViewHolderForAdapterPosition(i) != null, 5000);
        return rows.findViewHolderForAdapterPosition(i).itemView;
    }

    public static void click(RecyclerView rows, int i, int id) {
        row(rows, i).findViewById(id).performClick();
    }

    /**
     * Taps the photo grid's add cell and answers PictureSelector's request as its gallery would: one
     * photo, compressed.
     */
    public static void pickPhoto(Activity a, RecyclerView grid) throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        row(grid, 0).performClick();
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        File photo = new File(a.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF4CAF50);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        media.setCompressed(true);
        media.setMimeType("image/png");
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        TestApp.idleUntil(() -> grid.getChildCount() == 2 // the photo, shown, and the add cell
                && ((ImageView) grid.getChildAt(0).findViewById(R.id.iv_img)).getDrawable() != null, 10000);
    }

    /** The content of the popup shown last (a CustomPopWindow). */
    public static View popup() {
        PopupWindow p = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p.getContentView();
    }
}
