/*
 * Read-only list of entries, each holding a nickname, an avatar, text content and a list of image
 * strings.
 */
package com.lm.youxianpin.bean;

import java.util.List;

public class PingLunListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        private String avatar;
        private String content;
        /**
         * Null rather than empty when unset, so check it before iterating.
         */
        private List<String> imgs;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImgs() {
            return imgs;
        }
    }
}
