/*
 * Read-only list of rows, each a name, a mobile and a money amount, all Strings that stay null
 * until filled.
 */
package com.lm.youxianpin.bean;

import java.util.List;

public class YaoQingListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String mobile;
        private String money;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMoney() {
            return money;
        }
    }
}
