/*
 * Read-only holder for a single thumb string, null until filled.
 */
package com.lm.youxianpin.bean;

public class RedImgBean {
    private String thumb;

    public String getThumb() {
        return thumb;
    }
}
