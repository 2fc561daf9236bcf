// Stand-in backend: service "Commission" (distribution home, team, commission history, invite code)
// and the invite calls of "Member" (1010, 1011). A phone is invited through the invite page before it
// joins; the inviter then earns the seeded rewards and a share of the invitee's paid orders.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class CommissionHandlers {

    /** The commission on one paid order of an invitee. */
    static final class Commission {
        final Member buyer;
        final String orderId;
        final double orderMoney;
        final double money;
        final long time = System.currentTimeMillis();

        Commission(Member buyer, String orderId, double orderMoney, double money) {
            this.buyer = buyer;
            this.orderId = orderId;
            this.orderMoney = orderMoney;
            this.money = money;
        }
    }

    static void register(StubBackend b) {
        b.on("Commission", "1001", CommissionHandlers::home);
        b.on("Commission", "1002", CommissionHandlers::team);
        b.on("Commission", "1003", CommissionHandlers::history);
        b.on("Commission", "1004", CommissionHandlers::code);
        b.on("Member", "1010", CommissionHandlers::invitees);
        b.on("Member", "1011", CommissionHandlers::inviteHome);
    }

    /** The invite page's form (GET invite?uid=&mobile=): the phone joins as the uid's invitee when it first logs in. */
    static byte[] invite(State s, Map<String, String> query) {
        String answer;
        synchronized (s) {
            String mobile = query.getOrDefault("mobile", "");
            Member inviter = byUid(s, query.get("uid"));
            if (inviter == null) {
                answer = "邀请人不存在";
            } else if (!mobile.matches("1\\d{10}")) {
                answer = "请输入正确的手机号";
            } else if (s.member(mobile) != null) {
                answer = "该手机号已注册";
            } else {
                s.invites.put(mobile, inviter.uid);
                answer = "已接受" + inviter.nickname + "的邀请，请用手机号" + mobile + "登录优鲜拼";
            }
        }
        return ("<html><head><meta charset=\"utf-8\"><title>邀请有礼</title></head><body><p>" + answer + "</p></body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }

    /** A member was created: if its phone was invited, it joins the inviter's team and the inviter is rewarded. */
    static void joined(State s, Member m) {
        m.inviter = byUid(s, s.invites.remove(m.phone));
        reward(s, m, "register_reward", "邀请好友注册奖励");
    }

    /** Pays m's inviter (when it still exists) the seeded invite reward named key, into its balance. */
    static void reward(State s, Member m, String key, String extra) {
        if (m.inviter != null && s.members.containsValue(m.inviter)) {
            double money = s.seed.getAsJsonObject("invite_rules").get(key).getAsDouble();
            m.inviteReward += money;
            m.inviter.changeBalance(money, extra, m);
        }
    }

    /** An order of buyer was paid: buyer's inviter earns the seeded commission rate of the amount. */
    static void orderPaid(State s, Member buyer, String orderId, double amount) {
        if (buyer.inviter != null && s.members.containsValue(buyer.inviter)) {
            double rate = s.seed.getAsJsonObject("invite_rules").get("commission_rate").getAsDouble();
            buyer.inviter.commissions.add(new Commission(buyer, orderId, amount, Math.round(amount * rate * 100) / 100.0));
        }
    }

    /** Commission not yet withdrawn or asked for (refused requests give it back). */
    static double available(Member m) {
        double left = 0;
        for (Commission k : m.commissions) {
            left += counts(k) ? k.money : 0;
        }
        for (WithdrawHandlers.Withdrawal w : m.withdrawals) {
            if (!"2".equals(w.status)) {
                left -= w.money;
            }
        }
        return Math.round(left * 100) / 100.0;
    }

    static Object home(Call c) {
        Member m = c.member();
        double total = 0;
        double today = 0;
        double running = 0;
        double orders = 0;
        for (Commission k : m.commissions) {
            if (counts(k)) {
                total += k.money;
                orders += k.orderMoney;
                today += MemberHandlers.time(k.time).startsWith(LocalDate.now().toString()) ? k.money : 0;
                running += status(k) < OrderHandlers.RECEIVED ? k.money : 0; // paid, not yet received
            }
        }
        double paid = 0;
        double asked = 0;
        for (WithdrawHandlers.Withdrawal w : m.withdrawals) {
            if ("1".equals(w.status)) {
                paid += w.money;
            } else if ("0".equals(w.status)) {
                asked += w.money;
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("avatar", m.avatar);
        reply.addProperty("nickname", m.nickname);
        reply.addProperty("parent", m.inviter != null && c.state.members.containsValue(m.inviter) ? m.inviter.nickname : "");
        reply.addProperty("commission_history", MemberHandlers.money(total));
        reply.addProperty("withdraw_all", MemberHandlers.money(paid));
        reply.addProperty("withdraw_now", MemberHandlers.money(asked));
        reply.addProperty("withdraw_can", MemberHandlers.money(available(m)));
        reply.addProperty("commission_today", MemberHandlers.money(today));
        reply.addProperty("commission_now", MemberHandlers.money(running));
        reply.addProperty("all_order_money", MemberHandlers.money(orders));
        reply.addProperty("my_team_num", team(c.state, m).size());
        return reply;
    }

    static Object team(Call c) {
        JsonArray list = new JsonArray();
        for (Member t : team(c.state, c.member())) {
            JsonObject row = new JsonObject();
            row.addProperty("nickname", t.nickname);
            row.addProperty("avatar", t.avatar);
            row.addProperty("mobile", MemberHandlers.mask(t.phone));
            row.addProperty("create_time", MemberHandlers.time(t.joined));
            list.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return reply;
    }

    /** Commission history, newest first. */
    static Object history(Call c) {
        List<Commission> rows = new ArrayList<>(c.member().commissions);
        Collections.reverse(rows);
        JsonArray list = new JsonArray();
        for (Commission k : MemberHandlers.page(c, rows, "page_size")) {
            JsonObject row = new JsonObject();
            row.addProperty("nickname", k.buyer.nickname);
            row.addProperty("avatar", k.buyer.avatar);
            row.addProperty("create_time", MemberHandlers.time(k.time));
            row.addProperty("extra", "好友下单￥" + MemberHandlers.money(k.orderMoney) + (counts(k) ? "" : "（订单已退款）"));
            row.addProperty("money", "+" + MemberHandlers.money(counts(k) ? k.money : 0));
            list.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return reply;
    }

    /** The invite code image: the member's uid, drawn (GET code/<digits>). */
    static Object code(Call c) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code_url", c.backend.url() + "code/" + c.member().uid);
        return reply;
    }

    /** Invitees, newest first, with what each earned the member. */
    static Object invitees(Call c) {
        JsonArray list = new JsonArray();
        for (Member t : MemberHandlers.page(c, team(c.state, c.member()), "page_size")) {
            JsonObject row = new JsonObject();
            row.addProperty("name", t.nickname);
            row.addProperty("mobile", MemberHandlers.mask(t.phone));
            row.addProperty("money", MemberHandlers.money(t.inviteReward));
            list.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return reply;
    }

    /** Invite figures and the seeded reward rules. */
    static Object inviteHome(Call c) {
        Member m = c.member();
        JsonObject rules = c.state.seed.getAsJsonObject("invite_rules");
        double rewards = 0;
        int recharged = 0;
        List<Member> team = team(c.state, m);
        for (Member t : team) {
            rewards += t.inviteReward;
            recharged += t.recharged ? 1 : 0;
        }
        JsonArray rewardList = new JsonArray();
        rewardList.add(rule("好友注册", MemberHandlers.money(rules.get("register_reward").getAsDouble()) + "元"));
        rewardList.add(rule("好友首次充值", MemberHandlers.money(rules.get("recharge_reward").getAsDouble()) + "元"));
        rewardList.add(rule("好友下单佣金", Math.round(rules.get("commission_rate").getAsDouble() * 100) + "%"));
        JsonObject reply = new JsonObject();
        reply.addProperty("invite_reward", MemberHandlers.money(rules.get("register_reward").getAsDouble()));
        reply.addProperty("all_reward", MemberHandlers.money(rewards));
        reply.addProperty("all_num", team.size());
        reply.addProperty("all_recharge", recharged);
        reply.add("reward_list", rewardList);
        return reply;
    }

    /** The order's state, or RECEIVED when the order is gone with its closed account. */
    private static int status(Commission k) {
        for (OrderHandlers.Order o : k.buyer.orders) {
            if (o.id.equals(k.orderId)) {
                return o.status();
            }
        }
        return OrderHandlers.RECEIVED;
    }

    /** A commission counts unless its order was refunded or cancelled. */
    static boolean counts(Commission k) {
        int st = status(k);
        return st != OrderHandlers.AFTER_SALE && st != OrderHandlers.CANCELLED;
    }

    private static JsonObject rule(String text, String money) {
        JsonObject row = new JsonObject();
        row.addProperty("text", text);
        row.addProperty("money", money);
        return row;
    }

    /** Members m invited, newest first. */
    private static List<Member> team(State s, Member m) {
        List<Member> team = new ArrayList<>();
        for (Member t : s.members.values()) {
            if (t.inviter == m) {
                team.add(t);
            }
        }
        team.sort((a, b) -> a.joined != b.joined ? Long.compare(b.joined, a.joined) : b.uid.compareTo(a.uid));
        return team;
    }

    private static Member byUid(State s, String uid) {
        for (Member m : s.members.values()) {
            if (m.uid.equals(uid)) {
                return m;
            }
        }
        return null;
    }
}
