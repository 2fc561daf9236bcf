package health.lm.com.component_base.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Alipay payment (billing, no SDK here): no money moves, and every payment reports
 * "6001" (cancelled) on the main thread, which callers treat as not paid.
 */
public class AliPayHelper {
    private static AliPayHelper instance;

    public interface FuCallback {
        void callback(PayResult result);
    }

    public static AliPayHelper getInstance() {
        if (instance == null) {
            instance = new AliPayHelper();
        }
        return instance;
    }

    public void pay(Activity activity, String orderInfo, FuCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.callback(new PayResult("6001")));
    }
}
