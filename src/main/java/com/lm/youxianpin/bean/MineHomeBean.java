/*
 * Read-only account summary: contact and profile strings, money and coupon_num as Strings, an int
 * message count, five int order counts by state, and a pickup string. The int counts read 0 when
 * absent while the Strings read null. Callers therefore test a count with > 0 but check a String
 * for null.
 */
package com.lm.youxianpin.bean;

public class MineHomeBean {
    private String tel;
    private String nickname;
    private String mobile;
    private String avatar;
    /**
     * money is a String, so any arithmetic needs parsing first.
     */
    private String money;
    private String coupon_num;
    private int message_num;
    private int order_wait_pay;
    private int order_wait_send;
    private int order_wait_receive;
    private int order_wait_comment;
    private int order_wait_exchange;
    private String pickup;

    public String getTel() {
        return tel;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMoney() {
        return money;
    }

    public String getCoupon_num() {
        return coupon_num;
    }

    public int getMessage_num() {
        return message_num;
    }

    public int getOrder_wait_pay() {
        return order_wait_pay;
    }

    public int getOrder_wait_send() {
        return order_wait_send;
    }

    public int getOrder_wait_receive() {
        return order_wait_receive;
    }

    public int getOrder_wait_comment() {
        return order_wait_comment;
    }

    public int getOrder_wait_exchange() {
        return order_wait_exchange;
    }

    public String getPickup() {
        return pickup;
    }
}
