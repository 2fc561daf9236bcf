/*
 * Read-only holder of one explain string, null until set elsewhere.
 */
package com.lm.youxianpin.bean;

public class InstructionEntity {
    private String explain;

    public String getExplain() {
        return explain;
    }
}
