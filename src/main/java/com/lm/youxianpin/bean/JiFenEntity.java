/*
 * Read-only pair of text fields, treaty and privacy_agreement, each null until set elsewhere.
 */
package com.lm.youxianpin.bean;

public class JiFenEntity {
    private String treaty;
    private String privacy_agreement;

    public String getTreaty() {
        return treaty;
    }

    public String getPrivacy_agreement() {
        return privacy_agreement;
    }
}
