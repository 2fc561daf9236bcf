/*
 * Read-only list of items, each with its own id and a separate group_id, a title, a thumbnail, a
 * group price, an original price and a sales figure, all kept as Strings.
 */
package com.lm.youxianpin.bean;

import java.util.List;

public class PinTuanListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String group_id;
        private String title;
        private String thumb;
        /**
         * Both prices are Strings; parse them before comparing, for example to show a price
         * difference.
         */
        private String group_price;
        private String original_price;
        private String sales;

        public String getId() {
            return id;
        }

        public String getGroup_id() {
            return group_id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getGroup_price() {
            return group_price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getSales() {
            return sales;
        }
    }
}
