package com.lm.youxianpin.bean;

/**
 * Body of the SMS code request (Utils/1002): img_code is the typed image code.
 */
public class CodeEntity {
    private String access_token;
    private String mobile;
    private String type;
    private String img_code;

    public CodeEntity(String access_token, String mobile, String type, String img_code) {
        this.access_token = access_token;
        this.mobile = mobile;
        this.type = type;
        this.img_code = img_code;
    }
}
