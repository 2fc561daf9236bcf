// Stand-in backend: service "Member" (log-in, WeChat sign-in and phone binding, push id).
package server;

import com.google.gson.JsonObject;

import java.util.UUID;

final class MemberHandlers {

    static void register(StubBackend b) {
        b.on("Member", "1001", MemberHandlers::login);
        b.on("Member", "1003", MemberHandlers::bindPhone);
        b.on("Member", "1004", MemberHandlers::wxLogin);
        b.on("Member", "1018", MemberHandlers::pushId);
    }

    /** Phone + SMS code; the member is created on the first login. */
    static Object login(Call c) {
        String mobile = UtilsHandlers.phone(c);
        checkSmsCode(c, mobile);
        Member m = c.state.member(mobile);
        return loggedIn(c, m != null ? m : c.state.newMember(mobile));
    }

    /**
     * WeChat sign-in is a stand-in: the code from the app is taken as a WeChat account not yet bound
     * to a phone, so the reply is a temporary_id for Member/1003.
     */
    static Object wxLogin(Call c) {
        String wxCode = c.str("token").isEmpty() ? c.str("apple_id") : c.str("token");
        if (wxCode.isEmpty()) {
            throw new Call.Fail(2222, "微信授权失败");
        }
        String temporaryId = UUID.randomUUID().toString().replace("-", "");
        c.state.wxTemporary.put(temporaryId, wxCode);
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
        c.state.wxTemporary.remove(c.str("temporary_id"));
        Member m = c.state.member(mobile);
        JsonObject reply = loggedIn(c, m != null ? m : c.state.newMember(mobile));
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
}
