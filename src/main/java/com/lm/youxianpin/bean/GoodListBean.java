/*
 * Wraps a list of DataBean product summaries: id, default_sku, title, description, thumb, prices
 * and sales_show as Strings, plus a list of label strings. All are read-only.
 */
package com.lm.youxianpin.bean;

import java.util.List;

public class GoodListBean {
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
         * Prices are Strings, so comparing price and original_price needs parsing first.
         */
        private String price;
        private String original_price;
        private String sales_show;
        /**
         * list_label is null, not empty, when never set, so callers check it before iterating.
         */
        private List<String> list_label;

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

        public String getOriginal_price() {
            return original_price;
        }

        public String getSales_show() {
            return sales_show;
        }

        public List<String> getList_label() {
            return list_label;
        }
    }
}
