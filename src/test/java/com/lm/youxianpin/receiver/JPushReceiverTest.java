/*
 * Drives the app's push handling through broadcasts under Robolectric and checks which screen a
 * tapped notification starts. The first test signs in, places an unpaid order through
 * OrderMessModel and waits for its PaymentEntity. It then sends NOTIFICATION_OPENED intents whose
 * JSON extra carries a type and an id: type 1 must start XTMessageActivity, and type 2 must start
 * OrderDetailsActivity for that order's id. After draining the queue of started activities, it
 * sends payloads that must start nothing. The second test sends an alias result and reads it back
 * from the log.
 */
package com.lm.youxianpin.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lm.youxianpin.R;
import com.lm.youxianpin.TestApp;
import com.lm.youxianpin.model.OrderMessModel;
import com.lm.youxianpin.ui.activity.mine.message.XTMessageActivity;
import com.lm.youxianpin.ui.activity.mine.order.OrderDetailsActivity;

import health.lm.com.component_base.pay.PaymentEntity;
import health.lm.com.network.callback.SimpleCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/** J36: a tapped push notification opens system messages (type 1) or its order (type 2), else nothing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class JPushReceiverTest {
    /**
     * The Robolectric application that receives the broadcasts; its shadow records every activity
     * they start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void tappedNotificationOpensMessagesOrItsOrder() throws Exception {
        TestApp.signIn("13800000036");
        // A one-element array lets the anonymous callback hand its result back to the test, which
        // waits on it a few lines down.
        PaymentEntity[] order = new PaymentEntity[1];
        // a pickup order of one good, left unpaid (WeChat Pay is a stand-in)
        OrderMessModel.getInstance().tiJiaoProductMess("1", "1-1", "1", "张三", "13800000036", "", "", "", "", "1", "", "",
                "", "2", "1", new SimpleCallBack<PaymentEntity>() {
                    @Override
                    public void onSuccess(PaymentEntity p) {
                        order[0] = p;
                    }
                });
        TestApp.idleUntil(() -> order[0] != null, 5000);

        // An empty id is enough for type 1, because the messages screen needs no order.
        tap("{\"id\":\"\",\"type\":1}");
        assertTrue(TestApp.next(app) instanceof XTMessageActivity);
        // The id comes from the order created above, so the details screen has a real order to
        // load.
        tap("{\"id\":\"" + order[0].getOrder_id() + "\",\"type\":2}");
        OrderDetailsActivity details = TestApp.next(app);
        assertEquals(order[0].getOrder_id(), details.getIntent().getStringExtra("order_id"));
        TextView sn = details.findViewById(R.id.tv_order_sn);
        // The screen's order number matching the created order's shows the details were loaded,
        // not just opened.
        TestApp.idleUntil(() -> order[0].getOrder_sn().contentEquals(sn.getText()), 5000);
        TestApp.screenshot(details, "J36-order-details");

        // other types, a payload without id, or another action open nothing
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // The queue was emptied just above, so the final null check sees only what these three
        // broadcasts start.
        tap("{\"id\":\"5\",\"type\":3}");
        tap("{\"type\":2}");
        // This carries the same payload as a valid tap but uses the received action instead of the
        // opened one.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").putExtra("cn.jpush.android.EXTRA", "{\"id\":\"5\",\"type\":2}"));
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity pops one intent at a time; null means none of the three
        // broadcasts started anything.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aliasResultReachesJPushMessage() {
        // The assertion checks only that the alias text reaches the log, not how errorCode 0 is
        // handled.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").putExtra("alias", "13800000036").putExtra("errorCode", 0));
        shadowOf(Looper.getMainLooper()).idle();
        // ShadowLog collects android.util.Log calls, so the first entry under the tag must carry
        // the alias.
        assertTrue(ShadowLog.getLogsForTag("Jpush别名").get(0).msg.contains("alias=13800000036"));
    }

    private void tap(String extra) {
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA", extra));
        // Broadcasts are delivered on the main looper, so idling it runs the receiver and any
        // activity start before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
