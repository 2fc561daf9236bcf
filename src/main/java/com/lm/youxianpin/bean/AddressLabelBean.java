/*
 * Wraps a list of label items; getList returns null when none was set.
 */
package com.lm.youxianpin.bean;

import java.util.List;

public class AddressLabelBean {
    private List<AddressLabelItemBean.ItemBean> list;

    public List<AddressLabelItemBean.ItemBean> getList() {
        return list;
    }
}
