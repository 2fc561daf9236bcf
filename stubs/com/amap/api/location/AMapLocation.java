// Stand-in for AMap location (com.amap.api.location): a location fix; only the getters this app calls.
package com.amap.api.location;

public class AMapLocation {

    private final double latitude;
    private final double longitude;
    private final String city;

    AMapLocation(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    /** 0: the stand-in's fixes always succeed. */
    public int getErrorCode() {
        return 0;
    }
}
