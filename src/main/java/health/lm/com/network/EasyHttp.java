package health.lm.com.network;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import health.lm.com.network.callback.FriendsMsgCallBack;
import health.lm.com.network.request.DownloadRequest;
import health.lm.com.network.request.PostRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

/**
 * Entry point of the app's network layer (OkHttp): JSON posts to the base URL and file downloads.
 * Replies are handed over on the main thread.
 */
public class EasyHttp {
    private static EasyHttp instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<FriendsMsgCallBack> friendsMsgs = new CopyOnWriteArrayList<>();
    private String baseUrl = "";

    public static void init(Application application) {
        instance = new EasyHttp();
    }

    public static EasyHttp getInstance() {
        if (instance == null) {
            instance = new EasyHttp();
        }
        return instance;
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /**
     * Kept for the callers; bodies are always sent as plain JSON.
     */
    public EasyHttp setEncrypt(boolean encrypt) {
        return this;
    }

    public void addFriendsMsg(FriendsMsgCallBack callBack) {
        friendsMsgs.add(callBack);
    }

    /**
     * url is relative to the base URL ("" posts to the base URL itself).
     */
    public static PostRequest post(String url) {
        EasyHttp http = getInstance();
        return new PostRequest(http.client, http.baseUrl + url, http.mainHandler, http.friendsMsgs);
    }

    public static DownloadRequest downLoad(String url) {
        EasyHttp http = getInstance();
        return new DownloadRequest(http.client, url, http.mainHandler);
    }
}
