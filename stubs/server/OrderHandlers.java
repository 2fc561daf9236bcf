// Stand-in backend: service "Order" (cart, checkout prices, orders and their states, payment by balance,
// refunds, logistics, pickup codes). Alipay and WeChat Pay are billing: orders sent to them stay unpaid.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static server.ShopHandlers.find;
import static server.ShopHandlers.money;
import static server.ShopHandlers.obj;
import static server.ShopHandlers.objects;
import static server.ShopHandlers.s;

final class OrderHandlers {
    /** Order states, as the app compares them (MyOrderAdapter, OrderDetailsActivity, OrderListActivity tabs). */
    static final int UNPAID = 0;
    static final int GROUPING = 1;
    static final int PAID = 2;
    static final int SHIPPING = 3;
    static final int AT_STATION = 4;
    static final int RECEIVED = 5;
    static final int CANCELLED = -1;
    static final int AFTER_SALE = -2;

    /** One good of an order, priced when ordered. */
    static final class Line {
        final String goodsId;
        final String sku;
        final String title;
        final String thumb;
        final String specTitle;
        final BigDecimal price;
        final int num;
        /** Set once the good is reviewed (Shop/1007). */
        boolean commented;

        Line(String goodsId, String sku, String title, String thumb, String specTitle, BigDecimal price, int num) {
            this.goodsId = goodsId;
            this.sku = sku;
            this.title = title;
            this.thumb = thumb;
            this.specTitle = specTitle;
            this.price = price;
            this.num = num;
        }
    }

    static final class Step {
        final String text;
        final long time;

        Step(String text, long time) {
            this.text = text;
            this.time = time;
        }
    }

    static final class Order {
        final String id;
        final String sn;
        final Member owner;
        final long created = System.currentTimeMillis();
        final List<Line> lines = new ArrayList<>();
        BigDecimal goodsPrice;
        BigDecimal dispatchPrice;
        BigDecimal couponPrice;
        BigDecimal money;
        Member.MyCoupon coupon;
        String message;
        /** Delivery receiver, or (pickup) the point and who picks up. */
        String sendName = "";
        String sendMobile = "";
        String sendAddress = "";
        String sendLat = "0";
        String sendLng = "0";
        JsonObject pickupPoint;
        String pickName = "";
        String pickMobile = "";
        /** Group buy (seed group id) and the team joined once paid. */
        String groupId = "";
        State.GroupLog team;
        long payDeadline;
        long dispatchDelay;
        String payType = "";
        long payTime;
        String refundText = "";
        final List<Step> steps = new ArrayList<>();
        private int status = UNPAID;
        private long statusTime = created;

        Order(String id, String sn, Member owner) {
            this.id = id;
            this.sn = sn;
            this.owner = owner;
        }

        /**
         * The state now: an unpaid order past its deadline is cancelled, a paid one ships after the
         * dispatch delay, and a group order whose team did not fill by its end is refunded to the balance.
         */
        int status() {
            long now = System.currentTimeMillis();
            if (status == UNPAID && now >= payDeadline) {
                cancel("超时未支付，订单已自动取消", payDeadline);
            } else if (status == GROUPING && team.endTime <= now && team.members.size() < team.need) {
                team.members.remove(owner);
                if (money.signum() > 0) {
                    owner.changeBalance(money.doubleValue(), "拼团失败退款", owner);
                }
                refundText = "拼团失败，已退款";
                set(AFTER_SALE, "拼团未成团，￥" + price(money) + "已退回余额", team.endTime);
            } else if (status == PAID && now >= statusTime + dispatchDelay) {
                set(SHIPPING, pickup() ? "商品已出库，正在送往" + s(pickupPoint, "title") : "商品已出库，配送员正在为您配送",
                        statusTime + dispatchDelay);
            }
            return status;
        }

        String statusText() {
            switch (status()) {
                case UNPAID:
                    return "待付款";
                case GROUPING:
                    return "拼团中";
                case PAID:
                    return "待发货";
                case SHIPPING:
                    return pickup() ? "送往自提点" : "配送中";
                case AT_STATION:
                    return "待取货";
                case RECEIVED:
                    return toReview() ? "待评价" : "已完成";
                case CANCELLED:
                    return "已取消";
                default:
                    return refundText;
            }
        }

