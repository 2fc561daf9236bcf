package com.lm.youxianpin.bean;

/**
 * Body of the phone login (Member/1001).
 */
public class EntranceEntity {
    private String mobile;
    private String captcha;

    public EntranceEntity(String mobile, String captcha) {
        this.mobile = mobile;
        this.captcha = captcha;
    }
}
