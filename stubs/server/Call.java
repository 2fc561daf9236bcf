// Stand-in backend: one request (service, code, data) as a handler sees it.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Call {
    /** Answers a call with its result_data (null for none); throws Fail for a non-zero code. */
    interface Handler {
        Object handle(Call call);
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String info) {
            super(info);
            this.code = code;
        }
    }

    final StubBackend backend;
    final State state;
    final JsonObject data;
    /** result_info of a successful reply */
    String info = "操作成功";

    Call(StubBackend backend, State state, JsonObject data) {
        this.backend = backend;
        this.state = state;
        this.data = data;
    }

    boolean has(String key) {
        return data.has(key);
    }

    /** The field as text; "" when absent or null. */
    String str(String key) {
        JsonElement e = data.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The member of the access_token sent; result_code 1111 when it is unknown. */
    Member member() {
        Member m = state.tokens.get(str("access_token"));
        if (m == null) {
            throw new Fail(1111, "登录已失效，请重新登录");
        }
        return m;
    }
}
