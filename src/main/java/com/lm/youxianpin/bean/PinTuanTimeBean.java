/*
 * Read-only list of time entries, each an id with a title and a message string; no method here
 * sets any field, so missing values stay null.
 */
package com.lm.youxianpin.bean;

import java.util.List;

public class PinTuanTimeBean {
    private List<GroupTimeBean> group_time;

    public List<GroupTimeBean> getGroup_time() {
        return group_time;
    }

    public static class GroupTimeBean {
        private String id;
        private String title;
        private String msg;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMsg() {
            return msg;
        }
    }
}
