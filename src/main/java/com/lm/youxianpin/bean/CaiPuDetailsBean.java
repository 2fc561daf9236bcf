/*
 * Read-only detail record: id, title, thumb, level and cook-time text, an is_collection string and
 * a detail string, plus four lists. Main and sub materials are title and dose pairs, and main and
 * sub goods carry ids, sku, prices and stock. The two materials classes have identical fields, as
 * do the two goods classes, yet each is its own type, so a list of one cannot be passed where the
 * other is expected.
 */
package com.lm.youxianpin.bean;

import java.util.List;

public class CaiPuDetailsBean {
    private String id;
    private String title;
    private String thumb;
    private String level_text;
    private String cook_time;
    /**
     * is_collection is a String, not a boolean, so callers compare its text.
     */
    private String is_collection;
    private String detail;
    /**
     * Each list getter returns null, not an empty list, when the list was never set.
     */
    private List<MainMaterialsBean> main_materials;
    private List<SubMaterialsBean> sub_materials;
    private List<MainGoodsListBean> main_goods_list;
    private List<SubGoodsListBean> sub_goods_list;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getLevel_text() {
        return level_text;
    }

    public String getCook_time() {
        return cook_time;
    }

    public String getIs_collection() {
        return is_collection;
    }

    public String getDetail() {
        return detail;
    }

    public List<MainMaterialsBean> getMain_materials() {
        return main_materials;
    }

    public List<SubMaterialsBean> getSub_materials() {
        return sub_materials;
    }

    public List<MainGoodsListBean> getMain_goods_list() {
        return main_goods_list;
    }

    public List<SubGoodsListBean> getSub_goods_list() {
        return sub_goods_list;
    }

    public static class MainMaterialsBean {
        private String title;
        /**
         * dose is a String, so quantities keep whatever text and units they arrive with.
         */
        private String dose;

        public String getTitle() {
            return title;
        }

        public String getDose() {
            return dose;
        }
    }

    public static class SubMaterialsBean {
        private String title;
        private String dose;

        public String getTitle() {
            return title;
        }

        public String getDose() {
            return dose;
        }
    }

    public static class MainGoodsListBean {
        private String id;
        private String sku_id;
        private String title;
        private String thumb;
        /**
         * Prices are Strings, so comparing price with original_price needs parsing first.
         */
        private String price;
        private String original_price;
        /**
         * stock is an int and reads 0 when absent, which is the same as a real zero.
         */
        private int stock;

        public String getId() {
            return id;
        }

        public String getSku_id() {
            return sku_id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getPrice() {
            return price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public int getStock() {
            return stock;
        }
    }

    public static class SubGoodsListBean {
        private String id;
        private String sku_id;
        private String title;
        private String thumb;
        private String price;
        private String original_price;
        private int stock;

        public String getId() {
            return id;
        }

        public String getSku_id() {
            return sku_id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getPrice() {
            return price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public int getStock() {
            return stock;
        }
    }
}
