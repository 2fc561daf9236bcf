// Stand-in for JPush (cn.jpush.android.api): a plain stand-in with no push service. The
// registration id is stable per app: derived from the package name.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {

    private static boolean debug;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        if (debug) {
            Log.d("JPushInterface", "init, registration id " + getRegistrationID(context));
        }
    }

    public static String getRegistrationID(Context context) {
        return UUID.nameUUIDFromBytes(context.getPackageName().getBytes()).toString()
                .replace("-", "").substring(0, 19);
    }
}
