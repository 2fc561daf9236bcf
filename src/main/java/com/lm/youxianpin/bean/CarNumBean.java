/*
 * Single int count, num, read-only and 0 when never set.
 */
package com.lm.youxianpin.bean;

public class CarNumBean {
    private int num;

    public int getNum() {
        return num;
    }
}
