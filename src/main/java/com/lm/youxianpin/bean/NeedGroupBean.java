/*
 * Read-only holder pairing a need text with group and group-log ids and an int count; no method
 * here assigns any field.
 */
package com.lm.youxianpin.bean;

public class NeedGroupBean {
    private String need;
    private String group_id;
    private String group_log_id;
    private int num;

    public String getNeed() {
        return need;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_log_id() {
        return group_log_id;
    }

    public int getNum() {
        return num;
    }
}
