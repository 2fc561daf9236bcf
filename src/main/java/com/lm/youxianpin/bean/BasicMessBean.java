/*
 * Read-only profile values nickname, sex, mobile and avatar, all Strings; nothing here sets them,
 * so each reads null until filled from outside.
 */
package com.lm.youxianpin.bean;

public class BasicMessBean {
    private String nickname;
    private String sex;
    private String mobile;
    private String avatar;

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }
}
