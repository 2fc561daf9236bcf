/*
 * Read-only list of entries, each with my_coupon_id, a name, a price, max_money and two display
 * texts for type and time. price and max_money are Strings, so any comparison between them needs
 * both parsed first.
 */
package com.lm.youxianpin.bean;

import java.util.List;

public class YouHuiQuanListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String my_coupon_id;
        private String name;
        private String price;
        private String max_money;
        private String type_text;
        private String time_text;

        public String getMy_coupon_id() {
            return my_coupon_id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getMax_money() {
            return max_money;
        }

        public String getType_text() {
            return type_text;
        }

        public String getTime_text() {
            return time_text;
        }
    }
}