        boolean pickup() {
            return pickupPoint != null;
        }

        boolean toReview() {
            return lines.stream().anyMatch(l -> !l.commented);
        }

        /** Moves to state, logs the step and sends the owner an order message. */
        void set(int state, String text, long time) {
            status = state;
            statusTime = time;
            steps.add(new Step(text, time));
            owner.addMessage("2", statusText(), text, id);
        }

        void cancel(String text, long time) {
            if (coupon != null) {
                coupon.used = false;
            }
            set(CANCELLED, text, time);
        }
    }

    static void register(StubBackend b) {
        b.on("Order", "1001", OrderHandlers::quote);
        b.on("Order", "1002", OrderHandlers::addCart);
        b.on("Order", "1003", OrderHandlers::submit);
        b.on("Order", "1004", OrderHandlers::cart);
        b.on("Order", "1005", OrderHandlers::cartNum);
        b.on("Order", "1006", OrderHandlers::cartDelete);
        b.on("Order", "1007", OrderHandlers::quote);
        b.on("Order", "1008", OrderHandlers::price);
        b.on("Order", "1009", OrderHandlers::submit);
        b.on("Order", "1010", OrderHandlers::cartQuote);
        b.on("Order", "1011", OrderHandlers::cartSubmit);
        b.on("Order", "1012", OrderHandlers::details);
        b.on("Order", "1013", OrderHandlers::list);
        b.on("Order", "1014", OrderHandlers::receive);
        b.on("Order", "1015", OrderHandlers::refund);
        b.on("Order", "1016", OrderHandlers::cancel);
        b.on("Order", "1017", OrderHandlers::reasons);
        b.on("Order", "1018", OrderHandlers::steps);
        b.on("Order", "1019", OrderHandlers::pickupCode);
        b.on("Order", "1021", OrderHandlers::pay);
        b.on("Order", "1022", OrderHandlers::arrived);
        b.on("Order", "1023", OrderHandlers::cartTotal);
        b.on("Order", "1024", OrderHandlers::groupState);
    }

    // ---- cart ----

    /** Adds goods_num of a good's spec (sku "" = default) to the cart, onto its line when it is there. */
    static Object addCart(Call c) {
        Member m = c.member();
        Line l = line(c.state, c.str("goods_id"), c.str("sku"), ShopHandlers.num(c.str("goods_num"), 0), null);
        c.info = "已加入购物车";
        for (Member.CartLine cl : m.cart) {
            if (cl.goodsId.equals(l.goodsId) && cl.sku.equals(l.sku)) {
                line(c.state, cl.goodsId, cl.sku, cl.num + l.num, null);
                cl.num += l.num;
                return null;
            }
        }
        m.cart.add(new Member.CartLine(c.state.nextId(), l.goodsId, l.sku, l.num));
        return null;
    }

    static Object cart(Call c) {
        JsonArray list = new JsonArray();
        for (Member.CartLine cl : c.member().cart) {
            JsonObject g = ShopHandlers.good(c.state, cl.goodsId);
            JsonObject spec = ShopHandlers.sku(g, cl.sku);
            list.add(obj("id", cl.id, "goods_id", cl.goodsId, "sku", s(spec, "sku"), "title", s(g, "title"), "thumb", s(g, "thumb"),
                    "spec_title", s(spec, "title"), "price", money(s(spec, "price")), "num", cl.num));
        }
        return obj("list", list);
    }

    /** type "1" one more, "2" one less (never below 1). */
    static Object cartNum(Call c) {
        Member.CartLine cl = cartLine(c.member(), c.str("car_id"));
        if ("1".equals(c.str("type"))) {
            line(c.state, cl.goodsId, cl.sku, cl.num + 1, null);
            cl.num++;
        } else if ("2".equals(c.str("type"))) {
            if (cl.num <= 1) {
                throw new Call.Fail(2222, "数量不能少于1件");
            }
            cl.num--;
        } else {
            throw new Call.Fail(2222, "参数错误");
        }
        return null;
    }

