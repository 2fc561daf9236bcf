/*
 * Read-only holder for a single code_url string, null until filled.
 */
package com.lm.youxianpin.bean;

public class TiHuoMaBean {
    private String code_url;

    public String getCode_url() {
        return code_url;
    }
}
