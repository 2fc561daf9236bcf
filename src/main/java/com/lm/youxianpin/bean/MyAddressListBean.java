/*
 * Wraps a list of DataBean addresses. Each has an id, name, mobile, sex, area code, address lines,
 * a default flag, a label and coordinates, all read-only Strings.
 */
package com.lm.youxianpin.bean;

import java.io.Serializable;
import java.util.List;

public class MyAddressListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so an address can pass through Java serialization, such as in a Bundle extra;
     * every field is a String, which serializes too.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String name;
        private String mobile;
        private String sex;
        private String area_code;
        private String address;
        private String all_address;
        /**
         * is_def is a String, not a boolean, so callers compare its text.
         */
        private String is_def;
        private String label;
        /**
         * lat and lng are Strings, so using them as coordinates needs parsing to a number first,
         * which fails on empty text.
         */
        private String lat;
        private String lng;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getSex() {
            return sex;
        }

        public String getArea_code() {
            return area_code;
        }

        public String getAddress() {
            return address;
        }

        public String getAll_address() {
            return all_address;
        }

        public String getIs_def() {
            return is_def;
        }

        public String getLabel() {
            return label;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
