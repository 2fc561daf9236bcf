package health.lm.com.network.request;

import android.os.Environment;
import android.os.Handler;

import health.lm.com.network.callback.DownloadProgressCallBack;
import health.lm.com.network.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into savePath/saveName, reporting progress (at most every 100 ms) on the main
 * thread.
 */
public class DownloadRequest {
    private final OkHttpClient client;
    private final String url;
    private final Handler mainHandler;
    private String savePath;
    private String saveName;

    public DownloadRequest(OkHttpClient client, String url, Handler mainHandler) {
        this.client = client;
        this.url = url;
        this.mainHandler = mainHandler;
    }

    /** "/sdcard" is the device's link to shared storage: it is resolved there (a host has no /sdcard). */
    public DownloadRequest savePath(String savePath) {
        if (savePath.equals("/sdcard") || savePath.startsWith("/sdcard/")) {
            savePath = Environment.getExternalStorageDirectory() + savePath.substring("/sdcard".length());
        }
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    public <T> void execute(final DownloadProgressCallBack<T> callBack) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            mainHandler.post(() -> callBack.onError(new ApiException(-1, "bad url: " + url)));
            return;
        }
        mainHandler.post(callBack::onStart);
        final File file = new File(savePath, saveName);
        client.newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callBack.onError(new ApiException(-1, e.toString())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = file.getParentFile();
                    if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    final long length = body.contentLength();
                    long read = 0;
                    long lastPost = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            read += n;
                            long now = System.currentTimeMillis();
                            if (now - lastPost >= 100) {
                                lastPost = now;
                                final long soFar = read;
                                mainHandler.post(() -> callBack.update(soFar, length, false));
                            }
                        }
                    }
                    final long total = read;
                    mainHandler.post(() -> {
                        // an empty file gets no progress call (callers divide by the length)
                        if (total > 0) {
                            callBack.update(total, total, true);
                        }
                        callBack.onComplete(file.getAbsolutePath());
                    });
                } catch (IOException e) {
                    file.delete();
                    mainHandler.post(() -> callBack.onError(new ApiException(-1, e.toString())));
                }
            }
        });
    }
}
