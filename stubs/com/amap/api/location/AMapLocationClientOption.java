// Stand-in for AMap location (com.amap.api.location): client options as this app sets them. The
// stand-in client always reports a single fix (what these settings ask for), so they change nothing.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode { Battery_Saving }

    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setLocationCacheEnable(boolean enable) {
    }

    public void setOnceLocationLatest(boolean latest) {
    }

    public void setOnceLocation(boolean once) {
    }
}
