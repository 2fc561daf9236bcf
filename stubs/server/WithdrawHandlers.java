// Stand-in backend: service "Withdraw" (payout accounts, commission withdrawals). The payout is a
// billing stand-in: a request stays pending ("0") and its amount is held from the available commission.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class WithdrawHandlers {

    /** A payout account: type "1" WeChat, "2" Alipay, "3" bank card (title = bank name). */
    static final class Account {
        final String id;
        final String type;
        final String name;
        final String title;
        final String account;

        Account(String id, String type, String name, String title, String account) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.title = title;
            this.account = account;
        }
    }

    /** status "0" pending, "1" paid out, "2" refused. */
    static final class Withdrawal {
        final Account account;
        final double money;
        final long time = System.currentTimeMillis();
        String status = "0";

        Withdrawal(Account account, double money) {
            this.account = account;
            this.money = money;
        }
    }

    static void register(StubBackend b) {
        b.on("Withdraw", "1001", WithdrawHandlers::accounts);
        b.on("Withdraw", "1002", WithdrawHandlers::addAccount);
        b.on("Withdraw", "1003", WithdrawHandlers::history);
        b.on("Withdraw", "1004", WithdrawHandlers::deleteAccounts);
        b.on("Withdraw", "1005", WithdrawHandlers::withdraw);
    }

    static Object accounts(Call c) {
        JsonArray list = new JsonArray();
        for (Account a : c.member().accounts) {
            JsonObject row = new JsonObject();
            row.addProperty("id", a.id);
            row.addProperty("type", a.type);
            row.addProperty("name", a.name);
            row.addProperty("account", a.account);
            list.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return reply;
    }

    /** Adds an account (type, name, title = bank name for type "3", account). */
    static Object addAccount(Call c) {
        Member m = c.member();
        String type = c.str("type");
        String account = c.str("account").trim();
        String name = c.str("name").trim();
        String title = c.str("title").trim();
        if (!Arrays.asList("1", "2", "3").contains(type)) {
            throw new Call.Fail(2222, "请选择账号类型");
        }
        if (account.isEmpty()) {
            throw new Call.Fail(2222, "请输入账号");
        }
        if (name.isEmpty()) {
            throw new Call.Fail(2222, "请输入真实姓名");
        }
        if (type.equals("3") && title.isEmpty()) {
            throw new Call.Fail(2222, "请输入银行名称");
        }
        m.accounts.add(new Account(c.state.nextId(), type, name, type.equals("3") ? title : "", account));
        c.info = "添加成功";
        return null;
    }

    /** Deletes the accounts whose ids are listed, comma-separated. */
    static Object deleteAccounts(Call c) {
        List<String> ids = Arrays.asList(c.str("id").split(","));
        if (!c.member().accounts.removeIf(a -> ids.contains(a.id))) {
            throw new Call.Fail(2222, "账号不存在");
        }
        c.info = "删除成功";
        return null;
    }

    /** Asks to withdraw money (yuan, up to 2 decimals) of the available commission to account_id. */
    static Object withdraw(Call c) {
        Member m = c.member();
        Account account = null;
        for (Account a : m.accounts) {
            if (a.id.equals(c.str("account_id"))) {
                account = a;
            }
        }
        if (account == null) {
            throw new Call.Fail(2222, "请选择收款账号");
        }
        String text = c.str("money").trim();
        if (!text.matches("\\d{1,9}(\\.\\d{1,2})?") || Double.parseDouble(text) <= 0) {
            throw new Call.Fail(2222, "请输入正确的提现金额");
        }
        double money = Double.parseDouble(text);
        if (Math.round(money * 100) > Math.round(CommissionHandlers.available(m) * 100)) {
            throw new Call.Fail(2222, "可提现佣金不足");
        }
        m.withdrawals.add(new Withdrawal(account, money));
        c.info = "提现申请已提交";
        return null;
    }

    /** Withdrawal requests, newest first. */
    static Object history(Call c) {
        Member m = c.member();
        List<Withdrawal> rows = new ArrayList<>(m.withdrawals);
        Collections.reverse(rows);
        JsonArray list = new JsonArray();
        for (Withdrawal w : MemberHandlers.page(c, rows, "page_size")) {
            Account a = w.account;
            JsonObject row = new JsonObject();
            row.addProperty("name", "提现到" + (a.type.equals("1") ? "微信" : a.type.equals("2") ? "支付宝" : a.title) + " " + a.account);
            row.addProperty("avatar", m.avatar);
            row.addProperty("create_time", MemberHandlers.time(w.time));
            row.addProperty("money", MemberHandlers.money(w.money));
            row.addProperty("status", w.status);
            list.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return reply;
    }
}
