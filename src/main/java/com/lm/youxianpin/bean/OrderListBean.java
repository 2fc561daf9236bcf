/*
 * Holds a page of orders as a list of order summaries, each with its own goods lines. The
 * summaries and their goods are Serializable, so one summary can be passed whole between screens;
 * the outer list wrapper is not Serializable. Every field is read-only except status.
 */
package com.lm.youxianpin.bean;

import java.io.Serializable;
import java.util.List;

public class OrderListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String id;
        private String order_sn;
        private String money;
        private String price;
        private String status;
        private String status_text;
        private long over_time;
        private String group_id;
        private String group_log_id;
        private List<GoodsDataBean> goods_data;

        public String getId() {
            return id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getMoney() {
            return money;
        }

        public String getPrice() {
            return price;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Changes only status. status_text keeps its old value, so after this call the two can
         * disagree until the text is refreshed.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public long getOver_time() {
            return over_time;
        }

        public String getGroup_id() {
            return group_id;
        }

        public String getGroup_log_id() {
            return group_log_id;
        }

        public List<GoodsDataBean> getGoods_data() {
            return goods_data;
        }

        /**
         * Must stay Serializable because ListBean holds a list of these, and serializing a summary
         * also serializes each of its goods lines.
         */
        public static class GoodsDataBean implements Serializable {
            private String goods_id;
            private String title;
            private String thumb;
            private String spec_title;
            private String price;
            private String num;
            private String is_comment;

            public String getGoods_id() {
                return goods_id;
            }

            public String getTitle() {
                return title;
            }

            public String getThumb() {
                return thumb;
            }

            public String getSpec_title() {
                return spec_title;
            }

            public String getPrice() {
                return price;
            }

            public String getNum() {
                return num;
            }

            public String getIs_comment() {
                return is_comment;
            }
        }
    }
}
