// Stand-in for JPush (cn.jpush.android.service): the receiver of JPush operation results; only the
// callback this app overrides. Intent format: action "cn.jpush.android.intent.RECEIVE_MESSAGE"
// with extras "alias" (String), "sequence" (int) and "errorCode" (int, 0 = success) is an alias
// operation result and goes to onAliasOperatorResult. (Tapped notifications go to the app's own
// JPushReceiver: action "cn.jpush.android.intent.NOTIFICATION_OPENED", extra "cn.jpush.android.EXTRA".)
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            onAliasOperatorResult(context, new JPushMessage(intent.getStringExtra("alias"),
                    intent.getIntExtra("sequence", 0), intent.getIntExtra("errorCode", 0)));
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }
}
