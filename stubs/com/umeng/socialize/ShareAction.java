// Stand-in for Umeng share (com.umeng.socialize): a plain stand-in with no network. share() keeps
// the last share in lastPlatform/lastMedia and reports onStart, then onResult, on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMMin;

public class ShareAction {

    public static SHARE_MEDIA lastPlatform;
    public static UMMin lastMedia;

    private UMMin media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMMin media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        lastPlatform = platform;
        lastMedia = media;
        Log.i("ShareAction", "share to " + platform + ": " + media);
        SHARE_MEDIA p = platform;
        UMShareListener l = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onStart(p);
            l.onResult(p);
        });
    }
}
