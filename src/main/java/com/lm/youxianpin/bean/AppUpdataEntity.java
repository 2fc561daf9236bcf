/*
 * Read-only status, url and desc values; status is an int, so an absent value reads as 0.
 */
package com.lm.youxianpin.bean;

public class AppUpdataEntity {
    private int status;
    private String url;
    private String desc;

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }
}
