// Stand-in backend: service "Shop" (home, categories, goods and search, group buys, good details,
// reviews, recipes, collections, coupons, pickup points, sharing), computed from the seed and the member.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

final class ShopHandlers {
    private static final long HOUR = 3600 * 1000L;
    private static final long DAY = 24 * HOUR;

    static void register(StubBackend b) {
        b.on("Shop", "1001", ShopHandlers::home);
        b.on("Shop", "1002", ShopHandlers::types);
        b.on("Shop", "1003", ShopHandlers::hotWords);
        b.on("Shop", "1004", ShopHandlers::groupTimes);
        b.on("Shop", "1005", ShopHandlers::goodsList);
        b.on("Shop", "1006", ShopHandlers::groupList);
        b.on("Shop", "1007", ShopHandlers::postReview);
        b.on("Shop", "1008", ShopHandlers::recipe);
        b.on("Shop", "1010", ShopHandlers::collectRecipe);
        b.on("Shop", "1011", ShopHandlers::goodDetails);
        b.on("Shop", "1012", ShopHandlers::collectGoods);
        b.on("Shop", "1013", ShopHandlers::reviews);
        b.on("Shop", "1014", ShopHandlers::share);
        b.on("Shop", "1015", ShopHandlers::recommended);
        b.on("Shop", "1016", ShopHandlers::popup);
        b.on("Shop", "1017", ShopHandlers::recipes);
        b.on("Shop", "1018", ShopHandlers::collectedRecipes);
        b.on("Shop", "1020", ShopHandlers::myCoupons);
        b.on("Shop", "1021", ShopHandlers::usableCoupons);
        b.on("Shop", "1023", ShopHandlers::pickupPoints);
        b.on("Shop", "1024", ShopHandlers::cartCount);
        b.on("Shop", "1025", ShopHandlers::collectedGoods);
        b.on("Shop", "1026", ShopHandlers::shareKey);
        b.on("Shop", "1027", ShopHandlers::claimCoupons);
    }

    /** Home: tips, coupons not yet claimed (red-packet popup), categories, new-member goods, banners, hot words. */
    static Object home(Call c) {
        Member m = c.member();
        JsonArray coupons = new JsonArray();
        for (JsonObject cp : objects(seed(c, "coupons"))) {
            if (m.coupons.stream().noneMatch(mc -> s(mc.coupon, "id").equals(s(cp, "id")))) {
                coupons.add(obj("id", s(cp, "id")));
            }
        }
        List<JsonObject> newGoods = objects(seed(c, "goods")).stream().filter(g -> g.has("new_member")).map(g -> obj(
                "id", s(g, "id"), "default_sku", s(sku(g, ""), "sku"), "title", s(g, "title"), "thumb", s(g, "thumb"),
                "price", price(g), "original_price", s(g, "original_price"), "unit", s(g, "unit"))).collect(Collectors.toList());
        return obj("tips_list", seed(c, "tips"), "coupon_list", coupons, "category_list", seed(c, "categories"),
                "new_member_goods", arr(newGoods), "swiper_list", banners(c, "home"),
                "hot_goods", seed(c, "hot_words"));
    }

    /** type 1: goods categories and the category banner; type 2: recipe types. */
    static Object types(Call c) {
        c.member();
        if ("1".equals(c.str("type"))) {
            return obj("list", seed(c, "categories"), "swiper", banners(c, "category"));
        }
        if ("2".equals(c.str("type"))) {
            return obj("list", seed(c, "recipe_types"), "swiper", new JsonArray());
        }
        throw new Call.Fail(2222, "分类类型错误");
    }

    /** The seed banners, a link to a page of this server made absolute. */
    private static JsonArray banners(Call c, String key) {
        JsonArray out = new JsonArray();
        for (JsonObject b : objects(c.state.seed.getAsJsonObject("banners").getAsJsonArray(key))) {
            String link = s(b, "link_url");
            out.add(obj("img_url", s(b, "img_url"), "link_url", link.isEmpty() ? "" : c.backend.url() + link));
        }
        return out;
    }

    static Object hotWords(Call c) {
        c.member();
        return obj("hot_goods", seed(c, "hot_words"));
    }

