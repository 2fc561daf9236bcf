/*
 * Read-only list of records, each with a name, an avatar, a creation time, an amount and a status,
 * all Strings.
 */
package com.lm.youxianpin.bean;

import java.util.List;

public class TiXianListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String avatar;
        private String create_time;
        private String money;
        /**
         * status is text, not a number or an enum, so match it by string value and handle null
         * when it is unset.
         */
        private String status;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getMoney() {
            return money;
        }

        public String getStatus() {
            return status;
        }
    }
}
