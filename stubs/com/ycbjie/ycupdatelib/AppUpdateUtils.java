// Stand-in for YCUpdate (com.ycbjie.ycupdatelib): only the members this app calls.
package com.ycbjie.ycupdatelib;

public class AppUpdateUtils {

    /** Folder, under the app's files dir, the apk is saved in. */
    public static String APP_UPDATE_DOWN_APK_PATH = "downApk";
}
