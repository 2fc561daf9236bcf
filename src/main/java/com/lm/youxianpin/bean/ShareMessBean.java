/*
 * Read-only bundle of sharing data: a poster, a title and a description, plus mini_path and
 * mini_name strings, all null until filled.
 */
package com.lm.youxianpin.bean;

public class ShareMessBean {
    private String poster;
    private String title;
    private String description;
    private String mini_path;
    private String mini_name;

    public String getPoster() {
        return poster;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getMini_path() {
        return mini_path;
    }

    public String getMini_name() {
        return mini_name;
    }
}
