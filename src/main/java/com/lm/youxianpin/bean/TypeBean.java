/*
 * Holds two independent lists: selectable entries and swiper entries. A selectable entry has an
 * id, a title and a mutable select flag; a swiper entry pairs an image URL with a link URL. Only
 * ListBean.select can change after creation, so callers can toggle entries in place and read the
 * choice back.
 */
package com.lm.youxianpin.bean;

import java.util.List;

public class TypeBean {
    private List<ListBean> list;
    private List<SwiperBean> swiper;

    public List<ListBean> getList() {
        return list;
    }

    public List<SwiperBean> getSwiper() {
        return swiper;
    }

    public static class ListBean {
        private String id;
        private String title;
        private boolean select;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    public static class SwiperBean {
        private String img_url;
        private String link_url;

        public String getImg_url() {
            return img_url;
        }

        public String getLink_url() {
            return link_url;
        }
    }
}
