package server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/** Test-only steps no screen takes on the stand-in backend: a paid pickup order, the invite page's form. */
public final class MoneyTestHooks {

    /**
     * phone (logged in) pays from a recharge marked paid (OrderTestHooks) a pickup order of ten of the
     * first good (49.00) at pickup point; the order ships at once. Returns the order id.
     */
    public static String shippedPickupOrder(StubBackend b, String phone, String point) {
        OrderTestHooks.rechargePaid(b, phone);
        synchronized (b.state) {
            Member m = b.state.member(phone);
            JsonObject data = new JsonObject();
            String[] fields = {"access_token", m.token, "goods_id", "1", "num", "10", "dispatch_type", "2",
                    "pickup_id", point, "pick_name", "张三", "pick_mobile", phone, "pay_type", "0"};
            for (int i = 0; i < fields.length; i += 2) {
                data.addProperty(fields[i], fields[i + 1]);
            }
            OrderHandlers.submit(new Call(b, b.state, data));
        }
        OrderTestHooks.shipNow(b, phone);
        return b.state.member(phone).orders.get(b.state.member(phone).orders.size() - 1).id;
    }

    /** The invite page's form (GET invite?uid=&mobile=), sent for phone before it first logs in. */
    public static void invite(StubBackend b, String inviter, String phone) {
        Map<String, String> form = new HashMap<>();
        form.put("uid", b.state.member(inviter).uid);
        form.put("mobile", phone);
        CommissionHandlers.invite(b.state, form);
    }
}
