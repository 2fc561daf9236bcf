/*
 * Read-only holder of one about_us string, null until set elsewhere.
 */
package com.lm.youxianpin.bean;

public class AboutUsEntity {
    private String about_us;

    public String getAbout_us() {
        return about_us;
    }
}
