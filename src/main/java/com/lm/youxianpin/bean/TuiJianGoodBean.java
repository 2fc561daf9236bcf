/*
 * Read-only list of goods, each with an id, a default_sku, a title, a description, a thumbnail, a
 * price and a sales_show text.
 */
package com.lm.youxianpin.bean;

import java.util.List;

public class TuiJianGoodBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String default_sku;
        private String title;
        private String description;
        private String thumb;
        /**
         * Every field here is a String, including price and sales_show, so parse them before any
         * arithmetic or numeric sorting.
         */
        private String price;
        private String sales_show;

        public String getId() {
            return id;
        }

        public String getDefault_sku() {
            return default_sku;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getThumb() {
            return thumb;
        }

        public String getPrice() {
            return price;
        }

        public String getSales_show() {
            return sales_show;
        }
    }
}