    /** car_id: one or more cart line ids joined by ",". */
    static Object cartDelete(Call c) {
        Member m = c.member();
        List<Member.CartLine> gone = new ArrayList<>();
        for (String id : c.str("car_id").split(",")) {
            gone.add(cartLine(m, id.trim()));
        }
        m.cart.removeAll(gone);
        c.info = "删除成功";
        return null;
    }

    /** Goods amount and delivery fee of the cart lines sent (the selected ones). */
    static Object cartTotal(Call c) {
        List<Line> lines = cartLines(c, c.member(), "data");
        BigDecimal goods = total(lines);
        return obj("goods_price", price(goods), "dispatch_price", price(dispatchFee(c.state, goods, "1")));
    }

    // ---- checkout ----

    /** Order/1001 (goods_id, sku, num) and 1007 (the same plus group_id): the quote of one good, delivered. */
    static Object quote(Call c) {
        Member m = c.member();
        Line l = line(c.state, c.str("goods_id"), c.str("sku"), ShopHandlers.num(c.str("num"), 0), group(c, c.str("goods_id")));
        JsonObject reply = quote(c, m, Collections.singletonList(l));
        reply.addProperty("goods_price", price(l.price));
        reply.add("goods", obj("goods_id", l.goodsId, "sku", l.sku, "num", String.valueOf(l.num), "title", l.title,
                "thumb", l.thumb, "spec_item_title", l.specTitle));
        return reply;
    }

    /** The quote of the cart lines sent under "car". */
    static Object cartQuote(Call c) {
        Member m = c.member();
        List<Line> lines = cartLines(c, m, "car");
        JsonObject reply = quote(c, m, lines);
        JsonArray goods = new JsonArray();
        for (Line l : lines) {
            goods.add(obj("goods_id", l.goodsId, "sku", l.sku, "num", String.valueOf(l.num), "title", l.title,
                    "thumb", l.thumb, "spec_item_title", l.specTitle, "price", price(l.price)));
        }
        reply.add("goods", goods);
        return reply;
    }

    /** Price of data (goods_id, num, sku) with dispatch_type ("2" pickup), coupon_id and group_id. */
    static Object price(Call c) {
        Member m = c.member();
        List<Line> lines = new ArrayList<>();
        for (JsonObject d : objects(c.data.getAsJsonArray("data"))) {
            lines.add(line(c.state, s(d, "goods_id"), s(d, "sku"), ShopHandlers.num(s(d, "num"), 0), group(c, s(d, "goods_id"))));
        }
        BigDecimal goods = total(lines);
        BigDecimal dispatch = dispatchFee(c.state, goods, c.str("dispatch_type"));
        BigDecimal off = discount(coupon(c, m, goods), goods);
        return obj("order_price", price(goods.add(dispatch).subtract(off)), "dispatch_price", price(dispatch),
                "coupon_price", price(off), "free_msg", freeMsg(c.state));
    }

    /** Order/1003 (one good) and 1009 (group buy: group_id, and group_log_id to join a team). */
    static Object submit(Call c) {
        Member m = c.member();
        JsonObject group = group(c, c.str("goods_id"));
        Line l = line(c.state, c.str("goods_id"), c.str("sku"), ShopHandlers.num(c.str("num"), 0), group);
        State.GroupLog team = null;
        if (group != null && !c.str("group_log_id").isEmpty()) {
            team = c.state.groupLogs.get(c.str("group_log_id"));
            if (team == null || !team.groupId.equals(s(group, "id")) || team.members.size() >= team.need
                    || team.endTime <= System.currentTimeMillis()) {
                throw new Call.Fail(2222, "该团已满或已结束，请重新选择");
            }
            if (team.members.contains(m)) {
                throw new Call.Fail(2222, "您已在该团中");
            }
        }
        Order o = place(c, m, Collections.singletonList(l));
        if (group != null) {
            o.groupId = s(group, "id");
            o.team = team;
        }
        return payment(c, o, c.str("pay_type"));
    }

