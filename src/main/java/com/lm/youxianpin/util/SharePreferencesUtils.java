package com.lm.youxianpin.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lm.youxianpin.application.BaseApplication;

/**
 * App-wide text values (search history, last location) in the "share_data" preferences.
 * Callers cast what get returns, so it is typed Object.
 */
public class SharePreferencesUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        sp().edit().putString(key, String.valueOf(value)).apply();
    }

    public static Object get(String key, Object defaultValue) {
        return sp().getString(key, (String) defaultValue);
    }
}
