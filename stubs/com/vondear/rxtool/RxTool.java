// Stand-in for RxTool (com.vondear.rxtool): only the members this app calls.
package com.vondear.rxtool;

import android.content.Context;

public class RxTool {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** The context given to init, or the caller's own when init has not run. */
    static Context context(Context fallback) {
        return context != null ? context : fallback.getApplicationContext();
    }
}
