// Stand-in for RxTool (com.vondear.rxtool): clipboard copy over ClipboardManager.
package com.vondear.rxtool;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class RxClipboardTool {

    public static void copyText(Context context, CharSequence text) {
        ClipboardManager cm = (ClipboardManager) RxTool.context(context).getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
