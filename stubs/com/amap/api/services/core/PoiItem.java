// Stand-in for AMap search (com.amap.api.services.core): a point of interest; only the getters this app calls.
package com.amap.api.services.core;

public class PoiItem {

    private final String title;
    private final String cityName;
    private final String adName;
    private final String snippet;

    public PoiItem(String title, String cityName, String adName, String snippet) {
        this.title = title;
        this.cityName = cityName;
        this.adName = adName;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }

    public String getSnippet() {
        return snippet;
    }
}