    /** Group-buy time slots, the running one first, then by when they end. */
    static Object groupTimes(Call c) {
        c.member();
        long now = System.currentTimeMillis();
        List<JsonObject> slots = objects(seed(c, "group_times"));
        slots.sort(Comparator.comparingLong(t -> slotEnd(t, now)));
        JsonArray list = new JsonArray();
        for (JsonObject t : slots) {
            boolean running = now >= slotEnd(t, now) - t.get("hours").getAsInt() * HOUR;
            list.add(obj("id", s(t, "id"), "title", s(t, "start"), "msg", running ? "抢购中" : "即将开始"));
        }
        return obj("group_time", list);
    }

    /** Goods by title/description words, category and is_new_member "1"; sort 1 sales, 2 price up, 3 price down, else seed order. */
    static Object goodsList(Call c) {
        c.member();
        String word = c.str("title").trim().toLowerCase();
        String category = c.str("category_id");
        boolean newMember = "1".equals(c.str("is_new_member"));
        List<JsonObject> goods = objects(seed(c, "goods")).stream()
                .filter(g -> category.isEmpty() || s(g, "category_id").equals(category))
                .filter(g -> !newMember || g.has("new_member"))
                .filter(g -> word.isEmpty() || (s(g, "title") + " " + s(g, "description")).toLowerCase().contains(word))
                .collect(Collectors.toList());
        String sort = c.str("sort");
        if ("1".equals(sort)) {
            goods.sort(Comparator.comparingInt((JsonObject g) -> g.get("sales").getAsInt()).reversed());
        } else if ("2".equals(sort)) {
            goods.sort(Comparator.comparing(g -> money(price(g))));
        } else if ("3".equals(sort)) {
            goods.sort(Comparator.comparing((JsonObject g) -> money(price(g))).reversed());
        }
        return obj("data", pageOf(c, goods.stream().map(ShopHandlers::goodRow).collect(Collectors.toList())));
    }

