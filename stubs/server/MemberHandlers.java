// Stand-in backend: service "Member" (log-in, WeChat sign-in and phone binding, push id, messages,
// profile, session end, balance, shop orders, level-up, news likes), the sign-in and news sugar of
// "Credit", and the image upload (POST upload).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MemberHandlers {

    static void register(StubBackend b) {
        b.on("Member", "1001", MemberHandlers::login);
        b.on("Member", "1003", MemberHandlers::bindPhone);
        b.on("Member", "1004", MemberHandlers::wxLogin);
        b.on("Member", "1018", MemberHandlers::pushId);
        b.on("Member", "1005", MemberHandlers::messageHome);
        b.on("Member", "1007", MemberHandlers::mineHome);
        b.on("Member", "1006", MemberHandlers::messageList);
        b.on("Member", "1008", MemberHandlers::profile);
        b.on("Member", "1009", MemberHandlers::updateProfile);
        b.on("Member", "1012", MemberHandlers::logout);
        b.on("Member", "1013", MemberHandlers::closeAccount);
        b.on("Member", "1014", MemberHandlers::recharge);
        b.on("Member", "1016", MemberHandlers::shopOrders);
        b.on("Member", "1017", MemberHandlers::balanceLog);
        b.on("Member", "1020", MemberHandlers::levelUp);
        b.on("Member", "1033", MemberHandlers::like);
        b.on("Member", "1041", MemberHandlers::welcome);
        b.on("Credit", "1001", MemberHandlers::signInfo);
        b.on("Credit", "1002", MemberHandlers::signIn);
        b.on("Credit", "1005", MemberHandlers::newsEnergy);
    }

    /** Phone + SMS code; the member is created on the first login. */
    static Object login(Call c) {
        String mobile = UtilsHandlers.phone(c);
        checkSmsCode(c, mobile);
        Member m = c.state.member(mobile);
        return loggedIn(c, m != null ? m : c.state.newMember(mobile));
    }

    /**
     * WeChat sign-in is a stand-in keyed on the open id (apple_id): one bound to a member (Member/1003)
     * logs in as a phone log-in does; any other gets a temporary_id for Member/1003.
     */
    static Object wxLogin(Call c) {
        String openId = c.str("apple_id");
        if (openId.isEmpty()) {
            throw new Call.Fail(2222, "微信授权失败");
        }
        Member bound = c.state.wxBound.get(openId);
        if (bound != null && c.state.members.get(bound.phone) == bound) {
            return loggedIn(c, bound);
        }
        String temporaryId = UUID.randomUUID().toString().replace("-", "");
        c.state.wxTemporary.put(temporaryId, openId);
        JsonObject reply = new JsonObject();
        reply.addProperty("temporary_id", temporaryId);
        return reply;
    }

    /** Binds a phone (SMS code checked) to a pending WeChat sign-in and logs in. */
    static Object bindPhone(Call c) {
        if (!c.state.wxTemporary.containsKey(c.str("temporary_id"))) {
            throw new Call.Fail(2222, "微信授权已失效，请重新登录");
        }
        String mobile = UtilsHandlers.phone(c);
        checkSmsCode(c, mobile);
        String openId = c.state.wxTemporary.remove(c.str("temporary_id"));
        Member m = c.state.member(mobile);
        Member member = m != null ? m : c.state.newMember(mobile);
        c.state.wxBound.put(openId, member);
        JsonObject reply = loggedIn(c, member);
        reply.addProperty("is_login", m != null ? "1" : "0");
        return reply;
    }

    /** Stores the push registration id of the member. */
    static Object pushId(Call c) {
        c.member().jpushCode = c.str("jpush_code");
        c.info = ""; // background call: nothing to show
        return null;
    }

    private static void checkSmsCode(Call c, String mobile) {
        if (!c.state.takeSmsCode(mobile, c.str("captcha"))) {
            throw new Call.Fail(2222, "验证码错误");
        }
    }

    private static JsonObject loggedIn(Call c, Member m) {
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", c.state.issueToken(m));
        reply.addProperty("uid", m.uid);
        reply.addProperty("bussiness_id", m.bussinessId);
        c.info = "登录成功";
        return reply;
    }

    /**
     * The mine page: profile, balance, unused coupons, unread messages, orders to pay / on the way (1-3) /
     * at the pickup point / to review / in after-sale, the service phone, and whether the member runs a pickup point.
     */
    static Object mineHome(Call c) {
        Member m = c.member();
        long now = System.currentTimeMillis();
        int[] orders = new int[5];
        for (OrderHandlers.Order o : m.orders) {
            int st = o.status();
            if (st == OrderHandlers.UNPAID) {
                orders[0]++;
            } else if (st >= OrderHandlers.GROUPING && st <= OrderHandlers.SHIPPING) {
                orders[1]++;
            } else if (st == OrderHandlers.AT_STATION) {
                orders[2]++;
            } else if (st == OrderHandlers.RECEIVED && o.lines.stream().anyMatch(l -> !l.commented)) {
                orders[3]++;
            } else if (st == OrderHandlers.AFTER_SALE) {
                orders[4]++;
            }
        }
        JsonObject unread = (JsonObject) messageHome(c);
        JsonObject reply = new JsonObject();
        reply.addProperty("tel", c.state.seed.get("service_tel").getAsString());
        reply.addProperty("nickname", m.nickname);
        reply.addProperty("mobile", m.phone);
        reply.addProperty("avatar", m.avatar);
        reply.addProperty("money", money(m.balance));
        reply.addProperty("coupon_num", String.valueOf(m.coupons.stream().filter(mc -> "1".equals(ShopHandlers.couponState(mc, now))).count()));
        reply.addProperty("message_num", unread.get("order_message_num").getAsInt() + unread.get("system_message_num").getAsInt());
        reply.addProperty("order_wait_pay", orders[0]);
        reply.addProperty("order_wait_send", orders[1]);
        reply.addProperty("order_wait_receive", orders[2]);
        reply.addProperty("order_wait_comment", orders[3]);
        reply.addProperty("order_wait_exchange", orders[4]);
        reply.addProperty("pickup", "0".equals(m.bussinessId) ? "0" : "1");
        return reply;
    }

    /** Unread counts: order messages, and system messages (the seeded notices plus personal ones). */
    static Object messageHome(Call c) {
        Member m = c.member();
        int order = 0;
        int system = c.state.seed.getAsJsonArray("notices").size() - m.readNotices.size();
        for (Member.Message msg : m.messages) {
            if (!msg.read) {
                if ("2".equals(msg.kind)) {
                    order++;
                } else {
                    system++;
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("order_message_num", order);
        reply.addProperty("system_message_num", system);
        return reply;
    }

    /** Messages of type "1" (system) or "2" (order), newest first, paged by page/size; listed rows count as read. */
    static Object messageList(Call c) {
        Member m = c.member();
        String type = c.str("type");
        if (!type.equals("1") && !type.equals("2")) {
            throw new Call.Fail(2222, "消息类型错误");
        }
        List<Object[]> rows = new ArrayList<>(); // {create_time, row, marks it read}
        for (int i = m.messages.size() - 1; i >= 0; i--) {
            Member.Message msg = m.messages.get(i);
            if (msg.kind.equals(type)) {
                JsonObject row = new JsonObject();
                row.addProperty("title", msg.title);
                row.addProperty("content", msg.content);
                row.addProperty("create_time", time(msg.time));
                if (type.equals("2")) {
                    orderFields(m, msg.orderId, row);
                }
                rows.add(new Object[]{time(msg.time), row, (Runnable) () -> msg.read = true});
            }
        }
        JsonArray notices = c.state.seed.getAsJsonArray("notices");
        for (int i = notices.size() - 1; type.equals("1") && i >= 0; i--) {
            JsonObject n = notices.get(i).getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("title", n.get("title").getAsString());
            row.addProperty("content", n.get("content").getAsString());
            row.addProperty("create_time", n.get("time").getAsString());
            int index = i;
            rows.add(new Object[]{n.get("time").getAsString(), row, (Runnable) () -> m.readNotices.add(index)});
        }
        rows.sort((a, b) -> ((String) b[0]).compareTo((String) a[0]));
        JsonArray list = new JsonArray();
        for (Object[] row : page(c, rows, "size")) {
            list.add((JsonObject) row[1]);
            ((Runnable) row[2]).run();
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return reply;
    }

    static Object profile(Call c) {
        Member m = c.member();
        JsonObject reply = new JsonObject();
        reply.addProperty("nickname", m.nickname);
        reply.addProperty("sex", m.sex);
        reply.addProperty("mobile", m.phone);
        reply.addProperty("avatar", m.avatar);
        return reply;
    }

    /** type 1 avatar (uploaded URLs joined by ";", the first is kept), 2 nickname, 3 sex, 4 phone with captcha. */
    static Object updateProfile(Call c) {
        Member m = c.member();
        String value = c.str("value").trim();
        switch (c.str("type")) {
            case "1":
                if (value.isEmpty()) {
                    throw new Call.Fail(2222, "请上传头像");
                }
                m.avatar = value.split(";")[0];
                break;
            case "2":
                if (value.isEmpty()) {
                    throw new Call.Fail(2222, "昵称不能为空");
                }
                m.nickname = value;
                break;
            case "3":
                if (!value.equals("1") && !value.equals("2")) {
                    throw new Call.Fail(2222, "请选择性别");
                }
                m.sex = value;
                break;
            case "4":
                if (!value.matches("1\\d{10}")) {
                    throw new Call.Fail(2222, "请输入正确的手机号");
                }
                if (value.equals(m.phone) || c.state.member(value) != null) {
                    throw new Call.Fail(2222, "该手机号已被使用");
                }
                checkSmsCode(c, value);
                // the app logs out after a phone change; the session ends here too
                c.state.members.remove(m.phone);
                m.phone = value;
                c.state.members.put(value, m);
                c.state.tokens.remove(m.token);
                m.token = null;
                break;
            default:
                throw new Call.Fail(2222, "修改类型错误");
        }
        c.info = "修改成功";
        return null;
    }

    /** Log out: the token stops working. */
    static Object logout(Call c) {
        if (c.has("coupon_id")) {
            throw new Call.Fail(3333, "功能暂未开放"); // MineModel.youHuiQuanLing shares the code; no screen calls it
        }
        Member m = c.member();
        c.state.tokens.remove(m.token);
        m.token = null;
        c.info = "已退出登录";
        return null;
    }

    /** Close the account: the member and its token are gone. */
    static Object closeAccount(Call c) {
        if (c.has("content")) {
            throw new Call.Fail(3333, "功能暂未开放"); // MineModel.feedBack shares the code; no screen calls it
        }
        Member m = c.member();
        c.state.tokens.remove(m.token);
        c.state.members.remove(m.phone);
        c.info = "账号已注销";
        return null;
    }

    /**
     * Recharge of a seeded amount (money_id, money) by WeChat Pay ("1") or Alipay ("2"). Payment is a
     * billing stand-in: the recharge waits unpaid and the balance is unchanged until rechargePaid.
     */
    static Object recharge(Call c) {
        Member m = c.member();
        JsonObject amount = null;
        for (JsonElement e : c.state.seed.getAsJsonArray("recharge_amounts")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(c.str("money_id"))) {
                amount = e.getAsJsonObject();
            }
        }
        if (amount == null || !amount.get("money").getAsString().equals(c.str("money"))) {
            throw new Call.Fail(2222, "请选择充值金额");
        }
        String payType = c.str("pay_type");
        if (!payType.equals("1") && !payType.equals("2")) {
            throw new Call.Fail(2222, "请选择支付方式");
        }
        String sn = "CZ" + System.currentTimeMillis() + c.state.digits(4);
        double money = amount.get("money").getAsDouble();
        m.recharges.put(sn, money);
        JsonObject reply = new JsonObject();
        reply.addProperty("order_id", sn);
        reply.addProperty("order_sn", sn);
        reply.addProperty("pay_type", payType);
        if (payType.equals("2")) {
            reply.addProperty("ali_pay_info", "out_trade_no=" + sn + "&total_amount=" + money(money) + "&subject=余额充值");
        } else {
            JsonObject wx = new JsonObject();
            wx.addProperty("prepayid", sn);
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("noncestr", c.state.digits(16));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            reply.add("weixin_pay_info", wx);
        }
        return reply;
    }

    /** Completes a started recharge (the payment stand-in never does; tests may): balance plus the seeded gift. */
    static void rechargePaid(State s, Member m, String sn) {
        Double money = m.recharges.remove(sn);
        if (money == null) {
            return;
        }
        double give = 0;
        for (JsonElement e : s.seed.getAsJsonArray("recharge_amounts")) {
            if (e.getAsJsonObject().get("money").getAsDouble() == money) {
                give = e.getAsJsonObject().get("give").getAsDouble();
            }
        }
        m.changeBalance(money + give, "余额充值", m);
        if (!m.recharged) {
            m.recharged = true;
            CommissionHandlers.reward(s, m, "recharge_reward", "好友首次充值奖励");
        }
    }

    /** Balance changes, newest first. */
    static Object balanceLog(Call c) {
        Member m = c.member();
        List<Member.BalanceChange> rows = new ArrayList<>(m.balanceLog);
        Collections.reverse(rows);
        JsonArray list = new JsonArray();
        for (Member.BalanceChange change : page(c, rows, "page_size")) {
            JsonObject row = new JsonObject();
            row.addProperty("nickname", change.from.nickname);
            row.addProperty("avatar", change.from.avatar);
            row.addProperty("create_time", time(change.time));
            row.addProperty("extra", change.extra);
            row.addProperty("money", (change.amount >= 0 ? "+" : "") + money(change.amount));
            list.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return reply;
    }

    /** The level-up popup: status "1" once for each level the member's sugar has newly reached. */
    static Object levelUp(Call c) {
        Member m = c.member();
        JsonArray levels = c.state.seed.getAsJsonArray("levels");
        int level = level(levels, m.sugar);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", level > m.levelShown ? "1" : "0");
        // texts of the notice popup (NoticePopUtil.showShare); no upgrade button or ad here
        reply.addProperty("sugar", String.valueOf(m.sugar));
        reply.addProperty("str", "当前等级：" + levels.get(level).getAsJsonObject().get("title").getAsString());
        reply.addProperty("up_status", "0");
        reply.addProperty("ad_status", "0");
        if (level > m.levelShown) {
            m.levelShown = level;
            String title = levels.get(level).getAsJsonObject().get("title").getAsString();
            reply.addProperty("up_title", "恭喜升级为" + title);
            reply.addProperty("up_tip", "累计糖果" + m.sugar + "颗，已成为" + title);
            reply.addProperty("up_img", c.backend.url() + "code/" + (level + 1));
        }
        return reply;
    }

    static int level(JsonArray levels, int sugar) {
        int level = 0;
        for (int i = 0; i < levels.size(); i++) {
            if (sugar >= levels.get(i).getAsJsonObject().get("sugar").getAsInt()) {
                level = i;
            }
        }
        return level;
    }

    /** Like of a news page (JS bridge), once per news id. */
    static Object like(Call c) {
        Member m = c.member();
        if (c.str("news_id").isEmpty()) {
            throw new Call.Fail(2222, "参数错误");
        }
        if (!m.likedNews.add(c.str("news_id"))) {
            throw new Call.Fail(2222, "您已经点过赞了");
        }
        c.info = "点赞成功";
        return null;
    }

    /** Sugar for reading a news page (JS bridge): the seeded amount the first time, then 0. */
    static Object newsEnergy(Call c) {
        Member m = c.member();
        if (c.str("news_id").isEmpty()) {
            throw new Call.Fail(2222, "参数错误");
        }
        int energy = m.readNews.add(c.str("news_id")) ? c.state.seed.get("news_energy").getAsInt() : 0;
        m.sugar += energy;
        JsonObject reply = new JsonObject();
        reply.addProperty("energy_num", String.valueOf(energy));
        return reply;
    }

    /** Sent after a WeChat sign-in created the member: a welcome system message. */
    static Object welcome(Call c) {
        Member m = c.member();
        m.addMessage("1", "欢迎加入优鲜拼", "您已使用手机号" + mask(m.phone) + "注册成功，新人专享好礼已在首页等您领取。", null);
        c.info = "";
        return null;
    }

    /** Sign-in state of the 7-day cycle (Credit/1001). */
    static Object signInfo(Call c) {
        return signState(c, c.member());
    }

    /** Signs in today (Credit/1002): the day's seeded sugar. */
    static Object signIn(Call c) {
        Member m = c.member();
        String today = LocalDate.now().toString();
        if (m.signDays.contains(today)) {
            throw new Call.Fail(2222, "今日已签到");
        }
        int day = streak(m, LocalDate.now().minusDays(1)) % 7;
        int sugar = c.state.seed.getAsJsonArray("sign_rewards").get(day).getAsInt();
        m.signDays.add(today);
        m.sugar += sugar;
        c.info = "签到成功";
        return signState(c, m);
    }

    private static JsonObject signState(Call c, Member m) {
        boolean signed = m.signDays.contains(LocalDate.now().toString());
        int streak = streak(m, signed ? LocalDate.now() : LocalDate.now().minusDays(1));
        int done = signed ? (streak - 1) % 7 + 1 : streak % 7;
        JsonArray rewards = c.state.seed.getAsJsonArray("sign_rewards");
        JsonArray days = new JsonArray();
        for (int i = 0; i < 7; i++) {
            JsonObject day = new JsonObject();
            day.addProperty("title", "第" + (i + 1) + "天");
            day.addProperty("sugar", "+" + rewards.get(i).getAsInt());
            day.addProperty("status", i < done ? "1" : "0");
            days.add(day);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", signed ? "1" : "0");
        reply.add("data", days);
        reply.addProperty("tip", "已连续签到" + streak + "天");
        reply.addProperty("sugar", "+" + (signed ? rewards.get(done - 1).getAsInt() : 0));
        reply.addProperty("time", LocalDate.now().toString());
        reply.addProperty("str", "当前共有<font color='#FF6600'>" + m.sugar + "</font>颗糖果");
        return reply;
    }

    /** Consecutive sign-in days ending on last. */
    private static int streak(Member m, LocalDate last) {
        int n = 0;
        while (m.signDays.contains(last.minusDays(n).toString())) {
            n++;
        }
        return n;
    }

    /** Receives the multipart upload (access_token, optional type, image files) and answers their URLs. */
    static byte[] upload(StubBackend b, State s, HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        byte[] body = readBytes(ex.getRequestBody());
        JsonObject reply = new JsonObject();
        synchronized (s) {
            Map<String, String> fields = new HashMap<>();
            JsonArray urls = new JsonArray();
            List<Object[]> files = new ArrayList<>(); // {file name, bytes}
            String boundary = at < 0 ? "" : type.substring(at + 9).replace("\"", "");
            String text = new String(body, StandardCharsets.ISO_8859_1); // byte-for-byte, so indexes match
            int start = boundary.isEmpty() ? -1 : text.indexOf("--" + boundary);
            while (start >= 0) {
                int headEnd = text.indexOf("\r\n\r\n", start);
                int next = text.indexOf("\r\n--" + boundary, headEnd + 4);
                if (headEnd < 0 || next < 0) {
                    break;
                }
                String head = text.substring(start, headEnd);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (file.find()) {
                    files.add(new Object[]{file.group(1), Arrays.copyOfRange(body, headEnd + 4, next)});
                } else if (name.find()) {
                    fields.put(name.group(1), new String(body, headEnd + 4, next - headEnd - 4, StandardCharsets.UTF_8));
                }
                start = next + 2;
            }
            if (!s.tokens.containsKey(fields.get("access_token"))) {
                reply.addProperty("result_code", 1111);
                reply.addProperty("result_info", "登录已失效，请重新登录");
            } else if (files.isEmpty()) {
                reply.addProperty("result_code", 2222);
                reply.addProperty("result_info", "请选择图片");
            } else {
                for (Object[] f : files) {
                    String name = s.nextId() + "-" + ((String) f[0]).replaceAll("[^A-Za-z0-9._-]", "");
                    s.uploads.put(name, (byte[]) f[1]);
                    urls.add(b.url() + "uploads/" + name);
                }
                reply.addProperty("result_code", 0);
                reply.addProperty("result_info", "上传成功");
                JsonObject data = new JsonObject();
                data.add("upload_list", urls);
                reply.add("result_data", data);
            }
        }
        System.out.println("[stand-in backend] upload -> " + reply.get("result_code") + " " + reply.get("result_info").getAsString());
        return reply.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Rows of one page: page (from 1) and the page size under sizeKey; bad numbers give page 1 of 10. */
    static <T> List<T> page(Call c, List<T> rows, String sizeKey) {
        long page = c.str("page").matches("\\d{1,6}") ? Math.max(1, Long.parseLong(c.str("page"))) : 1;
        long size = c.str(sizeKey).matches("\\d{1,4}") ? Math.max(1, Long.parseLong(c.str(sizeKey))) : 10;
        int from = (int) Math.min(rows.size(), (page - 1) * size);
        return new ArrayList<>(rows.subList(from, (int) Math.min(rows.size(), from + size)));
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    static String money(double yuan) {
        return String.format(Locale.ROOT, "%.2f", Math.round(yuan * 100) / 100.0);
    }

    static String mask(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** order_id, order_title, order_price (the goods count: the app shows it as "x" + value) and order_thumb of the message's order. */
    private static void orderFields(Member m, String orderId, JsonObject row) {
        String title = "";
        String thumb = "";
        int num = 0;
        for (OrderHandlers.Order o : m.orders) {
            if (o.id.equals(orderId)) {
                title = o.lines.get(0).title + (o.lines.size() > 1 ? "等" + o.lines.size() + "件商品" : "");
                thumb = o.lines.get(0).thumb;
                for (OrderHandlers.Line l : o.lines) {
                    num += l.num;
                }
            }
        }
        row.addProperty("order_id", orderId);
        row.addProperty("order_title", title);
        row.addProperty("order_price", String.valueOf(num));
        row.addProperty("order_thumb", thumb);
    }

    /** Orders sent to the pickup point the member manages (bussiness id), paid and later, newest first. */
    static Object shopOrders(Call c) {
        Member m = c.member();
        List<OrderHandlers.Order> orders = new ArrayList<>();
        for (Member owner : c.state.members.values()) {
            for (OrderHandlers.Order o : owner.orders) {
                int st = o.status();
                if (o.pickup() && ShopHandlers.s(o.pickupPoint, "id").equals(m.bussinessId)
                        && st >= OrderHandlers.PAID && st <= OrderHandlers.RECEIVED) {
                    orders.add(o);
                }
            }
        }
        orders.sort((a, b) -> Long.compare(b.created, a.created));
        JsonArray list = new JsonArray();
        for (OrderHandlers.Order o : page(c, orders, "page_size")) {
            JsonArray goods = new JsonArray();
            for (OrderHandlers.Line l : o.lines) {
                JsonObject g = new JsonObject();
                g.addProperty("title", l.title);
                g.addProperty("thumb", l.thumb);
                g.addProperty("price", OrderHandlers.price(l.price));
                g.addProperty("num", String.valueOf(l.num));
                goods.add(g);
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", o.id);
            row.addProperty("order_sn", o.sn);
            row.addProperty("status", String.valueOf(o.status()));
            row.addProperty("status_text", o.statusText());
            row.addProperty("pick_name", o.pickName);
            row.addProperty("pick_mobile", o.pickMobile);
            row.add("goods_data", goods);
            list.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return reply;
    }
}
