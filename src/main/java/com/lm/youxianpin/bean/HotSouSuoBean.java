/*
 * Read-only list of hot_goods strings, null when never set.
 */
package com.lm.youxianpin.bean;

import java.util.List;

public class HotSouSuoBean {
    private List<String> hot_goods;

    public List<String> getHot_goods() {
        return hot_goods;
    }
}
