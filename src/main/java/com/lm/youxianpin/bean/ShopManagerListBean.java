/*
 * Read-only list of orders, each with an id, an order number, a status and its display text, a
 * picker's name and mobile, and the ordered goods lines. Unlike OrderListBean, these types are
 * neither Serializable nor mutable. A row therefore cannot go into an Intent as a Serializable
 * extra, and its status cannot be changed in place.
 */
package com.lm.youxianpin.bean;

import java.util.List;

public class ShopManagerListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String order_sn;
        private String status;
        private String status_text;
        private String pick_name;
        private String pick_mobile;
        private List<GoodsDataBean> goods_data;

        public String getId() {
            return id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getPick_name() {
            return pick_name;
        }

        public String getPick_mobile() {
            return pick_mobile;
        }

        public List<GoodsDataBean> getGoods_data() {
            return goods_data;
        }

        public static class GoodsDataBean {
            private String title;
            private String thumb;
            private String price;
            /**
             * price and num are Strings, so a line total needs both parsed; for example "2.50" and
             * "3" give 7.50.
             */
            private String num;

            public String getTitle() {
                return title;
            }

            public String getThumb() {
                return thumb;
            }

            public String getPrice() {
                return price;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
