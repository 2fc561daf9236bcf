package health.lm.com.network.callback;

import android.util.Log;

import health.lm.com.network.exception.ApiException;

/**
 * Caller side of a request. Runs on the main thread; T (the subclass's type argument) is what
 * result_data is parsed into.
 */
public abstract class SimpleCallBack<T> {

    public abstract void onSuccess(T t);

    public void onError(ApiException e) {
        Log.e("SimpleCallBack", e.toString());
    }
}
