/*
 * Read-only holder for a single img_url string, null until filled.
 */
package com.lm.youxianpin.bean;

public class TuCodeBean {
    private String img_url;

    public String getImg_url() {
        return img_url;
    }
}
