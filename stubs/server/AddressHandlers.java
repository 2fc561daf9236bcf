// Stand-in backend: service "Address" (the member's delivery addresses and their labels).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AddressHandlers {

    /** One delivery address; all_address is the region text followed by the street address. */
    static final class Address {
        final String id;
        String name;
        String mobile;
        String sex;
        String areaCode;
        String address;
        String allAddress;
        String label;
        String lat;
        String lng;
        boolean def;

        Address(String id) {
            this.id = id;
        }
    }

    static void register(StubBackend b) {
        b.on("Address", "1001", AddressHandlers::list);
        b.on("Address", "1002", AddressHandlers::add);
        b.on("Address", "1003", AddressHandlers::edit);
        b.on("Address", "1004", AddressHandlers::delete);
        b.on("Address", "1006", AddressHandlers::labels);
    }

    /** The default address first, then the others in the order added. */
    static Object list(Call c) {
        Member m = c.member();
        JsonArray data = new JsonArray();
        Address def = defaultAddress(m);
        if (def != null) {
            data.add(row(def));
        }
        for (Address a : m.addresses) {
            if (a != def) {
                data.add(row(a));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    static Object add(Call c) {
        Member m = c.member();
        Address a = new Address(c.state.nextId());
        fill(c, a);
        m.addresses.add(a);
        // the first address is the default one
        setDefault(m, a, a.def || m.addresses.size() == 1);
        c.info = "添加成功";
        return null;
    }

    static Object edit(Call c) {
        Member m = c.member();
        Address a = find(c, m);
        fill(c, a);
        setDefault(m, a, a.def);
        c.info = "修改成功";
        return null;
    }

    /** When the default address goes, the oldest remaining one becomes the default. */
    static Object delete(Call c) {
        Member m = c.member();
        Address a = find(c, m);
        m.addresses.remove(a);
        if (a.def && !m.addresses.isEmpty()) {
            m.addresses.get(0).def = true;
        }
        c.info = "删除成功";
        return null;
    }

    static Object labels(Call c) {
        c.member();
        JsonArray list = new JsonArray();
        for (JsonElement title : c.state.seed.getAsJsonArray("address_labels")) {
            JsonObject item = new JsonObject();
            item.add("title", title);
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return reply;
    }

    static Address defaultAddress(Member m) {
        for (Address a : m.addresses) {
            if (a.def) {
                return a;
            }
        }
        return null;
    }

    private static Address find(Call c, Member m) {
        for (Address a : m.addresses) {
            if (a.id.equals(c.str("id"))) {
                return a;
            }
        }
        throw new Call.Fail(2222, "地址不存在");
    }

    /** The form fields of Address/1002 and 1003; coordinates come as latitude/longitude. */
    private static void fill(Call c, Address a) {
        if (c.str("name").trim().isEmpty()) {
            throw new Call.Fail(2222, "请输入收货人姓名");
        }
        String mobile = UtilsHandlers.phone(c);
        if (c.str("area_code").isEmpty() || c.str("address").trim().isEmpty()) {
            throw new Call.Fail(2222, "请填写完整的收货地址");
        }
        a.name = c.str("name").trim();
        a.mobile = mobile;
        a.sex = "2".equals(c.str("sex")) ? "2" : "1";
        a.areaCode = c.str("area_code");
        a.address = c.str("address").trim();
        a.allAddress = c.str("all_address").isEmpty() ? a.address : c.str("all_address");
        a.label = c.str("label");
        a.lat = number(c.str("latitude"));
        a.lng = number(c.str("longitude"));
        a.def = "1".equals(c.str("is_def"));
    }

    private static void setDefault(Member m, Address a, boolean def) {
        if (def) {
            for (Address other : m.addresses) {
                other.def = false;
            }
        }
        a.def = def;
    }

    /** A coordinate as sent, or "0" when it is not a number (the app parses it back with Double.valueOf). */
    static String number(String s) {
        try {
            Double.parseDouble(s);
            return s;
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    private static JsonObject row(Address a) {
        JsonObject row = new JsonObject();
        row.addProperty("id", a.id);
        row.addProperty("name", a.name);
        row.addProperty("mobile", a.mobile);
        row.addProperty("sex", a.sex);
        row.addProperty("area_code", a.areaCode);
        row.addProperty("address", a.address);
        row.addProperty("all_address", a.allAddress);
        row.addProperty("is_def", a.def ? "1" : "0");
        row.addProperty("label", a.label);
        row.addProperty("lat", a.lat);
        row.addProperty("lng", a.lng);
        return row;
    }
}