    /** Group goods of one time slot. */
    static Object groupList(Call c) {
        c.member();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject group : objects(seed(c, "groups"))) {
            if (s(group, "time_id").equals(c.str("group_time_id"))) {
                JsonObject g = good(c.state, s(group, "goods_id"));
                rows.add(obj("id", s(g, "id"), "group_id", s(group, "id"), "title", s(g, "title"), "thumb", s(g, "thumb"),
                        "group_price", s(group, "group_price"), "original_price", s(g, "original_price"),
                        "sales", String.valueOf(groupSold(c.state, group))));
            }
        }
        return obj("list", pageOf(c, rows));
    }

    /** Reviews a good of a received order once; the review is listed first by 1013. */
    static Object postReview(Call c) {
        Member m = c.member();
        JsonObject g = good(c.state, c.str("goods_id"));
        OrderHandlers.Line line = null;
        for (OrderHandlers.Order o : m.orders) {
            if (o.id.equals(c.str("order_id")) && o.status() == OrderHandlers.RECEIVED) {
                for (OrderHandlers.Line l : o.lines) {
                    if (l.goodsId.equals(s(g, "id")) && !l.commented) {
                        line = l;
                    }
                }
            }
        }
        if (line == null) {
            throw new Call.Fail(2222, "该商品暂不能评价");
        }
        int star = num(c.str("star"), 0);
        if (star < 1 || star > 5 || c.str("content").trim().isEmpty()) {
            throw new Call.Fail(2222, "请填写评分和评价内容");
        }
        JsonArray imgs = new JsonArray();
        JsonArray labels = new JsonArray();
        for (String img : c.str("imgs").split(",")) {
            if (!img.trim().isEmpty()) {
                imgs.add(img.trim());
            }
        }
        for (String id : c.str("label_ids").split(",")) {
            if (find(seed(c, "comment_labels"), id.trim()) != null) {
                labels.add(id.trim());
            }
        }
        JsonObject review = obj("goods_id", s(g, "id"), "nickname", m.nickname, "avatar", m.avatar, "star", star,
                "content", c.str("content").trim(), "imgs", imgs, "labels", labels);
        JsonArray all = seed(c, "reviews");
        JsonArray updated = new JsonArray();
        updated.add(review);
        updated.addAll(all);
        c.state.seed.add("reviews", updated);
        line.commented = true;
        c.info = "评价成功";
        return null;
    }

    static Object recipe(Call c) {
        Member m = c.member();
        JsonObject r = recipeOf(c, c.str("cook_id"));
        StringBuilder detail = new StringBuilder();
        int step = 1;
        for (JsonElement e : r.getAsJsonArray("steps")) {
            detail.append("<p>").append(step++).append(". ").append(e.getAsString()).append("</p>");
        }
        return obj("id", s(r, "id"), "title", s(r, "title"), "thumb", s(r, "thumb"), "level_text", s(r, "level_text"),
                "cook_time", s(r, "cook_time"), "is_collection", m.cookCollection.contains(s(r, "id")) ? "1" : "0",
                "detail", detail.toString(),
                "main_materials", materials(r.getAsJsonArray("main")), "sub_materials", materials(r.getAsJsonArray("sub")),
                "main_goods_list", ingredientGoods(c, r.getAsJsonArray("main")),
                "sub_goods_list", ingredientGoods(c, r.getAsJsonArray("sub")));
    }

    /** focus_do 1 collects, 0 uncollects. */
    static Object collectRecipe(Call c) {
        Member m = c.member();
        String id = s(recipeOf(c, c.str("cook_id")), "id");
        toggle(c, m.cookCollection, id, c.str("focus_do"));
        return null;
    }

    /** A good; with group_id of one of its group buys, the group-buy view and its open teams. */
    static Object goodDetails(Call c) {
        Member m = c.member();
        JsonObject g = good(c.state, c.str("goods_id"));
        String id = s(g, "id");
        JsonObject group = find(seed(c, "groups"), c.str("group_id"));
        if (group != null && !s(group, "goods_id").equals(id)) {
            group = null;
        }
        List<JsonObject> reviews = reviewsOf(c, id);
        JsonArray reasons = g.getAsJsonArray("reasons");
        JsonObject service = c.state.seed.getAsJsonObject("good_service");
        JsonArray cooks = new JsonArray();
        for (JsonObject r : objects(seed(c, "recipes"))) {
            if (usesGood(r, id)) {
                cooks.add(obj("id", s(r, "id"), "title", s(r, "title"), "thumb", s(r, "thumb"),
                        "level_text", s(r, "level_text"), "materials", materialsText(r)));
            }
        }
        JsonArray labels = new JsonArray();
        for (JsonObject label : objects(seed(c, "comment_labels"))) {
            long count = reviews.stream().filter(r -> r.getAsJsonArray("labels").contains(label.get("id"))).count();
            if (count > 0) {
                labels.add(obj("title", s(label, "title"), "num", String.valueOf(count)));
            }
        }
        JsonArray items = new JsonArray();
        JsonArray options = new JsonArray();
        for (JsonObject spec : objects(g.getAsJsonArray("specs"))) {
            items.add(obj("spec_item_id", s(spec, "sku"), "spec_item_title", s(spec, "title")));
            JsonObject option = obj("spec_item_id", s(spec, "sku"), "spec_item_title", s(spec, "title"), "sku", s(spec, "sku"),
                    "thumb", s(g, "thumb"), "price", s(spec, "price"));
            if (group != null) {
                option.addProperty("group_price", groupPrice(group, g, spec));
            }
            options.add(option);
        }
        JsonArray specs = new JsonArray();
        specs.add(obj("spec_title", "规格", "item", items));
        JsonArray img = new JsonArray();
        img.add(s(g, "thumb"));
        JsonObject reply = obj("id", id, "title", s(g, "title"), "description", s(g, "description"),
                "content", "<p>【" + s(g, "title") + "】" + s(g, "description") + "</p><p>产地：" + s(g, "origin")
                        + "；储存：" + s(g, "storage") + "</p>",
                "img", img, "price", price(g), "original_price", s(g, "original_price"),
                "is_group", group != null ? "1" : "0", "stock", String.valueOf(stock(g)), "address", s(g, "origin"),
                "bread", s(g, "bread"), "storage_condition", s(g, "storage"),
                "recommend_reason_one", reasons.size() > 0 ? reasons.get(0).getAsString() : "",
                "recommend_reason_two", reasons.size() > 1 ? reasons.get(1).getAsString() : "",
                "send_type", s(service, "send_type"), "server", s(service, "server"),
                "comment_nums", String.valueOf(reviews.size()), "is_collection", m.goodsCollection.contains(id) ? "1" : "0",
                "recommend_cook", cooks, "comment_label", labels,
                "comment_data", arr(reviews.stream().limit(2).map(ShopHandlers::reviewRow).collect(Collectors.toList())),
                "spec", specs, "spec_option", options);
        if (group != null) {
            long now = System.currentTimeMillis();
            JsonArray teams = new JsonArray();
            int people = 0;
            for (State.GroupLog team : openTeams(c.state, s(group, "id"), now)) {
                people += team.members.size();
                teams.add(obj("group_log_id", team.id, "nickname", team.members.get(0).nickname, "avatar", team.members.get(0).avatar,
                        "need_num", String.valueOf(team.need), "leave_num", String.valueOf(team.need - team.members.size()),
                        "group_end_time", (team.endTime - now) / 1000));
            }
            reply.addProperty("group_price", s(group, "group_price"));
            reply.addProperty("group_end_time", (groupEnd(c.state, group, now) - now) / 1000);
            reply.addProperty("already_group_num", String.valueOf(groupSold(c.state, group)));
            reply.addProperty("grouping_num", String.valueOf(people));
            reply.add("group_log", teams);
        }
        return reply;
    }

    /** collection_do 1 collects, 0 uncollects; goods_id may list several ids joined by ",". */
    static Object collectGoods(Call c) {
        Member m = c.member();
        for (String id : c.str("goods_id").split(",")) {
            toggle(c, m.goodsCollection, s(good(c.state, id.trim()), "id"), c.str("collection_do"));
        }
        return null;
    }

    static Object reviews(Call c) {
        c.member();
        String id = s(good(c.state, c.str("goods_id")), "id");
        return obj("data", pageOf(c, reviewsOf(c, id).stream().map(ShopHandlers::reviewRow).collect(Collectors.toList())));
    }

    /**
     * Two calls: HomeModel.goodShareMess (goods_id and type) gets the
     * WeChat mini-program card; OrderMessModel.goodShare (goods_id, group_id, group_log_id) gets a link
     * card, for a recipe too (CaiPuDetailsActivity sends its cook_id as goods_id).
     */
    static Object share(Call c) {
        c.member();
        if (c.has("type")) {
            JsonObject g = good(c.state, c.str("goods_id"));
            JsonObject share = c.state.seed.getAsJsonObject("share");
            return obj("poster", s(g, "thumb"), "title", s(g, "title"), "description", s(g, "description"),
                    "mini_path", s(share, "mini_path") + s(g, "id"), "mini_name", s(share, "mini_name"));
        }
        JsonObject r = find(seed(c, "recipes"), c.str("goods_id"));
        if (r != null) {
            return obj("title", s(r, "title") + "的做法", "desc", "配料：" + materialsText(r),
                    "url", c.backend.url() + "share?cook_id=" + s(r, "id"), "img", s(r, "thumb"));
        }
        JsonObject g = good(c.state, c.str("goods_id"));
        String title = s(g, "title");
        String desc = s(g, "description");
        State.GroupLog team = c.state.groupLogs.get(c.str("group_log_id"));
        JsonObject group = team == null ? null : find(seed(c, "groups"), team.groupId);
        if (group != null && s(group, "goods_id").equals(s(g, "id"))) {
            int left = team.need - team.members.size();
            title = (left > 0 ? "还差" + left + "人成团，快来和我一起拼：" : "已成团：") + title;
            desc = "拼团价￥" + s(group, "group_price") + "，原价￥" + s(g, "original_price");
        }
        String key = s(g, "id") + "_" + c.str("group_id") + "_" + c.str("group_log_id");
        return obj("title", title, "desc", desc, "url", c.backend.url() + "share?key=" + key, "img", s(g, "thumb"));
    }

    /** Recommended goods, best sellers first. */
    static Object recommended(Call c) {
        c.member();
        List<JsonObject> rows = objects(seed(c, "goods")).stream().filter(g -> g.has("recommend"))
                .sorted(Comparator.comparingInt((JsonObject g) -> g.get("sales").getAsInt()).reversed())
                .map(ShopHandlers::goodRow).collect(Collectors.toList());
        return obj("data", pageOf(c, rows));
    }

    /** The image of a home popup (type 1: the new-member red packet). */
    static Object popup(Call c) {
        c.member();
        JsonObject popups = c.state.seed.getAsJsonObject("popups");
        if (!popups.has(c.str("type"))) {
            throw new Call.Fail(2222, "暂无活动");
        }
        return obj("thumb", popups.get(c.str("type")));
    }

    /** Recipes of a type (category), optionally matching a title word. */
    static Object recipes(Call c) {
        c.member();
        String word = c.str("title").trim();
        List<JsonObject> rows = objects(seed(c, "recipes")).stream()
                .filter(r -> !c.has("category") || s(r, "type_id").equals(c.str("category")))
                .filter(r -> word.isEmpty() || s(r, "title").contains(word))
                .map(r -> recipeRow(c, r)).collect(Collectors.toList());
        return obj("list", pageOf(c, rows));
    }

    static Object collectedRecipes(Call c) {
        Member m = c.member();
        return obj("list", pageOf(c, m.cookCollection.stream().map(id -> recipeRow(c, recipeOf(c, id))).collect(Collectors.toList())));
    }

    /** type 1 unused, 2 used, 3 expired. */
    static Object myCoupons(Call c) {
        Member m = c.member();
        long now = System.currentTimeMillis();
        return obj("list", pageOf(c, m.coupons.stream().filter(mc -> couponState(mc, now).equals(c.str("type")))
                .map(ShopHandlers::couponRow).collect(Collectors.toList())));
    }

    /** Unused coupons whose threshold the goods amount (data: goods_id, sku, num) reaches, biggest first. */
    static Object usableCoupons(Call c) {
        Member m = c.member();
        BigDecimal amount = BigDecimal.ZERO;
        if (c.data.has("data")) {
            for (JsonObject line : objects(c.data.getAsJsonArray("data"))) {
                JsonObject spec = sku(good(c.state, s(line, "goods_id")), s(line, "sku"));
                amount = amount.add(money(s(spec, "price")).multiply(BigDecimal.valueOf(num(s(line, "num"), 1))));
            }
        }
        BigDecimal total = amount;
        long now = System.currentTimeMillis();
        return obj("list", pageOf(c, m.coupons.stream().filter(mc -> usable(mc, total, now))
                .sorted(Comparator.comparing((Member.MyCoupon mc) -> money(s(mc.coupon, "price"))).reversed())
                .map(ShopHandlers::couponRow).collect(Collectors.toList())));
    }

    /** Pickup points nearest first from lat/lng. */
    static Object pickupPoints(Call c) {
        c.member();
        double lat = decimal(c.str("lat"));
        double lng = decimal(c.str("lng"));
        List<JsonObject> points = objects(seed(c, "pickup_points"));
        points.sort(Comparator.comparingDouble(p -> metres(lat, lng, decimal(s(p, "lat")), decimal(s(p, "lng")))));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : points) {
            double d = metres(lat, lng, decimal(s(p, "lat")), decimal(s(p, "lng")));
            rows.add(obj("id", s(p, "id"), "title", s(p, "title"), "address", s(p, "address"), "thumb", s(p, "thumb"),
                    "distance_text", d < 1000 ? Math.round(d) + "m" : String.format(Locale.ROOT, "%.1fkm", d / 1000),
                    "lat", s(p, "lat"), "lng", s(p, "lng")));
        }
        return obj("list", pageOf(c, rows));
    }

    /** Number of pieces in the cart. */
    static Object cartCount(Call c) {
        return obj("num", c.member().cart.stream().mapToInt(line -> line.num).sum());
    }

    static Object collectedGoods(Call c) {
        Member m = c.member();
        List<JsonObject> rows = new ArrayList<>();
        for (String id : m.goodsCollection) {
            JsonObject g = good(c.state, id);
            rows.add(obj("goods_id", id, "title", s(g, "title"), "thumb", s(g, "thumb"), "price", price(g)));
        }
        return obj("data", pageOf(c, rows));
    }

    /** The good (and group ids) behind a share key made by 1014: goods_id_group_id_group_log_id. */
    static Object shareKey(Call c) {
        c.member();
        String[] parts = (c.str("key") + "__").split("_", -1);
        JsonObject g = find(seed(c, "goods"), parts[0]);
        if (g == null) {
            throw new Call.Fail(2222, "口令已失效");
        }
        return obj("goods_id", s(g, "id"), "group_id", parts[1], "group_log_id", parts[2], "title", s(g, "title"),
                "thumb", s(g, "thumb"), "price", price(g));
    }

    /** Claims the coupons listed in coupon_id (ids joined by ","), each once per member. */
    static Object claimCoupons(Call c) {
        Member m = c.member();
        int claimed = 0;
        for (String id : c.str("coupon_id").split(",")) {
            JsonObject coupon = find(seed(c, "coupons"), id.trim());
            if (coupon == null) {
                throw new Call.Fail(2222, "优惠券不存在");
            }
            if (m.coupons.stream().noneMatch(mc -> mc.coupon == coupon)) {
                long expires = System.currentTimeMillis() + coupon.get("days").getAsInt() * DAY;
                m.coupons.add(0, new Member.MyCoupon(c.state.nextId(), coupon, expires));
                claimed++;
            }
        }
        if (claimed == 0) {
            throw new Call.Fail(2222, "您已领取过该优惠券");
        }
        c.info = "领取成功，已放入您的账户";
        return null;
    }

    // ---- shared with the Order and Member handlers ----

    /** The seed good; 2222 when unknown. */
    static JsonObject good(State state, String id) {
        JsonObject g = find(state.seed.getAsJsonArray("goods"), id);
        if (g == null) {
            throw new Call.Fail(2222, "商品不存在或已下架");
        }
        return g;
    }

    /** The spec (sku) of a good; "" means the default (first) one; 2222 when unknown. */
    static JsonObject sku(JsonObject good, String sku) {
        List<JsonObject> specs = objects(good.getAsJsonArray("specs"));
        if (sku.isEmpty()) {
            return specs.get(0);
        }
        for (JsonObject spec : specs) {
            if (s(spec, "sku").equals(sku)) {
                return spec;
            }
        }
        throw new Call.Fail(2222, "商品规格不存在");
    }

    /** Group price of a spec: the group's price scaled by the spec's price over the default spec's. */
    static String groupPrice(JsonObject group, JsonObject good, JsonObject spec) {
        BigDecimal base = money(price(good));
        return yuan(money(s(group, "group_price")).multiply(money(s(spec, "price"))).divide(base, 2, RoundingMode.HALF_UP));
    }

    /** End (ms) of the group buy: the end of its time slot's running or next run. */
    static long groupEnd(State state, JsonObject group, long now) {
        return slotEnd(find(state.seed.getAsJsonArray("group_times"), s(group, "time_id")), now);
    }

    /** Teams of a group buy still waiting for members. */
    static List<State.GroupLog> openTeams(State state, String groupId, long now) {
        return state.groupLogs.values().stream().filter(t -> t.groupId.equals(groupId) && t.members.size() < t.need
                && t.endTime > now).collect(Collectors.toList());
    }

    /** "1" unused, "2" used, "3" expired. */
    static String couponState(Member.MyCoupon mc, long now) {
        return mc.used ? "2" : now >= mc.expires ? "3" : "1";
    }

    static boolean usable(Member.MyCoupon mc, BigDecimal amount, long now) {
        return "1".equals(couponState(mc, now)) && money(s(mc.coupon, "max_money")).compareTo(amount) <= 0;
    }

    static String price(JsonObject good) {
        return s(sku(good, ""), "price");
    }

    static int stock(JsonObject good) {
        return objects(good.getAsJsonArray("specs")).stream().mapToInt(spec -> spec.get("stock").getAsInt()).sum();
    }

    static BigDecimal money(String text) {
        return new BigDecimal(text.isEmpty() ? "0" : text);
    }

    static String yuan(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonArray seed(Call c, String key) {
        return c.state.seed.getAsJsonArray(key);
    }

    static JsonObject find(JsonArray list, String id) {
        for (JsonObject o : objects(list)) {
            if (s(o, "id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    static List<JsonObject> objects(JsonArray list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    static JsonArray arr(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    /** An object of key/value pairs; values are JSON elements, numbers or text. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) pairs[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) pairs[i], (Number) v);
            } else {
                o.addProperty((String) pairs[i], String.valueOf(v));
            }
        }
        return o;
    }

    /** The page (fields page, page_size) of a list, as MemberHandlers.page cuts it. */
    static JsonArray pageOf(Call c, List<JsonObject> all) {
        return arr(MemberHandlers.page(c, all, "page_size"));
    }

    static int num(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---- private ----

    private static JsonObject goodRow(JsonObject g) {
        return obj("id", s(g, "id"), "default_sku", s(sku(g, ""), "sku"), "title", s(g, "title"),
                "description", s(g, "description"), "thumb", s(g, "thumb"), "price", price(g),
                "original_price", s(g, "original_price"), "sales_show", s(g, "sales"), "list_label", g.get("labels"));
    }

    /** Seed sold count plus the members of its teams. */
    private static int groupSold(State state, JsonObject group) {
        return group.get("sold").getAsInt() + state.groupLogs.values().stream()
                .filter(t -> t.groupId.equals(s(group, "id"))).mapToInt(t -> t.members.size()).sum();
    }

    /** End (ms) of the slot's running occurrence, or of its next one when none runs. */
    private static long slotEnd(JsonObject slot, long now) {
        String[] hm = s(slot, "start").split(":");
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(now);
        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
        cal.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long length = slot.get("hours").getAsInt() * HOUR;
        long start = cal.getTimeInMillis();
        if (now >= start + length) {
            start += DAY;
        } else if (now < start - DAY + length) {
            start -= DAY;
        }
        return start + length;
    }

    private static List<JsonObject> reviewsOf(Call c, String goodsId) {
        return objects(seed(c, "reviews")).stream().filter(r -> s(r, "goods_id").equals(goodsId)).collect(Collectors.toList());
    }

    private static JsonObject reviewRow(JsonObject r) {
        return obj("nickname", s(r, "nickname"), "avatar", s(r, "avatar"), "content", s(r, "content"), "imgs", r.get("imgs"));
    }

    private static JsonObject recipeOf(Call c, String id) {
        JsonObject r = find(seed(c, "recipes"), id);
        if (r == null) {
            throw new Call.Fail(2222, "食谱不存在");
        }
        return r;
    }

    private static JsonObject recipeRow(Call c, JsonObject r) {
        String id = s(r, "id");
        long likes = r.get("likes").getAsInt() + c.state.members.values().stream().filter(m -> m.cookCollection.contains(id)).count();
        return obj("id", id, "cook_id", id, "title", s(r, "title"), "thumb", s(r, "thumb"), "materials", materialsText(r),
                "level_text", s(r, "level_text"), "cook_time", s(r, "cook_time"), "like", String.valueOf(likes));
    }

    private static boolean usesGood(JsonObject recipe, String goodsId) {
        return objects(recipe.getAsJsonArray("main")).stream().anyMatch(x -> s(x, "goods_id").equals(goodsId))
                || objects(recipe.getAsJsonArray("sub")).stream().anyMatch(x -> s(x, "goods_id").equals(goodsId));
    }

    private static String materialsText(JsonObject recipe) {
        List<String> titles = new ArrayList<>();
        objects(recipe.getAsJsonArray("main")).forEach(x -> titles.add(s(x, "title")));
        objects(recipe.getAsJsonArray("sub")).forEach(x -> titles.add(s(x, "title")));
        return String.join("、", titles);
    }

    private static JsonArray materials(JsonArray list) {
        return arr(objects(list).stream().map(x -> obj("title", s(x, "title"), "dose", s(x, "dose"))).collect(Collectors.toList()));
    }

    /** The goods sold for a recipe's materials, with their default spec. */
    private static JsonArray ingredientGoods(Call c, JsonArray list) {
        JsonArray out = new JsonArray();
        for (JsonObject x : objects(list)) {
            if (x.has("goods_id")) {
                JsonObject g = good(c.state, s(x, "goods_id"));
                JsonObject spec = sku(g, "");
                out.add(obj("id", s(g, "id"), "sku_id", s(spec, "sku"), "title", s(g, "title"), "thumb", s(g, "thumb"),
                        "price", s(spec, "price"), "original_price", s(g, "original_price"), "stock", spec.get("stock")));
            }
        }
        return out;
    }

    /** action 1 puts id first in the list, 0 takes it out. */
    private static void toggle(Call c, List<String> list, String id, String action) {
        if (!"1".equals(action) && !"0".equals(action)) {
            throw new Call.Fail(2222, "参数错误");
        }
        list.remove(id);
        if ("1".equals(action)) {
            list.add(0, id);
        }
        c.info = "1".equals(action) ? "收藏成功" : "已取消收藏";
    }

    private static JsonObject couponRow(Member.MyCoupon mc) {
        return obj("my_coupon_id", mc.id, "name", s(mc.coupon, "name"), "price", s(mc.coupon, "price"),
                "max_money", s(mc.coupon, "max_money"), "type_text", s(mc.coupon, "type_text"),
                "time_text", "有效期至" + new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA).format(new Date(mc.expires)));
    }

    private static double decimal(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Great-circle distance in metres. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
