package server;

import com.google.gson.JsonObject;

/** Test-only: another member's group-buy order, paid from a recharge the test marks paid. */
public final class ShopTestHooks {

    /** phone's (signed-in) member pays one piece of group groupId for pickup, which opens a team. */
    public static void openTeam(StubBackend b, String phone, String groupId) {
        OrderTestHooks.rechargePaid(b, phone);
        synchronized (b.state) {
            JsonObject group = ShopHandlers.find(b.state.seed.getAsJsonArray("groups"), groupId);
            JsonObject data = new JsonObject();
            data.addProperty("access_token", b.state.member(phone).token);
            data.addProperty("goods_id", group.get("goods_id").getAsString());
            data.addProperty("num", "1");
            data.addProperty("group_id", groupId);
            data.addProperty("dispatch_type", "2");
            data.addProperty("pickup_id", "1");
            data.addProperty("pick_name", "张三");
            data.addProperty("pick_mobile", phone);
            data.addProperty("pay_type", "0");
            OrderHandlers.submit(new Call(b, b.state, data));
        }
    }
}
