/*
 * Read-only holder for a single treaty text, null until filled.
 */
package com.lm.youxianpin.bean;

public class ServiceEntity {
    private String treaty;

    public String getTreaty() {
        return treaty;
    }
}
