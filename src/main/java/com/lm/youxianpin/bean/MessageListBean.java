/*
 * Wraps a list of ListBean messages, each with title, content and create_time plus order_id,
 * order_title, order_price and order_thumb. All are read-only Strings.
 */
package com.lm.youxianpin.bean;

import java.util.List;

public class MessageListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private String content;
        private String create_time;
        /**
         * No flag marks whether a message concerns an order, so callers can tell only by testing
         * order_id for null or empty.
         */
        private String order_id;
        private String order_title;
        private String order_price;
        private String order_thumb;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_title() {
            return order_title;
        }

        public String getOrder_price() {
            return order_price;
        }

        public String getOrder_thumb() {
            return order_thumb;
        }
    }
}
