package com.lm.youxianpin.ui.jsweb;

/** A file the page asks the app to download: its address, name and extension. */
public class DownFileEntity {
    private String url;
    private String name;
    private String ext;

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getExt() {
        return ext;
    }
}
