/*
 * Two read-only int counts, for order and system messages, each 0 when absent.
 */
package com.lm.youxianpin.bean;

public class MessageHomeBean {
    private int order_message_num;
    private int system_message_num;

    public int getOrder_message_num() {
        return order_message_num;
    }

    public int getSystem_message_num() {
        return system_message_num;
    }
}
