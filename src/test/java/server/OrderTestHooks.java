package server;

import com.google.gson.JsonObject;

/** Test-only steps no screen takes on the stand-in backend: a recharge marked paid (billing), the dispatch clock, a slow backend. */
public final class OrderTestHooks {

    /** phone's member recharges 100 yuan and the test marks it paid, so orders can be paid from the balance. */
    public static void rechargePaid(StubBackend b, String phone) {
        synchronized (b.state) {
            Member m = b.state.member(phone);
            JsonObject data = new JsonObject();
            data.addProperty("access_token", m.token);
            data.addProperty("money_id", "2");
            data.addProperty("money", "100");
            data.addProperty("pay_type", "1");
            JsonObject r = (JsonObject) MemberHandlers.recharge(new Call(b, b.state, data));
            MemberHandlers.rechargePaid(b.state, m, r.get("order_sn").getAsString());
        }
    }

    /** phone's paid orders leave the warehouse now instead of after the dispatch delay. */
    public static void shipNow(StubBackend b, String phone) {
        synchronized (b.state) {
            for (OrderHandlers.Order o : b.state.member(phone).orders) {
                o.dispatchDelay = 0;
            }
        }
    }

    /** Runs steps while the backend answers nothing: the calls they make are answered after them. */
    public static void held(StubBackend b, Runnable steps) {
        synchronized (b.state) {
            steps.run();
        }
    }

    /** The newest review kept for any good (Shop/1007), as the backend stores it. */
    public static String newestReview(StubBackend b) {
        synchronized (b.state) {
            return b.state.seed.getAsJsonArray("reviews").get(0).toString();
        }
    }
}
