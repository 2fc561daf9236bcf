// Stand-in for the app's backend: a local HTTP server speaking the app's JSON protocol
// (POST {"service","code","data"} to the base URL, reply {"result_code","result_info","result_data"}).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class StubBackend {
    private final Gson gson = new Gson();
    private final Map<String, Call.Handler> handlers = new HashMap<>();
    final State state;
    private final HttpServer server;

    private StubBackend(int port) throws IOException {
        try (InputStream in = StubBackend.class.getResourceAsStream("seed.json")) {
            state = new State(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
        UtilsHandlers.register(this);
        MemberHandlers.register(this);
        ShopHandlers.register(this);
        CommissionHandlers.register(this);
        WithdrawHandlers.register(this);
        OrderHandlers.register(this);
        AddressHandlers.register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/api/", this::exchange);
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. */
    public static StubBackend start(int port) {
        try {
            StubBackend backend = new StubBackend(port);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        StubBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in backend at " + backend.url() + " (point the app at it with -Dapi.url=" + backend.url() + ")");
    }

    /** The base URL the app posts to. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code "sent" to phone and not yet used, or null. */
    public String smsCode(String phone) {
        synchronized (state) {
            return state.smsCodes.get(phone);
        }
    }

    /** The image code last shown for phone and not yet checked, or null. */
    public String imageCode(String phone) {
        synchronized (state) {
            return state.imageCodes.get(phone);
        }
    }

    /** The newest app version the update check (Utils/1005) offers. */
    public void setLatestVersion(String version) {
        synchronized (state) {
            state.seed.getAsJsonObject("app_update").addProperty("version", version);
        }
    }

    void on(String service, String code, Call.Handler handler) {
        handlers.put(service + "/" + code, handler);
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/api/".length());
            if ("POST".equals(ex.getRequestMethod()) && path.isEmpty()) {
                send(ex, 200, "application/json; charset=utf-8", dispatch(readAll(ex.getRequestBody())).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("captcha")) {
                String code;
                synchronized (state) {
                    code = state.imageCodes.get(query(ex).get("mobile"));
                }
                if (code == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    send(ex, 200, "image/png", UtilsHandlers.captchaPng(code));
                }
            } else if (path.startsWith("page/") && state.seed.getAsJsonObject("pages").has(path.substring(5))) {
                String html = state.seed.getAsJsonObject("pages").get(path.substring(5)).getAsString();
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if ("POST".equals(ex.getRequestMethod()) && path.equals("upload")) {
                send(ex, 200, "application/json; charset=utf-8", MemberHandlers.upload(this, state, ex));
            } else if (path.startsWith("uploads/") && state.uploads.containsKey(path.substring(8))) {
                String type = URLConnection.guessContentTypeFromName(path);
                send(ex, 200, type != null ? type : "application/octet-stream", state.uploads.get(path.substring(8)));
            } else if (path.matches("code/\\d{1,12}")) {
                send(ex, 200, "image/png", UtilsHandlers.captchaPng(path.substring(5)));
            } else if (path.startsWith("img/")) {
                send(ex, 200, "image/png", placeholderPng(path));
            } else if (path.equals("invite")) {
                send(ex, 200, "text/html; charset=utf-8", CommissionHandlers.invite(state, query(ex)));
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } finally {
            ex.close();
        }
    }

    private String dispatch(String body) {
        int code = 0;
        String info;
        JsonElement data = JsonNull.INSTANCE;
        String name = "?";
        try {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            name = request.get("service").getAsString() + "/" + request.get("code").getAsString();
            Call.Handler handler = handlers.get(name);
            if (handler == null) {
                throw new Call.Fail(3333, "功能暂未开放");
            }
            JsonObject fields = request.has("data") ? request.getAsJsonObject("data") : new JsonObject();
            synchronized (state) {
                Call call = new Call(this, state, fields);
                Object result = handler.handle(call);
                info = call.info;
                if (result != null) {
                    data = absolute(gson.toJsonTree(result));
                }
            }
        } catch (Call.Fail f) {
            code = f.code;
            info = f.getMessage();
        } catch (RuntimeException e) {
            code = 4444;
            info = "服务器异常: " + e;
        }
        System.out.println("[stand-in backend] " + name + " -> " + code + " " + info);
        JsonObject reply = new JsonObject();
        reply.addProperty("result_code", code);
        reply.addProperty("result_info", info);
        reply.add("result_data", data);
        return reply.toString();
    }

    /** The seed names its pictures "img/..."; the app gets them as addresses on this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("img/")) {
            return new JsonPrimitive(url() + e.getAsString());
        }
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, absolute(a.get(i)));
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                field.setValue(absolute(field.getValue()));
            }
        }
        return e;
    }

    /** A plain placeholder picture: one solid colour, told apart by the picture's name. */
    private static byte[] placeholderPng(String name) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
        float hue = (name.hashCode() & 0xFFFF) / 65535f;
        int rgb = java.awt.Color.HSBtoRGB(hue, 0.45f, 0.85f);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> query(HttpExchange ex) throws IOException {
        Map<String, String> map = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return map;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
