/*
 * Only namespaces ItemBean, which holds a read-only label title and a select flag. The flag starts
 * false and is the one field callers can change.
 */
package com.lm.youxianpin.bean;

public class AddressLabelItemBean {
    public static class ItemBean {
        private String title;
        private boolean select;

        public String getTitle() {
            return title;
        }

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
