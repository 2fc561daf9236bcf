// Stand-in for RxTool (com.vondear.rxtool): string store over SharedPreferences.
package com.vondear.rxtool;

import android.content.Context;

public class RxSPTool {

    private static final String FILE = "rxtool_sp";

    public static void putString(Context context, String key, String value) {
        RxTool.context(context).getSharedPreferences(FILE, Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }
}
