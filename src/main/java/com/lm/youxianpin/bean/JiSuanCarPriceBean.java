/*
 * Read-only goods and dispatch prices, both Strings, so adding them needs parsing first.
 */
package com.lm.youxianpin.bean;

public class JiSuanCarPriceBean {
    private String goods_price;
    private String dispatch_price;

    public String getGoods_price() {
        return goods_price;
    }

    public String getDispatch_price() {
        return dispatch_price;
    }
}
