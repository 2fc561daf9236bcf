/*
 * Read-only price breakdown of order, dispatch and coupon prices plus free_msg. All are Strings,
 * so any sum or difference needs parsing first.
 */
package com.lm.youxianpin.bean;

public class CountPriceBean {
    private String order_price;
    private String dispatch_price;
    private String coupon_price;
    private String free_msg;

    public String getOrder_price() {
        return order_price;
    }

    public String getDispatch_price() {
        return dispatch_price;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public String getFree_msg() {
        return free_msg;
    }
}
