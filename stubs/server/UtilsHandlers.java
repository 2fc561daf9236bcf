// Stand-in backend: service "Utils" (agreements, SMS code, image code, update check, recharge amounts,
// info texts) and the member card text (Union/1004).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

final class UtilsHandlers {
    /** 3x5 bitmaps of the digits 0-9, row by row. */
    private static final String[] DIGITS = {
            "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};
    private static int imageSerial;

    static void register(StubBackend b) {
        b.on("Utils", "1001", UtilsHandlers::agreement);
        b.on("Utils", "1002", UtilsHandlers::smsCodeOrAbout);
        b.on("Utils", "1004", UtilsHandlers::imageCodeOrTreaty);
        b.on("Utils", "1005", UtilsHandlers::update);
        b.on("Utils", "1006", UtilsHandlers::instructions);
        b.on("Utils", "1008", UtilsHandlers::registerAgreement);
        b.on("Union", "1004", UtilsHandlers::cardInfo);
    }

    /** Agreement links (pages served by this server) and the licence text. */
    static Object agreement(Call c) {
        JsonObject agreement = new JsonObject();
        agreement.addProperty("user_agreement", c.backend.url() + "page/user_agreement");
        agreement.addProperty("privacy_policy", c.backend.url() + "page/privacy_policy");
        agreement.addProperty("cert_images", c.state.seed.get("cert_images").getAsString());
        JsonObject reply = new JsonObject();
        reply.add("agreement", agreement);
        return reply;
    }

    /**
     * With mobile: sends an SMS code (the SMS provider is a stand-in: the code is kept and logged),
     * after checking img_code when an image code was shown for that phone. Without: the about text.
     */
    static Object smsCodeOrAbout(Call c) {
        if (!c.has("mobile")) {
            JsonObject reply = new JsonObject();
            reply.addProperty("about_us", c.state.seed.get("about_us").getAsString());
            return reply;
        }
        String mobile = phone(c);
        String shown = c.state.imageCodes.remove(mobile);
        if (shown != null && !shown.equalsIgnoreCase(c.str("img_code"))) {
            throw new Call.Fail(2222, "图形验证码错误");
        }
        String code = c.state.digits(6);
        c.state.smsCodes.put(mobile, code);
        System.out.println("[stand-in SMS] to " + mobile + ": " + code);
        c.info = "验证码已发送";
        return null;
    }

    /** With mobile: a new image code for that phone, as an image URL. Without: the service treaty. */
    static Object imageCodeOrTreaty(Call c) {
        JsonObject reply = new JsonObject();
        if (!c.has("mobile")) {
            reply.addProperty("treaty", c.state.seed.getAsJsonObject("pages").get("user_agreement").getAsString());
            return reply;
        }
        String mobile = phone(c);
        c.state.imageCodes.put(mobile, c.state.digits(4));
        reply.addProperty("img_url", c.backend.url() + "captcha?mobile=" + mobile + "&n=" + (++imageSerial));
        return reply;
    }

    /**
     * With version: status 1 and the download when the seeded version is newer, else status 0.
     * Without: the recharge amounts (money_id of Member/1014), with the gift each brings.
     */
    static Object update(Call c) {
        if (!c.has("version")) {
            JsonArray list = new JsonArray();
            for (JsonElement e : c.state.seed.getAsJsonArray("recharge_amounts")) {
                JsonObject amount = e.getAsJsonObject();
                double give = amount.get("give").getAsDouble();
                JsonObject row = new JsonObject();
                row.addProperty("id", amount.get("id").getAsString());
                row.addProperty("money", amount.get("money").getAsString());
                row.addProperty("text", give > 0 ? "送" + MemberHandlers.money(give) + "元" : "");
                list.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            return reply;
        }
        JsonObject latest = c.state.seed.getAsJsonObject("app_update");
        JsonObject reply = new JsonObject();
        boolean newer = compareVersions(latest.get("version").getAsString(), c.str("version")) > 0;
        reply.addProperty("status", newer ? 1 : 0);
        if (newer) {
            reply.addProperty("url", c.backend.url() + latest.get("path").getAsString());
            reply.addProperty("desc", latest.get("desc").getAsString());
        }
        return reply;
    }

    /** Instructions for use (HTML). */
    static Object instructions(Call c) {
        JsonObject reply = new JsonObject();
        reply.addProperty("explain", c.state.seed.get("instructions").getAsString());
        return reply;
    }

    /** Registration agreement and privacy agreement (HTML), the texts of the agreement pages. */
    static Object registerAgreement(Call c) {
        JsonObject pages = c.state.seed.getAsJsonObject("pages");
        JsonObject reply = new JsonObject();
        reply.addProperty("treaty", pages.get("user_agreement").getAsString());
        reply.addProperty("privacy_agreement", pages.get("privacy_policy").getAsString());
        return reply;
    }

    /** The member card text (HTML): the levels and the sugar each needs, and how sugar is earned. */
    static Object cardInfo(Call c) {
        StringBuilder html = new StringBuilder("<h3>会员等级</h3><table>");
        for (JsonElement e : c.state.seed.getAsJsonArray("levels")) {
            JsonObject level = e.getAsJsonObject();
            html.append("<tr><td>").append(level.get("title").getAsString()).append("</td><td>累计糖果")
                    .append(level.get("sugar").getAsInt()).append("颗</td></tr>");
        }
        html.append("</table><p>每日签到、阅读资讯可获得糖果，糖果累计达到对应数量即自动升级。</p>");
        JsonObject reply = new JsonObject();
        reply.addProperty("card_explain", html.toString());
        return reply;
    }

    /** The mobile field; 2222 unless it is a mainland mobile number. */
    static String phone(Call c) {
        String mobile = c.str("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Call.Fail(2222, "请输入正确的手机号");
        }
        return mobile;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String s) {
        return s.matches("\\d+") ? Integer.parseInt(s) : 0;
    }

    /** The image code drawn as a PNG (green digits on white, 6 px per dot). */
    static byte[] captchaPng(String code) throws IOException {
        int s = 6;
        BufferedImage img = new BufferedImage((code.length() * 4 + 1) * s, 7 * s, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                img.setRGB(x, y, 0xFFFFFF);
            }
        }
        for (int i = 0; i < code.length(); i++) {
            String bits = DIGITS[code.charAt(i) - '0'];
            for (int dot = 0; dot < 15; dot++) {
                if (bits.charAt(dot) == '1') {
                    int x0 = (i * 4 + 1 + dot % 3) * s;
                    int y0 = (dot / 3 + 1) * s;
                    for (int x = x0; x < x0 + s; x++) {
                        for (int y = y0; y < y0 + s; y++) {
                            img.setRGB(x, y, 0x2E7D32);
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
