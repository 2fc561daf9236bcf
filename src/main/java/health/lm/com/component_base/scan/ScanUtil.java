package health.lm.com.component_base.scan;

import android.content.Context;

/**
 * Stand-in for the camera QR scanner (a device): homeNavScan starts a "scan" by keeping its
 * callback; the text read is handed in through onScanned (fed by a test or a launcher) and
 * delivered to that callback once.
 */
public class ScanUtil {
    private static ScanUtil instance;
    private ScanCallback pending;

    public static ScanUtil getInstance() {
        if (instance == null) {
            instance = new ScanUtil();
        }
        return instance;
    }

    public void homeNavScan(Context context, ScanCallback callback) {
        pending = callback;
    }

    /**
     * The scanner read text: gives it to the scan started last, if any.
     */
    public static void onScanned(String text) {
        ScanCallback callback = getInstance().pending;
        getInstance().pending = null;
        if (callback != null) {
            callback.result(text);
        }
    }
}
