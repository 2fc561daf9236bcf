package health.lm.com.network.callback;

import health.lm.com.network.exception.ApiException;

/**
 * Download listener; every method runs on the main thread. contentLength is -1 when unknown.
 */
public abstract class DownloadProgressCallBack<T> {

    public abstract void onStart();

    public abstract void update(long bytesRead, long contentLength, boolean done);

    public abstract void onComplete(String path);

    public abstract void onError(ApiException e);
}
