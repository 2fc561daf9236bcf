/*
 * Holds a list of ListBean entries, each a read-only title and a select flag.
 */
package com.lm.youxianpin.bean;

import java.util.List;

public class CancelListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private boolean select;

        public String getTitle() {
            return title;
        }

        public boolean getSelect() {
            return select;
        }

        /**
         * select is the only writable field. It starts false, so nothing is selected until a
         * caller sets it.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
