/*
 * Holds a list of ListBean price options, each with an id, money, text and a select flag.
 */
package com.lm.youxianpin.bean;

import java.util.List;

public class CZPriceListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String money;
        private String text;
        private boolean select;

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public String getText() {
            return text;
        }

        public boolean getSelect() {
            return select;
        }

        /**
         * Only select is writable, so a choice is marked in place on the item. money stays a
         * String and needs parsing before any arithmetic.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
