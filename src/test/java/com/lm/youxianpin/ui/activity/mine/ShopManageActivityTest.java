/*
 * Checks a pickup-point manager's order list, scanning and arrival confirmation, then the licences
 * screen. One member places two shipped pickup orders at points "1" and "2" through
 * MoneyTestHooks. A second member, who manages point 1, opens JMainActivity, switches to the mine
 * tab and enters shop management once its row appears. The test expects only the point-1 order. It
 * then checks that a permanent refusal of permissions stops the scan request, and that with
 * permissions granted a scanned order id opens the popup. Confirming arrival from the row's second
 * button and its dialog must turn the status into "待取货". Last, the licences activity must be
 * declared in the manifest and show its title.
 */
package com.lm.youxianpin.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.youxianpin.R;
import com.lm.youxianpin.TestApp;
import com.lm.youxianpin.ui.activity.home.JMainActivity;

import health.lm.com.component_base.scan.ScanUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import server.MoneyTestHooks;

/** J27: the pickup point's orders, a scanned pickup code, "arrived at station"; the licences screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShopManageActivityTest {

    @Test
    public void managerSeesOwnPointsOrdersScansAndConfirmsArrival() throws Exception {
        TestApp.signIn("13800000001");
        // The returned order id is kept to compare with the listed row and to feed the scanner
        // later.
        String order = MoneyTestHooks.shippedPickupOrder(TestApp.backend(), "13800000001", "1");
        // Its id is dropped: this order exists only to prove a manager does not see other points'
        // orders.
        MoneyTestHooks.shippedPickupOrder(TestApp.backend(), "13800000001", "2"); // another point's
        TestApp.signIn("13800000000"); // manages pickup point 1
        // setup() drives the activity through create, start and resume.
        JMainActivity main = Robolectric.buildActivity(JMainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("mine");
        // Idling lets the tab switch attach the mine fragment, so findFragmentByTag below returns
        // it with a view.
        shadowOf(Looper.getMainLooper()).idle();
        View mine = main.getSupportFragmentManager().findFragmentByTag("mine").getView();
        // The shop row is shown only after the mine page's data arrives, so the click waits for
        // it.
        TestApp.idleUntil(() -> mine.findViewById(R.id.ll_shop).getVisibility() == View.VISIBLE, 5000);
        mine.findViewById(R.id.ll_shop).performClick();
        ShopManageActivity shop = TestApp.next(main);
        TestApp.idleUntil(() -> shop.mPageAdapter.getData().size() > 0, 5000);
        // Exactly one row proves the point-2 order was filtered out.
        assertEquals(1, shop.mPageAdapter.getData().size());
        assertEquals(order, shop.mPageAdapter.getData().get(0).getId());
        TestApp.screenshot(shop, "j27-shop-manage");

        shop.findViewById(R.id.iv_right).performClick();
        TestApp.refusePermissions(shop); // refused for good: not asked again
        // null means no new permission request is pending after the permanent refusal.
        assertNull(TestApp.permissionRequest(shop));
        // Permissions are granted on the shadow application, so the next tap goes straight to
        // scanning.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        shop.findViewById(R.id.iv_right).performClick();
        // Feeds the order id to ScanUtil as if the camera had read it.
        ScanUtil.onScanned(order);
        assertTrue(shop.mPopWindow.isShowing());
        // dissmiss is the popup's own method name; the popup is closed before the list is used.
        shop.mPopWindow.dissmiss();

        RecyclerView rows = shop.findViewById(R.id.rv_list);
        // Row 0 is the only order listed; tv_btn2 is the button that leads to the arrival dialog.
        rows.getChildAt(0).findViewById(R.id.tv_btn2).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_right).performClick();
        // The status text changes only after the confirm request succeeds and the row is
        // refreshed.
        TestApp.idleUntil(() -> "待取货".equals(shop.mPageAdapter.getData().get(0).getStatus_text()), 5000);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), ZiZhiZhengZhaoActivity.class);
        // resolveActivity returns non-null only if the manifest declares the activity.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0)); // manifest entry
        // Built directly with an explicit intent, without going through any screen.
        ZiZhiZhengZhaoActivity licences = Robolectric.buildActivity(ZiZhiZhengZhaoActivity.class, open).setup().get();
        assertEquals("资质证照", ((TextView) licences.findViewById(R.id.tv_title)).getText().toString());
        TestApp.screenshot(licences, "j27-licences");
    }
}
