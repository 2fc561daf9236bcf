package health.lm.com.network.callback;

import health.lm.com.network.model.ApiResult;

/**
 * Sees every reply (on the main thread) before the caller's callback does.
 */
public interface FriendsMsgCallBack {
    void friendsMas(ApiResult apiResult);
}
