/*
 * Read-only list of entries, each a status text and a creation time, both Strings that stay null
 * until filled.
 */
package com.lm.youxianpin.bean;

import java.util.List;

public class WuLiuListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String status_text;
        private String create_time;

        public String getStatus_text() {
            return status_text;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
