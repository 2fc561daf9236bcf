// Stand-in backend: one member's server-side state (keyed by phone).
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Member {
    /** Changes with Member/1009 (the members map is re-keyed). */
    String phone;
    final String uid;
    final long joined = System.currentTimeMillis();
    String nickname;
    String avatar = "";
    /** "1" male, "2" female */
    String sex = "1";
    /** Shop the member manages; "0" for none. */
    String bussinessId = "0";
    /** Only the latest token is valid. */
    String token;
    String jpushCode;
    /** Cart lines in the order first added (Order/1002). */
    final List<CartLine> cart = new ArrayList<>();
    /** Ids of collected goods and recipes, latest first. */
    final List<String> goodsCollection = new ArrayList<>();
    final List<String> cookCollection = new ArrayList<>();
    /** Claimed coupons, latest first. */
    final List<MyCoupon> coupons = new ArrayList<>();
    /** Orders, oldest first; and addresses, in the order added (OrderHandlers, AddressHandlers). */
    final List<OrderHandlers.Order> orders = new ArrayList<>();
    final List<AddressHandlers.Address> addresses = new ArrayList<>();
    /** Balance in yuan; changed only through changeBalance, which keeps the history. */
    double balance;
    final List<BalanceChange> balanceLog = new ArrayList<>();
    /** Order ("2") and personal system ("1") messages, oldest first; seeded notices are shared. */
    final List<Message> messages = new ArrayList<>();
    /** Indexes of the seeded notices this member has listed. */
    final Set<Integer> readNotices = new HashSet<>();
    /** The member whose invite brought this one in; null for none. */
    Member inviter;
    /** What this member's joining and first recharge paid the inviter. */
    double inviteReward;
    /** Recharges started and not paid yet: order_sn -> amount. */
    final Map<String, Double> recharges = new HashMap<>();
    boolean recharged;
    /** Commissions earned from invitees' orders, and withdrawal accounts and requests. */
    final List<CommissionHandlers.Commission> commissions = new ArrayList<>();
    final List<WithdrawHandlers.Account> accounts = new ArrayList<>();
    final List<WithdrawHandlers.Withdrawal> withdrawals = new ArrayList<>();
    /** Sign-in days (yyyy-MM-dd), sugar points, the level last announced, liked and read news ids. */
    final List<String> signDays = new ArrayList<>();
    int sugar;
    int levelShown;
    final Set<String> likedNews = new HashSet<>();
    final Set<String> readNews = new HashSet<>();

    Member(String phone, String uid) {
        this.phone = phone;
        this.uid = uid;
        this.nickname = "用户" + phone.substring(phone.length() - 4);
    }

    /** Adds amount (negative to take) to the balance and logs it with what it was for and who caused it. */
    void changeBalance(double amount, String extra, Member from) {
        balance += amount;
        balanceLog.add(new BalanceChange(from, extra, amount));
    }

    /** kind "1" system, "2" order (orderId names the order); shown unread in Member/1005. */
    void addMessage(String kind, String title, String content, String orderId) {
        messages.add(new Message(kind, title, content, orderId));
    }

    static final class BalanceChange {
        final Member from;
        final String extra;
        final double amount;
        final long time = System.currentTimeMillis();

        BalanceChange(Member from, String extra, double amount) {
            this.from = from;
            this.extra = extra;
            this.amount = amount;
        }
    }

    static final class Message {
        final String kind;
        final String title;
        final String content;
        final String orderId;
        final long time = System.currentTimeMillis();
        boolean read;

        Message(String kind, String title, String content, String orderId) {
            this.kind = kind;
            this.title = title;
            this.content = content;
            this.orderId = orderId;
        }
    }

    static final class CartLine {
        final String id;
        final String goodsId;
        final String sku;
        int num;

        CartLine(String id, String goodsId, String sku, int num) {
            this.id = id;
            this.goodsId = goodsId;
            this.sku = sku;
            this.num = num;
        }
    }

    /** One claimed coupon: the seed coupon, when it expires (ms) and whether an order used it. */
    static final class MyCoupon {
        final String id;
        final JsonObject coupon;
        final long expires;
        boolean used;

        MyCoupon(String id, JsonObject coupon, long expires) {
            this.id = id;
            this.coupon = coupon;
            this.expires = expires;
        }
    }
}
