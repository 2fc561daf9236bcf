/*
 * Holds order settlement data for several goods lines at once: order, delivery and coupon prices,
 * two message texts, an address, the goods list and a chosen coupon. The whole tree is
 * Serializable, so the object can be handed to another screen as one extra. It matches
 * SubMessBean, with two differences. Here goods is a list and each goods line carries its own
 * price. SubMessBean instead has a single goods object and a top-level goods_price.
 */
package com.lm.youxianpin.bean;

import java.io.Serializable;
import java.util.List;

public class SubCarMessBean implements Serializable {
    private String order_price;
    private String dispatch_price;
    private String coupon_price;
    private String get_msg;
    private String free_msg;
    private AddressBean address;
    /**
     * Null, not empty, when unset; iterate only after a null check.
     */
    private List<GoodsBean> goods;
    private CouponBean coupon;

    public String getOrder_price() {
        return order_price;
    }

    public String getDispatch_price() {
        return dispatch_price;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public String getGet_msg() {
        return get_msg;
    }

    public String getFree_msg() {
        return free_msg;
    }

    public AddressBean getAddress() {
        return address;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public static class AddressBean implements Serializable {
        /**
         * has is a String with no typed form, so compare its text rather than treating it as a
         * boolean.
         */
        private String has;
        private String name;
        private String mobile;
        private String all_address;

        public String getHas() {
            return has;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAll_address() {
            return all_address;
        }
    }

    public static class GoodsBean implements Serializable {
        private String goods_id;
        private String sku;
        private String num;
        private String title;
        private String thumb;
        private String spec_item_title;
        /**
         * A per-line price, which SubMessBean.GoodsBean lacks. This and num are both Strings, so a
         * line total needs both parsed.
         */
        private String price;

        public String getGoods_id() {
            return goods_id;
        }

        public String getSku() {
            return sku;
        }

        public String getNum() {
            return num;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getSpec_item_title() {
            return spec_item_title;
        }

        public String getPrice() {
            return price;
        }
    }

    public static class CouponBean implements Serializable {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
