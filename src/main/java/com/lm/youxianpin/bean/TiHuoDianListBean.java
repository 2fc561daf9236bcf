/*
 * Read-only list of locations, each with an id, a title, an address, a thumbnail, a distance text
 * and coordinates, plus a select flag. select is the only mutable field and starts false. A list
 * screen can mark one entry by clearing the others and setting it, then read the choice back with
 * getSelect().
 */
package com.lm.youxianpin.bean;

import java.util.List;

public class TiHuoDianListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String title;
        private String address;
        private String thumb;
        private String distance_text;
        /**
         * lat and lng are Strings; parse them before any position math.
         */
        private String lat;
        private String lng;
        private boolean select;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public String getThumb() {
            return thumb;
        }

        public String getDistance_text() {
            return distance_text;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
