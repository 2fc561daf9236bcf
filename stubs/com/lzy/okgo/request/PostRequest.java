// Stand-in for OkGo (com.lzy.okgo): a POST with form fields and files, sent by OkHttp.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private Object tag;
    private boolean multipart;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, List<File>> files = new LinkedHashMap<>();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** A null value is left out. */
    public PostRequest<T> params(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
        return this;
    }

    public PostRequest<T> addFileParams(String key, List<File> fileList) {
        if (!files.containsKey(key)) {
            files.put(key, new ArrayList<>());
        }
        files.get(key).addAll(fileList);
        return this;
    }

    public PostRequest<T> isMultipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    /** Sends the request in the background; the callback runs on the main thread. */
    public void execute(StringCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(target()).tag(tag).post(body()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Response<String> r = new Response<>(-1, e.toString(), null);
                main.post(() -> callback.onError(r));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                String text = response.body() != null ? response.body().string() : null;
                if (response.isSuccessful()) {
                    Response<String> r = new Response<>(response.code(), response.message(), text);
                    main.post(() -> callback.onSuccess(r));
                } else {
                    // Every non-2xx code goes to onError with a null body here, while OkGo sends
                    // only 404 and 5xx codes to onError and passes the body of other codes to
                    // onSuccess.
                    Response<String> r = new Response<>(response.code(), response.message(), null);
                    main.post(() -> callback.onError(r));
                }
                response.close();
            }
        });
    }

    // The app's upload URLs name its own backend host; the api.url setting (the one the app's
    // base URL follows) points them at that server instead, keeping path and query.
    private HttpUrl target() {
        HttpUrl target = HttpUrl.get(url);
        String base = System.getProperty("api.url");
        if (base != null && !base.isEmpty()) {
            HttpUrl b = HttpUrl.get(base);
            target = target.newBuilder().scheme(b.scheme()).host(b.host()).port(b.port()).build();
        }
        return target;
    }

    private RequestBody body() {
        if (!multipart && files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.addFormDataPart(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, List<File>> e : files.entrySet()) {
            for (File f : e.getValue()) {
                String type = URLConnection.guessContentTypeFromName(f.getName());
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                form.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(mediaType, f));
            }
        }
        return form.build();
    }
}
