/*
 * Read-only holder of one card_explain string, null until set elsewhere.
 */
package com.lm.youxianpin.bean;

public class CardInfoEntity {
    private String card_explain;

    public String getCard_explain() {
        return card_explain;
    }
}
