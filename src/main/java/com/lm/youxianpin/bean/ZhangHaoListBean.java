/*
 * Read-only list of entries, each with id, type, name and account strings, plus a select flag that
 * is the only mutable field. select starts false, and nothing here limits the list to one selected
 * entry. A screen that picks one entry must clear the previous choice itself.
 */
package com.lm.youxianpin.bean;

import java.util.List;

public class ZhangHaoListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String type;
        private String name;
        private String account;
        private boolean select;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getAccount() {
            return account;
        }

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
