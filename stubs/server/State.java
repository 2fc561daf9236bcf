// Stand-in backend: everything the server keeps in memory, plus the seed data.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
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
    /** temporary_id of a WeChat sign-in waiting for a phone to be bound -> its open id */
    final Map<String, String> wxTemporary = new HashMap<>();
    /** WeChat open id -> the member it was bound to */
    final Map<String, Member> wxBound = new HashMap<>();
    /** phone -> uid of the member who invited it, until the phone joins */
    final Map<String, String> invites = new HashMap<>();
    /** Uploaded images by file name (served at uploads/<name>). */
    final Map<String, byte[]> uploads = new HashMap<>();
    final Random random = new Random();
    private int nextUid = 10001;
    /** Group-buy teams (group_log) by id, oldest first. */
    final Map<String, GroupLog> groupLogs = new LinkedHashMap<>();
    private int nextId = 1;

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
        JsonElement point = seed.getAsJsonObject("pickup_managers").get(phone);
        if (point != null) {
            m.bussinessId = point.getAsString();
        }
        CommissionHandlers.joined(this, m);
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

    /** A new id for a cart line, claimed coupon or group-buy team. */
    String nextId() {
        return String.valueOf(nextId++);
    }

    /** A group-buy team of seed group groupId: full at need members; failed if not full by endTime (ms). */
    static final class GroupLog {
        final String id;
        final String groupId;
        final int need;
        final long endTime;
        final List<Member> members = new ArrayList<>();

        GroupLog(String id, String groupId, int need, long endTime) {
            this.id = id;
            this.groupId = groupId;
            this.need = need;
            this.endTime = endTime;
        }
    }
}