    /** Order/1011: the cart lines sent under "data" become one order and leave the cart. */
    static Object cartSubmit(Call c) {
        Member m = c.member();
        List<Line> lines = cartLines(c, m, "data");
        Order o = place(c, m, lines);
        for (JsonObject d : objects(c.data.getAsJsonArray("data"))) {
            m.cart.remove(cartLine(m, s(d, "car_id")));
        }
        return payment(c, o, c.str("pay_type"));
    }

    /** Pays an unpaid order (order_sn): pay_type "0" from the balance; "1" WeChat, "2" Alipay leave it unpaid. */
    static Object pay(Call c) {
        Member m = c.member();
        Order o = null;
        for (Order x : m.orders) {
            if (x.sn.equals(c.str("order_sn"))) {
                o = x;
            }
        }
        if (o == null) {
            throw new Call.Fail(2222, "订单不存在");
        }
        if (o.status() != UNPAID) {
            throw new Call.Fail(2222, o.status() == CANCELLED ? "订单已取消，请重新下单" : "订单已支付");
        }
        checkPayType(c.str("pay_type"), o);
        return payment(c, o, c.str("pay_type"));
    }

    // ---- orders ----

    /** status: 100 all, 0 to pay, 99 to receive (1-4), 5 to review (received, a good not reviewed), -2 after-sale; newest first, paged. */
    static Object list(Call c) {
        Member m = c.member();
        String filter = c.str("status");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = m.orders.size() - 1; i >= 0; i--) {
            Order o = m.orders.get(i);
            int st = o.status();
            if (filter.equals("100") || filter.equals(String.valueOf(st)) && (st != RECEIVED || o.toReview())
                    || filter.equals("99") && st >= GROUPING && st <= AT_STATION) {
                JsonArray goods = new JsonArray();
                for (Line l : o.lines) {
                    goods.add(obj("goods_id", l.goodsId, "title", l.title, "thumb", l.thumb, "spec_title", l.specTitle,
                            "price", price(l.price), "num", String.valueOf(l.num), "is_comment", l.commented ? "1" : "0"));
                }
                rows.add(obj("id", o.id, "order_sn", o.sn, "money", price(o.money), "price", price(o.money),
                        "status", String.valueOf(st), "status_text", o.statusText(), "over_time", overTime(o),
                        "group_id", o.groupId, "group_log_id", o.team != null ? o.team.id : "", "goods_data", goods));
            }
        }
        return obj("list", ShopHandlers.pageOf(c, rows));
    }

    static Object details(Call c) {
        Order o = order(c);
        JsonArray goods = new JsonArray();
        for (Line l : o.lines) {
            goods.add(obj("goods_id", l.goodsId, "title", l.title, "thumb", l.thumb, "price", price(l.price),
                    "num", String.valueOf(l.num), "is_comment", l.commented ? "1" : "0",
                    "comment_label", c.state.seed.getAsJsonArray("comment_labels")));
        }
        JsonObject p = o.pickup() ? o.pickupPoint : new JsonObject();
        JsonObject info = obj("id", o.id, "goods_id", o.lines.get(0).goodsId, "order_sn", o.sn,
                "status", String.valueOf(o.status()), "status_text", o.statusText(), "over_time", overTime(o),
                "goods_price", price(o.goodsPrice), "dispatch_price", price(o.dispatchPrice), "money", price(o.money),
                "pay_type", o.payType, "pay_time", o.payTime > 0 ? MemberHandlers.time(o.payTime) : "", "message", o.message,
                "pickup_id", o.pickup() ? s(p, "id") : "0", "pickup_title", s(p, "title"), "pickup_address", s(p, "address"),
                "pickup_lat", o.pickup() ? s(p, "lat") : "0", "pickup_lng", o.pickup() ? s(p, "lng") : "0",
                "pick_name", o.pickName, "send_name", o.sendName, "send_mobile", o.sendMobile,
                "send_address", o.sendAddress, "send_lat", o.sendLat, "send_lng", o.sendLng,
                "group_id", o.groupId, "group_log_id", o.team != null ? o.team.id : "", "goods_data", goods);
        return obj("info", info);
    }

    /** Confirm receipt of a delivered or collected order: it waits for reviews. */
    static Object receive(Call c) {
        Order o = order(c);
        int st = o.status();
        if (st != SHIPPING && st != AT_STATION) {
            throw new Call.Fail(2222, "订单当前状态不能确认收货");
        }
        o.set(RECEIVED, o.pickup() ? "已取货，期待您的评价" : "已确认收货，期待您的评价", System.currentTimeMillis());
        c.info = "确认收货成功";
        return null;
    }

    /** type "1" refund, "2" return and refund, "3" exchange; extra = the reason chosen, reason = the description. */
    static Object refund(Call c) {
        Order o = order(c);
        int st = o.status();
        if (st < GROUPING || st > RECEIVED) {
            throw new Call.Fail(2222, "订单当前状态不能申请售后");
        }
        String[] kinds = {"退款", "退货退款", "换货"};
        int type = ShopHandlers.num(c.str("type"), 0);
        if (type < 1 || type > 3) {
            throw new Call.Fail(2222, "请选择服务类型");
        }
        if (c.str("extra").trim().isEmpty()) {
            throw new Call.Fail(2222, "请选择退款原因");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(c.str("money").trim());
        } catch (NumberFormatException e) {
            throw new Call.Fail(2222, "请输入正确的退款金额");
        }
        if (amount.signum() < 0 || amount.compareTo(o.money) > 0) {
            throw new Call.Fail(2222, "退款金额不能超过￥" + price(o.money));
        }
        if (st == GROUPING) {
            o.team.members.remove(o.owner);
        }
        int photos = 0;
        for (String img : c.str("imgs").split(",")) {
            photos += img.trim().isEmpty() ? 0 : 1;
        }
        String kind = kinds[type - 1];
        o.refundText = kind + "审核中";
        o.set(AFTER_SALE, "已申请" + kind + "，原因：" + c.str("extra").trim() + "，金额：￥" + price(amount) + "，说明："
                + c.str("reason").trim() + (photos > 0 ? "（附图" + photos + "张）" : ""), System.currentTimeMillis());
        c.info = "申请已提交，请等待审核";
        return null;
    }

    static Object cancel(Call c) {
        Order o = order(c);
        if (o.status() != UNPAID) {
            throw new Call.Fail(2222, "订单当前状态不能取消");
        }
        String reason = c.str("reason").trim();
        o.cancel(reason.isEmpty() ? "订单已取消" : "订单已取消，原因：" + reason, System.currentTimeMillis());
        c.info = "订单已取消";
        return null;
    }

    /** type "1" cancel reasons, "2" refund reasons. */
    static Object reasons(Call c) {
        c.member();
        String key = "1".equals(c.str("type")) ? "cancel_reasons" : "2".equals(c.str("type")) ? "refund_reasons" : null;
        if (key == null) {
            throw new Call.Fail(2222, "参数错误");
        }
        JsonArray list = new JsonArray();
        for (JsonElement title : orderSeed(c.state).getAsJsonArray(key)) {
            JsonObject row = new JsonObject();
            row.add("title", title);
            list.add(row);
        }
        return obj("list", list);
    }

    /** The order's steps, newest first. */
    static Object steps(Call c) {
        Order o = order(c);
        o.status();
        JsonArray list = new JsonArray();
        for (int i = o.steps.size() - 1; i >= 0; i--) {
            list.add(obj("status_text", o.steps.get(i).text, "create_time", MemberHandlers.time(o.steps.get(i).time)));
        }
        return obj("list", list);
    }

    /** The pickup code of an order at its pickup point: an image of the order id, which the point scans. */
    static Object pickupCode(Call c) {
        Order o = order(c);
        if (!o.pickup() || o.status() != AT_STATION) {
            throw new Call.Fail(2222, "商品到达自提点后才能取货");
        }
        return obj("code_url", c.backend.url() + "code/" + o.id);
    }

    /** The manager of a pickup point confirms that an order on its way there has arrived. */
    static Object arrived(Call c) {
        Member m = c.member();
        Order o = null;
        for (Member owner : c.state.members.values()) {
            for (Order x : owner.orders) {
                if (x.id.equals(c.str("order_id"))) {
                    o = x;
                }
            }
        }
        if (o == null || !o.pickup() || !s(o.pickupPoint, "id").equals(m.bussinessId)) {
            throw new Call.Fail(2222, "订单不存在");
        }
        if (o.status() != SHIPPING) {
            throw new Call.Fail(2222, "订单当前状态不能确认到达");
        }
        o.set(AT_STATION, "商品已到达" + s(o.pickupPoint, "title") + "，请凭取货码取货", System.currentTimeMillis());
        c.info = "已确认到达站点";
        return null;
    }

    /** need "1" while the order's team still waits for members; num = members missing. */
    static Object groupState(Call c) {
        Order o = order(c);
        boolean waiting = o.status() == GROUPING;
        return obj("need", waiting ? "1" : "0", "group_id", o.groupId, "group_log_id", o.team != null ? o.team.id : "",
                "num", waiting ? o.team.need - o.team.members.size() : 0);
    }

    // ---- shared ----

    /** A good's spec (sku "" = default) ordered num times, at the group price when group is given. */
    static Line line(State state, String goodsId, String sku, int num, JsonObject group) {
        JsonObject g = ShopHandlers.good(state, goodsId);
        JsonObject spec = ShopHandlers.sku(g, sku);
        if (num < 1) {
            throw new Call.Fail(2222, "购买数量至少为1件");
        }
        if (num > spec.get("stock").getAsInt()) {
            throw new Call.Fail(2222, s(g, "title") + "库存不足");
        }
        String price = group != null ? ShopHandlers.groupPrice(group, g, spec) : s(spec, "price");
        return new Line(s(g, "id"), s(spec, "sku"), s(g, "title"), s(g, "thumb"), s(spec, "title"), money(price), num);
    }

    /** The seed group of group_id (none when empty); it must be a group buy of goodsId. */
    private static JsonObject group(Call c, String goodsId) {
        if (c.str("group_id").isEmpty()) {
            return null;
        }
        JsonObject group = find(c.state.seed.getAsJsonArray("groups"), c.str("group_id"));
        if (group == null || !s(group, "goods_id").equals(goodsId)) {
            throw new Call.Fail(2222, "拼团活动不存在");
        }
        return group;
    }

    private static Member.CartLine cartLine(Member m, String id) {
        for (Member.CartLine cl : m.cart) {
            if (cl.id.equals(id)) {
                return cl;
            }
        }
        throw new Call.Fail(2222, "购物车商品已失效，请刷新");
    }

    /** The cart lines named by car_id in the array under key, as ordered now. */
    private static List<Line> cartLines(Call c, Member m, String key) {
        List<Line> lines = new ArrayList<>();
        if (c.data.has(key)) {
            for (JsonObject d : objects(c.data.getAsJsonArray(key))) {
                Member.CartLine cl = cartLine(m, s(d, "car_id"));
                lines.add(line(c.state, cl.goodsId, cl.sku, cl.num, null));
            }
        }
        if (lines.isEmpty()) {
            throw new Call.Fail(2222, "请至少选择一个商品");
        }
        return lines;
    }

    private static Order order(Call c) {
        for (Order o : c.member().orders) {
            if (o.id.equals(c.str("order_id"))) {
                return o;
            }
        }
        throw new Call.Fail(2222, "订单不存在");
    }

    /** Goods, delivery fee, suggested coupon and default address of lines, delivered. */
    private static JsonObject quote(Call c, Member m, List<Line> lines) {
        BigDecimal goods = total(lines);
        BigDecimal dispatch = dispatchFee(c.state, goods, "1");
        Member.MyCoupon best = null;
        long now = System.currentTimeMillis();
        for (Member.MyCoupon mc : m.coupons) {
            if (ShopHandlers.usable(mc, goods, now) && (best == null || discount(mc, goods).compareTo(discount(best, goods)) > 0)) {
                best = mc;
            }
        }
        BigDecimal off = discount(best, goods);
        JsonObject reply = obj("order_price", price(goods.add(dispatch).subtract(off)), "dispatch_price", price(dispatch),
                "coupon_price", price(off), "get_msg", s(orderSeed(c.state), "delivery_time"), "free_msg", freeMsg(c.state));
        AddressHandlers.Address a = AddressHandlers.defaultAddress(m);
        reply.add("address", a == null ? obj("has", "0") : obj("has", "1", "name", a.name, "mobile", a.mobile, "all_address", a.allAddress));
        if (best != null) {
            reply.add("coupon", obj("id", best.id, "title", s(best.coupon, "name")));
        }
        return reply;
    }

    /** A new unpaid order of lines from the checkout fields (receiver or pickup point, coupon, message, pay_type). */
    private static Order place(Call c, Member m, List<Line> lines) {
        Order o = new Order(c.state.nextId(), "YX" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date())
                + c.state.digits(4), m);
        String dispatchType = c.str("dispatch_type");
        if ("1".equals(dispatchType)) {
            if (c.str("name").isEmpty() || c.str("mobile").isEmpty() || c.str("address").isEmpty()) {
                throw new Call.Fail(2222, "请选择收货地址");
            }
            o.sendName = c.str("name");
            o.sendMobile = c.str("mobile");
            o.sendAddress = c.str("address");
            o.sendLat = AddressHandlers.number(c.str("lat"));
            o.sendLng = AddressHandlers.number(c.str("lng"));
            // the default address offered at checkout comes without coordinates: take the book's
            for (AddressHandlers.Address a : m.addresses) {
                if (c.str("lat").isEmpty() && (a.allAddress.equals(o.sendAddress) || a.address.equals(o.sendAddress))) {
                    o.sendLat = a.lat;
                    o.sendLng = a.lng;
                }
            }
        } else if ("2".equals(dispatchType)) {
            o.pickupPoint = find(c.state.seed.getAsJsonArray("pickup_points"), c.str("pickup_id"));
            if (o.pickupPoint == null) {
                throw new Call.Fail(2222, "请选择提货点");
            }
            if (c.str("pick_name").trim().isEmpty() || c.str("pick_mobile").trim().isEmpty()) {
                throw new Call.Fail(2222, "请输入提货人姓名及联系方式");
            }
            o.pickName = c.str("pick_name").trim();
            o.pickMobile = c.str("pick_mobile").trim();
        } else {
            throw new Call.Fail(2222, "请选择配送方式");
        }
        o.lines.addAll(lines);
        o.goodsPrice = total(lines);
        o.dispatchPrice = dispatchFee(c.state, o.goodsPrice, dispatchType);
        o.coupon = coupon(c, m, o.goodsPrice);
        o.couponPrice = discount(o.coupon, o.goodsPrice);
        o.money = o.goodsPrice.add(o.dispatchPrice).subtract(o.couponPrice);
        o.message = c.str("message");
        checkPayType(c.str("pay_type"), o);
        JsonObject seed = orderSeed(c.state);
        o.payDeadline = o.created + seed.get("pay_minutes").getAsLong() * 60000;
        o.dispatchDelay = seed.get("dispatch_seconds").getAsLong() * 1000;
        if (o.coupon != null) {
            o.coupon.used = true;
        }
        m.orders.add(o);
        o.set(UNPAID, "订单已提交，请在" + seed.get("pay_minutes").getAsInt() + "分钟内完成支付", o.created);
        return o;
    }

    /** pay_type "0" (balance, and every free order) needs the balance to cover the amount. */
    private static void checkPayType(String payType, Order o) {
        if (!payType.equals("0") && !payType.equals("1") && !payType.equals("2")) {
            throw new Call.Fail(2222, "请选择支付方式");
        }
        if ((payType.equals("0") || o.money.signum() == 0) && BigDecimal.valueOf(o.owner.balance).compareTo(o.money) < 0) {
            throw new Call.Fail(2222, "余额不足，请选择其他支付方式");
        }
    }

    /**
     * The reply of a submit or pay: balance (or a free order) pays at once; WeChat Pay and Alipay get their
     * payment parameters, and the order waits unpaid (the payment stand-ins never pay).
     */
    private static Object payment(Call c, Order o, String payType) {
        if (payType.equals("0") || o.money.signum() == 0) {
            payType = "0";
            paid(c.state, o);
        }
        JsonObject reply = obj("order_id", o.id, "order_sn", o.sn, "pay_type", payType);
        if (payType.equals("2")) {
            reply.addProperty("ali_pay_info", "out_trade_no=" + o.sn + "&total_amount=" + price(o.money) + "&subject=" + o.lines.get(0).title);
        } else if (payType.equals("1")) {
            reply.add("weixin_pay_info", obj("prepayid", o.sn, "package", "Sign=WXPay", "noncestr", c.state.digits(16),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000)));
        }
        return reply;
    }

    /** Takes the amount from the balance; a group order joins its team (or starts one) and waits until it is full. */
    private static void paid(State state, Order o) {
        long now = System.currentTimeMillis();
        if (o.money.signum() > 0) {
            o.owner.changeBalance(-o.money.doubleValue(), "订单支付", o.owner);
        }
        o.payType = "0";
        o.payTime = now;
        CommissionHandlers.orderPaid(state, o.owner, o.id, o.money.doubleValue());
        if (o.groupId.isEmpty()) {
            o.set(PAID, "支付成功，等待商家发货", now);
            return;
        }
        State.GroupLog t = o.team;
        if (t == null || t.members.size() >= t.need || t.endTime <= now) {
            JsonObject group = find(state.seed.getAsJsonArray("groups"), o.groupId);
            t = new State.GroupLog(state.nextId(), o.groupId, group.get("need_num").getAsInt(), ShopHandlers.groupEnd(state, group, now));
            state.groupLogs.put(t.id, t);
        }
        o.team = t;
        t.members.add(o.owner);
        o.set(GROUPING, "支付成功，拼团中，还差" + (t.need - t.members.size()) + "人", now);
        if (t.members.size() >= t.need) {
            for (Member member : state.members.values()) {
                for (Order x : member.orders) {
                    if (x.team == t && x.status() == GROUPING) {
                        x.set(PAID, "拼团成功，等待商家发货", now);
                    }
                }
            }
        }
    }

    /** The member's coupon coupon_id (none when empty); 2222 when it cannot be used on goods. */
    private static Member.MyCoupon coupon(Call c, Member m, BigDecimal goods) {
        if (c.str("coupon_id").isEmpty()) {
            return null;
        }
        for (Member.MyCoupon mc : m.coupons) {
            if (mc.id.equals(c.str("coupon_id")) && ShopHandlers.usable(mc, goods, System.currentTimeMillis())) {
                return mc;
            }
        }
        throw new Call.Fail(2222, "该优惠券不可用");
    }

    private static BigDecimal discount(Member.MyCoupon mc, BigDecimal goods) {
        return mc == null ? BigDecimal.ZERO : money(s(mc.coupon, "price")).min(goods);
    }

    private static BigDecimal total(List<Line> lines) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Line l : lines) {
            sum = sum.add(l.price.multiply(BigDecimal.valueOf(l.num)));
        }
        return sum;
    }

    /** Pickup ("2") is free; delivery costs the seeded fee below the free-delivery amount. */
    private static BigDecimal dispatchFee(State state, BigDecimal goods, String dispatchType) {
        JsonObject seed = orderSeed(state);
        if ("2".equals(dispatchType) || goods.compareTo(money(s(seed, "free_delivery_over"))) >= 0) {
            return BigDecimal.ZERO;
        }
        return money(s(seed, "delivery_fee"));
    }

    private static String freeMsg(State state) {
        JsonObject seed = orderSeed(state);
        return "配送到家：商品满" + s(seed, "free_delivery_over") + "元免配送费，不满收取配送费" + s(seed, "delivery_fee")
                + "元；到店自提免配送费。";
    }

    private static JsonObject orderSeed(State state) {
        return state.seed.getAsJsonObject("order");
    }

    private static long overTime(Order o) {
        return o.status() == UNPAID ? (o.payDeadline - System.currentTimeMillis()) / 1000 : 0;
    }

    /** Yuan with two decimals; exactly "0" when nothing is due (the app tests order_price against "0"). */
    static String price(BigDecimal yuan) {
        return yuan.signum() == 0 ? "0" : ShopHandlers.yuan(yuan);
    }
}
