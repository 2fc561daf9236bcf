/*
 * Immutable triple of goods_id, num and sku, set only by the constructor. num is a String, so a
 * count of 2 is passed as "2".
 */
package com.lm.youxianpin.bean;

public class CountPriceSCBean {
    private String goods_id;
    private String num;
    private String sku;

    public CountPriceSCBean(String goods_id, String num, String sku) {
        this.goods_id = goods_id;
        this.num = num;
        this.sku = sku;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getNum() {
        return num;
    }

    public String getSku() {
        return sku;
    }
}
