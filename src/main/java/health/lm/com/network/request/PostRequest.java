/*
 * Sends one JSON body by POST on OkHttp's dispatcher threads and hands the outcome back on the
 * main thread through mainHandler. The caller sets the body with upJson and then calls execute.
 * execute reads the callback's declared data type by reflection and enqueues the call. On reply it
 * checks the HTTP status, reads the ApiResult envelope, and parses result_data with parse only
 * when the code is 0. Each failure path (transport, HTTP status, envelope code or parsing) becomes
 * an ApiException given to onError.
 */
package health.lm.com.network.request;

import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import health.lm.com.network.callback.FriendsMsgCallBack;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.exception.ApiException;
import health.lm.com.network.model.ApiResult;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One JSON post. The reply goes to every FriendsMsgCallBack, then to the caller: onSuccess with
 * result_data parsed into the callback's T when result_code is 0, else onError.
 */
public class PostRequest {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One Gson serves both the envelope and result_data on OkHttp's threads; Gson instances can be
     * shared across threads.
     */
    private static final Gson GSON = new Gson();

    private final OkHttpClient client;
    private final String url;
    private final Handler mainHandler;
    /**
     * Kept as the caller's own list, not a copy, so listeners added to it later still hear replies
     * that arrive afterwards.
     */
    private final List<FriendsMsgCallBack> friendsMsgs;
    /**
     * Read once, when execute builds the request, so upJson must come before execute.
     */
    private String json = "";

    public PostRequest(OkHttpClient client, String url, Handler mainHandler, List<FriendsMsgCallBack> friendsMsgs) {
        this.client = client;
        this.url = url;
        this.mainHandler = mainHandler;
        this.friendsMsgs = friendsMsgs;
    }

    /**
     * Returns this so a request chains, as in post(url).upJson(body).execute(cb).
     */
    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    public <T> void execute(final SimpleCallBack<T> callBack) {
        // Resolved before enqueueing: an anonymous SimpleCallBack<ResultDataBean> gives
        // ResultDataBean, and result_data is parsed into that class.
        final Type type = dataType(callBack);
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
        // Both callbacks below run off the main thread, which is why every result is posted to
        // mainHandler.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, new ApiException(-1, e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Try-with-resources closes the body on every path, the early return included.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // A non-2xx reply keeps its status as the code, e.g. 500 gives code 500
                        // with message "HTTP 500"; the body is not read.
                        fail(callBack, new ApiException(response.code(), "HTTP " + response.code()));
                        return;
                    }
                    // The body must be a JSON object; an array or malformed text throws a
                    // RuntimeException, caught below as code -1.
                    JsonObject root = JsonParser.parseString(body.string()).getAsJsonObject();
                    final ApiResult result = GSON.fromJson(root, ApiResult.class);
                    T parsed = null;
                    ApiException failure = null;
                    // A non-zero code skips result_data, e.g. 2222 reaches onError with code 2222
                    // and result_info as its message.
                    if (result.getResult_code() != 0) {
                        failure = new ApiException(result.getResult_code(), result.getResult_info());
                    } else {
                        try {
                            // If only result_data fails to parse, the error becomes code -1, but
                            // the listeners still receive the envelope.
                            parsed = parse(root.get("result_data"), type);
                        } catch (RuntimeException e) {
                            failure = new ApiException(-1, e.toString());
                        }
                    }
                    final T data = parsed;
                    final ApiException error = failure;
                    // Listeners hear the envelope first, whatever the outcome, then the caller
                    // gets exactly one of onSuccess or onError.
                    mainHandler.post(() -> {
                        for (FriendsMsgCallBack friendsMsg : friendsMsgs) {
                            friendsMsg.friendsMas(result);
                        }
                        if (error == null) {
                            callBack.onSuccess(data);
                        } else {
                            callBack.onError(error);
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    fail(callBack, new ApiException(-1, e.toString()));
                }
            }
        });
    }

    /**
     * Failures before an envelope exists reach only the caller, not the listeners.
     */
    private void fail(SimpleCallBack<?> callBack, ApiException e) {
        mainHandler.post(() -> callBack.onError(e));
    }

    /**
     * String gets the JSON string's text (other JSON as its text); any other T goes through Gson.
     */
    @SuppressWarnings("unchecked")
    private static <T> T parse(JsonElement element, Type type) {
        // A missing or JSON-null result_data gives onSuccess(null).
        if (element == null || element.isJsonNull()) {
            return null;
        }
        // "abc" yields abc without quotes, while an object such as {"a":1} yields its JSON text.
        if (type == String.class) {
            return (T) (element.isJsonPrimitive() ? element.getAsString() : element.toString());
        }
        return GSON.fromJson(element, type);
    }

    /**
     * The type argument given to SimpleCallBack by the callback's class, or Object if none is fixed.
     */
    private static Type dataType(SimpleCallBack<?> callBack) {
        for (Class<?> c = callBack.getClass(); c != null && c != SimpleCallBack.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == SimpleCallBack.class) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                // A type variable or wildcard cannot be resolved here, so a generic subclass like
                // X<T> extends SimpleCallBack<T> gets Object.
                return arg instanceof Class || arg instanceof ParameterizedType ? arg : Object.class;
            }
        }
        // Reached when no class in the chain extends a parameterized SimpleCallBack, e.g. a raw
        // new SimpleCallBack().
        return Object.class;
    }
}
