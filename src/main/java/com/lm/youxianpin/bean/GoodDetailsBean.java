/*
 * Read-only product detail record. It holds identity and text fields, an image list, normal,
 * original and group prices, group-buy status and counts, stock and shipping text. It also holds
 * lists of group logs, recommended recipes, comment labels, comments, specs and spec options.
 * Nearly every value is a String, including prices and counts, so numeric use needs parsing; the
 * two end times are longs. The only mutable state is the select flag on SpecBean.ItemBean, which
 * lets callers mark a chosen spec item in place.
 */
package com.lm.youxianpin.bean;

import java.util.List;

public class GoodDetailsBean {
    private String id;
    private String title;
    private String description;
    private String content;
    /**
     * Image list. Like every list getter in this class, it returns null, not an empty list, when
     * never set.
     */
    private List<String> img;
    /**
     * Prices are Strings, so a caller comparing price with original_price must parse both, and a
     * non-numeric value fails the parse.
     */
    private String price;
    private String original_price;
    private String group_price;
    /**
     * is_group is a String flag, so callers test its text rather than a boolean.
     */
    private String is_group;
    /**
     * Held as a long, so a large value does not overflow as an int would; it reads 0 when absent.
     */
    private long group_end_time;
    private String already_group_num;
    private String grouping_num;
    /**
     * stock is a String here, unlike the int stock on the goods in CaiPuDetailsBean.
     */
    private String stock;
    private String address;
    private String bread;
    private String storage_condition;
    private String recommend_reason_one;
    private String recommend_reason_two;
    private String send_type;
    private String server;
    private String comment_nums;
    private String is_collection;
    private List<GroupLogBean> group_log;
    private List<RecommendCookBean> recommend_cook;
    private List<CommentLabelBean> comment_label;
    private List<CommentDataBean> comment_data;
    /**
     * spec holds named groups of selectable items. spec_option holds rows with the same
     * spec_item_id field name, each with its own sku, thumb and prices. No code here joins the
     * two, so mapping a selected item to its option is up to the caller.
     */
    private List<SpecBean> spec;
    private List<SpecOptionBean> spec_option;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getGroup_price() {
        return group_price;
    }

    public String getIs_group() {
        return is_group;
    }

    public long getGroup_end_time() {
        return group_end_time;
    }

    public String getAlready_group_num() {
        return already_group_num;
    }

    public String getGrouping_num() {
        return grouping_num;
    }

    public String getStock() {
        return stock;
    }

    public String getAddress() {
        return address;
    }

    public String getBread() {
        return bread;
    }

    public String getStorage_condition() {
        return storage_condition;
    }

    public String getRecommend_reason_one() {
        return recommend_reason_one;
    }

    public String getRecommend_reason_two() {
        return recommend_reason_two;
    }

    public String getSend_type() {
        return send_type;
    }

    public String getServer() {
        return server;
    }

    public String getComment_nums() {
        return comment_nums;
    }

    public String getIs_collection() {
        return is_collection;
    }

    public List<GroupLogBean> getGroup_log() {
        return group_log;
    }

    public List<RecommendCookBean> getRecommend_cook() {
        return recommend_cook;
    }

    public List<CommentLabelBean> getComment_label() {
        return comment_label;
    }

    public List<CommentDataBean> getComment_data() {
        return comment_data;
    }

    public List<SpecBean> getSpec() {
        return spec;
    }

    public List<SpecOptionBean> getSpec_option() {
        return spec_option;
    }

    public static class GroupLogBean {
        private String group_log_id;
        private String nickname;
        private String avatar;
        /**
         * need_num and leave_num are Strings and must be parsed before any arithmetic.
         */
        private String need_num;
        private String leave_num;
        /**
         * Each group log carries its own end time, also a long.
         */
        private long group_end_time;

        public String getGroup_log_id() {
            return group_log_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNeed_num() {
            return need_num;
        }

        public String getLeave_num() {
            return leave_num;
        }

        public long getGroup_end_time() {
            return group_end_time;
        }
    }

    public static class RecommendCookBean {
        private String id;
        private String title;
        private String thumb;
        private String level_text;
        /**
         * materials is one String, not a list like the materials in CaiPuDetailsBean.
         */
        private String materials;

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

        public String getMaterials() {
            return materials;
        }
    }

    public static class CommentLabelBean {
        private String title;
        private String num;

        public String getTitle() {
            return title;
        }

        public String getNum() {
            return num;
        }
    }

    public static class CommentDataBean {
        private String nickname;
        private String avatar;
        private String content;
        /**
         * imgs is null, not empty, for a comment whose image list was never set.
         */
        private List<String> imgs;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImgs() {
            return imgs;
        }
    }

    public static class SpecBean {
        private String spec_title;
        private List<ItemBean> item;

        public String getSpec_title() {
            return spec_title;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public static class ItemBean {
            private String spec_item_id;
            private String spec_item_title;
            /**
             * select starts false on every item.
             */
            private boolean select;

            public String getSpec_item_id() {
                return spec_item_id;
            }

            public String getSpec_item_title() {
                return spec_item_title;
            }

            public boolean getSelect() {
                return select;
            }

            /**
             * Setting one item true leaves its sibling items unchanged, so any one-per-group rule
             * has to be kept by the caller.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }

    public static class SpecOptionBean {
        private String spec_item_id;
        private String spec_item_title;
        private String sku;
        private String thumb;
        private String price;
        /**
         * Each option carries its own price and group_price, separate from the product-level
         * values.
         */
        private String group_price;

        public String getSpec_item_id() {
            return spec_item_id;
        }

        public String getSpec_item_title() {
            return spec_item_title;
        }

        public String getSku() {
            return sku;
        }

        public String getThumb() {
            return thumb;
        }

        public String getPrice() {
            return price;
        }

        public String getGroup_price() {
            return group_price;
        }
    }
}
