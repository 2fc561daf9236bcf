// Stand-in backend: everything the server keeps in memory, plus the seed data.
package server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class State {
    final JsonObject seed;
    final Map<String, Member> members = new HashMap<>();
    final Map<String, Member> tokens = new HashMap<>();
    /** phone -> last SMS code sent, until used */
    final Map<String, String> smsCodes = new HashMap<>();
    /** phone -> image code last shown, until checked */
    final Map<String, String> imageCodes = new HashMap<>();
    /** temporary_id of a WeChat sign-in waiting for a phone to be bound */
    final Map<String, String> wxTemporary = new HashMap<>();
    final Random random = new Random();
    private int nextUid = 10001;

    State(JsonObject seed) {
        this.seed = seed;
    }

    String digits(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** True (and the code is used up) when code is the last SMS code sent to phone. */
    boolean takeSmsCode(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    Member member(String phone) {
        return members.get(phone);
    }

    Member newMember(String phone) {
        Member m = new Member(phone, String.valueOf(nextUid++));
        members.put(phone, m);
        return m;
    }

    String issueToken(Member m) {
        if (m.token != null) {
            tokens.remove(m.token);
        }
        m.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(m.token, m);
        return m.token;
    }
}
