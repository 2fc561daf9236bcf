/*
 * Read-only list of members, each with a nickname, an avatar, a mobile and a creation time, all
 * Strings that stay null until filled.
 */
package com.lm.youxianpin.bean;

import java.util.List;

public class TeamListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String nickname;
        private String avatar;
        private String mobile;
        /**
         * create_time is a String, so sorting by it gives time order only if its text sorts the
         * same way as the time.
         */
        private String create_time;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
