package com.lm.youxianpin.bean;

/**
 * Reply of WeChat login and phone binding. An unbound WeChat login carries only temporary_id; a
 * login carries the token, and is_login "0" marks a member created by this login.
 */
public class WXLoginBean {
    private String access_token;
    private String uid;
    private String bussiness_id;
    private String is_login;
    private String temporary_id;

    public String getAccess_token() {
        return access_token;
    }

    public String getUid() {
        return uid;
    }

    public String getBussiness_id() {
        return bussiness_id;
    }

    public String getIs_login() {
        return is_login;
    }

    public String getTemporary_id() {
        return temporary_id;
    }
}
