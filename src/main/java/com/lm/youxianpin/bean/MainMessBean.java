/*
 * Read-only aggregate of six lists. Tips have a title and thumb, and coupons have only an id.
 * Categories have an id, title and thumb, and new-member goods carry a sku, prices and unit.
 * Swiper entries pair an image url with a link url, and hot_goods are plain strings. Each getter
 * returns null, not an empty list, when its list was never set, so callers check before iterating.
 */
package com.lm.youxianpin.bean;

import java.util.List;

public class MainMessBean {
    private List<TipsListBean> tips_list;
    private List<CouponListBean> coupon_list;
    private List<CategoryListBean> category_list;
    private List<NewMemberGoodsBean> new_member_goods;
    private List<SwiperListBean> swiper_list;
    /**
     * hot_goods is a list of plain Strings, the same shape as HotSouSuoBean.hot_goods.
     */
    private List<String> hot_goods;

    public List<TipsListBean> getTips_list() {
        return tips_list;
    }

    public List<CouponListBean> getCoupon_list() {
        return coupon_list;
    }

    public List<CategoryListBean> getCategory_list() {
        return category_list;
    }

    public List<NewMemberGoodsBean> getNew_member_goods() {
        return new_member_goods;
    }

    public List<SwiperListBean> getSwiper_list() {
        return swiper_list;
    }

    public List<String> getHot_goods() {
        return hot_goods;
    }

    public static class TipsListBean {
        private String title;
        private String thumb;

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }
    }

    public static class CouponListBean {
        /**
         * A coupon entry exposes only its id.
         */
        private String id;

        public String getId() {
            return id;
        }
    }

    public static class CategoryListBean {
        private String id;
        private String title;
        private String thumb;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }
    }

    public static class NewMemberGoodsBean {
        private String id;
        private String default_sku;
        private String title;
        private String thumb;
        private String price;
        /**
         * price and original_price are Strings, so comparing them needs parsing first.
         */
        private String original_price;
        private String unit;

        public String getId() {
            return id;
        }

        public String getDefault_sku() {
            return default_sku;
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

        public String getUnit() {
            return unit;
        }
    }

    /**
     * Each entry pairs an image URL with a link URL; nothing here checks that either is well
     * formed.
     */
    public static class SwiperListBean {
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
