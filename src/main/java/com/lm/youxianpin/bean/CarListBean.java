/*
 * Wraps a list of ListBean entries, each with ids, sku, title, thumb, spec title, a double price,
 * an int quantity and a select flag. Only num and select can change, so callers adjust quantity
 * and selection in place on the item.
 */
package com.lm.youxianpin.bean;

import java.io.Serializable;
import java.util.List;

public class CarListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable, so an entry can pass through Java serialization, such as in a Bundle extra.
     * Its fields are all Strings and primitives, which serialize as well.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String goods_id;
        private String sku;
        private String title;
        private String thumb;
        private String spec_title;
        /**
         * price is a double, so a line total can be computed directly: price 2.5 with num 3 gives
         * 7.5.
         */
        private double price;
        private int num;
        private boolean select;

        public String getId() {
            return id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getSku() {
            return sku;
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

        public double getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
