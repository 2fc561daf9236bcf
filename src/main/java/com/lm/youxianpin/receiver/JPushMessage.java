/*
 * Receives JPush operation callbacks and, for alias operations, logs the returned message at error
 * level before passing it on to the base receiver.
 */
package com.lm.youxianpin.receiver;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushMessage extends JPushMessageReceiver {

    @Override
    public void onAliasOperatorResult(Context context, cn.jpush.android.api.JPushMessage jPushMessage) {
        Log.e("Jpush别名", jPushMessage.toString());
        super.onAliasOperatorResult(context, jPushMessage);
    }

}
