package server;

import java.util.ArrayList;
import java.util.List;

/** Tests' view into the stand-in backend's books: a member's orders and cart, the images received. */
public final class Books {
    private Books() {
    }

    /** A member's orders, oldest first, as "state money" (e.g. "0 9.90"). */
    public static List<String> orders(StubBackend b, String phone) {
        synchronized (b.state) {
            List<String> out = new ArrayList<>();
            for (OrderHandlers.Order o : b.state.member(phone).orders) {
                out.add(o.status() + " " + OrderHandlers.price(o.money));
            }
            return out;
        }
    }

    public static int cartLines(StubBackend b, String phone) {
        synchronized (b.state) {
            return b.state.member(phone).cart.size();
        }
    }

    /** How many images the backend received. */
    public static int uploads(StubBackend b) {
        synchronized (b.state) {
            return b.state.uploads.size();
        }
    }
}
