/*
 * Read-only list of money records, each with a nickname, an avatar, a creation time, an extra text
 * and an amount, all Strings. Its row shape matches YongJinListBean.ListBean field for field, but
 * the two are separate types and cannot be used in place of each other.
 */
package com.lm.youxianpin.bean;

import java.util.List;

public class PriceListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String nickname;
        private String avatar;
        private String create_time;
        private String extra;
        private String money;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getExtra() {
            return extra;
        }

        public String getMoney() {
            return money;
        }
    }
}
