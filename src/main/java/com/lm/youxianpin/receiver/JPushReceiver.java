/*
 * Handles JPush broadcasts: when a notification is opened, it reads the push's JSON extra and
 * routes by its type field. Type 1 opens the message screen through ARouter, type 2 opens the
 * order details for the carried id, and any other value does nothing.
 */
package com.lm.youxianpin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.youxianpin.ui.activity.mine.order.OrderDetailsActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Starts empty so a broadcast without extras skips routing; getString can still yield
        // null, hence the null check below.
        String extra = "";
        if (bundle != null) {
            extra = bundle.getString("cn.jpush.android.EXTRA");
        }
        if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            if (extra != null && !extra.equals("")) {
                // These defaults of type 0 and an empty id stand when parsing throws, so a
                // malformed extra, or one lacking id or type, opens nothing.
                int type = 0;
                String order_id = "";
                try {
                    JSONObject jsonObject = new JSONObject(extra);
                    Log.e("123123", jsonObject.toString());
                    if (jsonObject.getString("id") != null) {
                        order_id = jsonObject.getString("id");
                    }
                    type = jsonObject.getInt("type");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (type == 1) {
                    ARouter.getInstance().build("/entrance/XTMessageActivity").navigation();
                } else if (type == 2) {
                    Intent intent1 = new Intent(context, OrderDetailsActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("order_id", order_id);
                    intent1.putExtras(bundle1);
                    // Needed because the start comes from a receiver's Context rather than an
                    // Activity, so there is no existing task to join.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                }
            }
        }
    }
}
