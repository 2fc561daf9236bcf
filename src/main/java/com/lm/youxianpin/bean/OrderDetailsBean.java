/*
 * Holds one order's full detail as a wrapper around a single info object. That object carries the
 * order's identity, status, prices, payment, pickup and sender details, group ids and the ordered
 * goods. Only the comment labels' select flag can change after the object exists; every other
 * field is read-only. Prices and money are Strings, so callers must parse them before any
 * arithmetic. The goods and label types are Serializable while the wrapper and info are not, so a
 * goods line can be serialized on its own but the whole order cannot.
 */
package com.lm.youxianpin.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailsBean {
    /**
     * Null until filled, so callers of getInfo() must check it before reading any detail.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String id;
        private String goods_id;
        private String order_sn;
        private String status;
        private String status_text;
        /**
         * over_time is a long, while pay_time stays a String, so the two cannot be compared
         * without parsing pay_time first.
         */
        private long over_time;
        private String goods_price;
        private String dispatch_price;
        private String money;
        private String pay_type;
        private String pay_time;
        private String message;
        private String pickup_id;
        private String pickup_title;
        private String pickup_address;
        /**
         * Coordinates are Strings, as are send_lat and send_lng below; parse them to double before
         * any map or distance call.
         */
        private String pickup_lat;
        private String pickup_lng;
        private String pick_name;
        private String send_name;
        private String send_mobile;
        private String send_address;
        private String send_lat;
        private String send_lng;
        private String group_id;
        private String group_log_id;
        private List<GoodsDataBean> goods_data;

        public String getId() {
            return id;
        }

        public String getGoods_id() {
            return goods_id;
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

        public long getOver_time() {
            return over_time;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getDispatch_price() {
            return dispatch_price;
        }

        public String getMoney() {
            return money;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getMessage() {
            return message;
        }

        public String getPickup_id() {
            return pickup_id;
        }

        public String getPickup_title() {
            return pickup_title;
        }

        public String getPickup_address() {
            return pickup_address;
        }

        public String getPickup_lat() {
            return pickup_lat;
        }

        public String getPickup_lng() {
            return pickup_lng;
        }

        public String getPick_name() {
            return pick_name;
        }

        public String getSend_name() {
            return send_name;
        }

        public String getSend_mobile() {
            return send_mobile;
        }

        public String getSend_address() {
            return send_address;
        }

        public String getSend_lat() {
            return send_lat;
        }

        public String getSend_lng() {
            return send_lng;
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
         * Serializable so a goods line, together with its label list, can be put in an Intent or
         * Bundle on its own. Every nested type must also stay Serializable, or Java serialization
         * of the line fails.
         */
        public static class GoodsDataBean implements Serializable {
            private String goods_id;
            private String title;
            private String thumb;
            private String price;
            private String num;
            /**
             * is_comment and num are Strings, so compare them by text or parse them; no numeric
             * form is kept.
             */
            private String is_comment;
            private List<CommentLabelBean> comment_label;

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

            public String getNum() {
                return num;
            }

            public String getIs_comment() {
                return is_comment;
            }

            public List<CommentLabelBean> getComment_label() {
                return comment_label;
            }

            /**
             * A label offered for a goods line. select is its only mutable state and starts false,
             * so a screen can toggle labels in place and read the picks back through getSelect().
             */
            public static class CommentLabelBean implements Serializable {
                private String id;
                private String title;
                private boolean select;

                public String getId() {
                    return id;
                }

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
    }
}
