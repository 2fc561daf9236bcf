/*
 * Read-only list of entries, each with two ids (id and cook_id), a title, a thumbnail, materials,
 * a level text, a cook time and a like value. Every field is a String, including cook_time and
 * like. Counts or durations must therefore be parsed before any arithmetic or numeric sorting.
 */
package com.lm.youxianpin.bean;

import java.util.List;

public class ShiPuListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String cook_id;
        private String title;
        private String thumb;
        private String materials;
        private String level_text;
        private String cook_time;
        private String like;

        public String getId() {
            return id;
        }

        public String getCook_id() {
            return cook_id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getMaterials() {
            return materials;
        }

        public String getLevel_text() {
            return level_text;
        }

        public String getCook_time() {
            return cook_time;
        }

        public String getLike() {
            return like;
        }
    }
}
