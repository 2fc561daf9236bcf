// Stand-in for AMap location (com.amap.api.location): a device stand-in. Once started, the client
// reports one fix to its listener on the main thread, unless destroyed first. The fix is read from the system properties
// location.lat, location.lng and location.city (defaults below).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        AMapLocation fix = new AMapLocation(
                Double.parseDouble(System.getProperty("location.lat", "31.2304")),
                Double.parseDouble(System.getProperty("location.lng", "121.4737")),
                System.getProperty("location.city", "上海市"));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onLocationChanged(fix);
            }
        });
    }

    /** Nothing to stop: a start reports its one fix (onDestroy drops one not yet reported). */
    public void stopLocation() {
    }

    /** Stops the client: a fix not yet delivered is dropped. */
    public void onDestroy() {
        listener = null;
    }
}
