/*
 * Wraps a list of DataBean entries, each with goods_id, title, thumb, a String price and a select
 * flag.
 */
package com.lm.youxianpin.bean;

import java.util.List;

public class CollectionListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String goods_id;
        private String title;
        private String thumb;
        private String price;
        private boolean select;

        public String getGoods_id() {
            return goods_id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getPrice() {
            return price;
        }

        public boolean getSelect() {
            return select;
        }

        /**
         * select is the only writable field and starts false, so a caller marks entries one by one
         * in place.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
