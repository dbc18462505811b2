/*
 * Stand-in for the app's own backend server (its sign-in and billing service), which cannot be had
 * here: a plain in-memory HTTP server on 127.0.0.1, for runs and tests. Its starting data comes from
 * backend-data.json; users, codes, orders and traffic reports live only as long as the JVM.
 * Every api/ route takes a form POST and answers {"code":0,"msg":"ok","data":...}, or
 * {"code":1,"msg":"..."} (HTTP 200) on a refused request. Payments are never completed.
 */
package backend;

import com.android.kotlin.logic.common.AppConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class BackendStandIn {

    /** A refused request: answered as {"code":1,"msg":message}. */
    private static final class Fail extends Exception {
        private static final long serialVersionUID = 1L;
        Fail(String message) { super(message); }
    }

    private interface Route {
        Object call(Map<String, String> form, String token) throws Fail;
    }

    private static final class User {
        final int id;
        String email = "";
        String phone = "";
        int real = 0;
        final List<JsonObject> orders = new ArrayList<>();
        User(int id) { this.id = id; }
    }

    /** A 1x1 PNG served for every image the data names. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private static BackendStandIn running;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final String base;
    private final JsonObject data;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, User> byUuid = new HashMap<>();
    private final Map<String, User> byEmail = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final List<Map<String, String>> reports = new ArrayList<>();
    private final Map<String, String> refused = new HashMap<>();
    private int nextUserId = 10001;
    private int nextSerial = 1;

    /** Starts the one instance of this JVM (or returns it) and points api.base_url at it. */
    public static synchronized BackendStandIn start() {
        if (running == null) {
            try {
                running = new BackendStandIn();
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        System.setProperty("api.base_url", running.base);
        return running;
    }

    /** The code last issued by api/sms/send for this address, or null. */
    public static synchronized String issuedCode(String address) {
        if (running == null) return null;
        synchronized (running) { return running.codes.get(address); }
    }

    /** The api/speed/up reports received so far (id, ip, down, up), oldest first. */
    public static synchronized List<Map<String, String>> trafficReports() {
        if (running == null) return new ArrayList<>();
        synchronized (running) { return new ArrayList<>(running.reports); }
    }

    /** Test switch: the route answers {"code":1,"msg":message} instead; a null message restores it. */
    public static synchronized void refuse(String path, String message) {
        synchronized (start()) {
            if (message == null) running.refused.remove(path); else running.refused.put(path, message);
        }
    }

    /** Test switch: sets one field of the api/init answer, e.g. ("check", "on"). */
    public static synchronized void setInit(String field, String value) {
        synchronized (start()) { running.data.getAsJsonObject("init").addProperty(field, value); }
    }

    public String baseUrl() { return base; }

    public void stop() {
        synchronized (BackendStandIn.class) {
            server.stop(0);
            if (running == this) running = null;
        }
    }

    public static void main(String[] args) {
        System.out.println("backend stand-in at " + start().baseUrl());
    }

    private BackendStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try (InputStream in = BackendStandIn.class.getResourceAsStream("/backend/backend-data.json")) {
            if (in == null) throw new IOException("/backend/backend-data.json is not on the class path");
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
            data = JsonParser.parseString(text).getAsJsonObject();
        }
        addRoutes();
        server.createContext("/", this::serve);
        server.start();
    }

    private void addRoutes() {
        routes.put("api/init", (f, t) -> data.get("init"));
        routes.put("api/sms/send", (f, t) -> {
            codes.put(decrypt(f.get("phone")), String.valueOf(1000 + random.nextInt(9000)));
            return null;
        });
        routes.put("api/login/sms", (f, t) -> {
            String email = required(f, "phone");
            checkCode(email, f.get("code"));
            return signIn(byEmail.computeIfAbsent(email, e -> {
                User u = newUser();
                u.email = e;
                return u;
            }));
        });
        routes.put("api/login/uuid", (f, t) -> signIn(byUuid.computeIfAbsent(required(f, "uuid"), k -> newUser())));
        routes.put("api/login/token", (f, t) -> {
            user(t);
            return Map.of("token", t);
        });
        routes.put("api/user/info", (f, t) -> info(user(t)));
        routes.put("api/user/bind", (f, t) -> {
            User u = user(t);
            String phone = required(f, "phone");
            checkCode(phone, f.get("code"));
            required(f, "password");
            u.phone = phone;
            return null;
        });
        routes.put("api/user/real", (f, t) -> {
            User u = user(t);
            checkCode(decrypt(f.get("phone")), f.get("code"));
            if (decrypt(f.get("name")).isBlank() || decrypt(f.get("id_card")).isBlank()) throw new Fail("参数错误");
            u.real = 1;
            return null;
        });
        routes.put("api/user/logoff", (f, t) -> {
            User u = user(t);
            tokens.values().removeIf(x -> x == u);
            byUuid.values().removeIf(x -> x == u);
            byEmail.values().removeIf(x -> x == u);
            return null;
        });
        routes.put("api/package/list", (f, t) -> data.get("packages"));
        routes.put("api/order/create", (f, t) -> {
            User u = user(t);
            JsonObject pack = find(data.getAsJsonArray("packages"), "id", f.get("package_id"), "套餐不存在");
            String sn = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date())
                    + String.format(Locale.ROOT, "%04d", nextSerial++);
            JsonObject order = new JsonObject();
            order.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            order.addProperty("money", pack.get("price").getAsDouble());
            order.addProperty("order_sn", sn);
            order.addProperty("pay_time", "");
            order.addProperty("pay_type", "未支付");
            order.addProperty("title", pack.get("name").getAsString());
            u.orders.add(0, order);
            return Map.of("order_sn", sn);
        });
        routes.put("api/order/list", (f, t) -> user(t).orders);
        routes.put("api/pay/alipay", (f, t) -> {
            JsonObject order = order(user(t), f.get("order_sn"));
            return Map.of("prepay", "app_id=stand-in&out_trade_no=" + order.get("order_sn").getAsString()
                    + "&total_amount=" + String.format(Locale.ROOT, "%.2f", order.get("money").getAsDouble()));
        });
        routes.put("api/pay/wxpay", (f, t) -> {
            JsonObject order = order(user(t), f.get("order_sn"));
            Map<String, String> wx = new LinkedHashMap<>();
            wx.put("order_id", order.get("order_sn").getAsString());
            wx.put("pay_param", "");
            wx.put("appId", "stand-in");
            wx.put("prepayid", "wx" + order.get("order_sn").getAsString());
            wx.put("partnerid", "stand-in");
            wx.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            wx.put("sign", "stand-in");
            wx.put("signType", "MD5");
            wx.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            return Map.of("prepay", gson.toJson(wx));
        });
        routes.put("api/line/list", (f, t) -> data.get("lines"));
        routes.put("api/line/detail", (f, t) -> find(allLines(), "id", f.get("id"), "线路不存在"));
        routes.put("api/line/auto", (f, t) -> allLines().get(0));
        routes.put("api/speed/start", (f, t) -> {
            JsonObject line = find(allLines(), "ip", f.get("ip"), "线路不存在");
            String ip = line.get("ip").getAsString();
            JsonObject start = new JsonObject();
            start.addProperty("id", "S" + nextSerial++);
            start.addProperty("ip", ip);
            start.addProperty("name", line.get("name").getAsString());
            start.addProperty("config", "client\ndev tun\nproto udp\nremote " + ip + " "
                    + line.get("port").getAsString() + "\nnobind\npersist-tun\n");
            sessions.put(start.get("id").getAsString(), start);
            return start;
        });
        routes.put("api/speed/up", (f, t) -> {
            JsonObject session = sessions.get(f.get("id"));
            if (session == null) throw new Fail("会话不存在");
            Map<String, String> report = new LinkedHashMap<>();
            report.put("id", f.get("id"));
            report.put("ip", session.get("ip").getAsString());
            report.put("down", f.getOrDefault("down", ""));
            report.put("up", f.getOrDefault("up", ""));
            reports.add(report);
            return null;
        });
        routes.put("api/advert", (f, t) -> data.get("advert"));
        routes.put("api/app/check", (f, t) -> data.get("app"));
    }

    // ---- requests ----

    private synchronized void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Route route = routes.get(path);
            if (route != null) {
                Map<String, String> form = parseForm(ex.getRequestURI().getRawQuery());
                form.putAll(parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                String token = ex.getRequestHeaders().getFirst("token");
                JsonObject body = new JsonObject();
                try {
                    if (refused.containsKey(path)) throw new Fail(refused.get(path));
                    Object result = route.call(form, token == null ? "" : token);
                    body.addProperty("code", 0);
                    body.addProperty("msg", "ok");
                    body.add("data", gson.toJsonTree(result));
                } catch (Fail fail) {
                    body.addProperty("code", 1);
                    body.addProperty("msg", fail.getMessage());
                } catch (RuntimeException e) {
                    body.addProperty("code", 500);
                    body.addProperty("msg", String.valueOf(e));
                }
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("download/app.apk")) {
                byte[] apk = new byte[4096];
                for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i * 31 + 7);
                send(ex, 200, "application/vnd.android.package-archive", apk);
            } else if (path.startsWith("h5/") || path.equals("feedback")) {
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + path
                        + "</title></head><body><p>" + path + "</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("img/")) {
                send(ex, 200, "image/png", PNG);
            } else {
                send(ex, 404, "application/json; charset=utf-8",
                        "{\"code\":404,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> form = new HashMap<>();
        if (text == null || text.isEmpty()) return form;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    // ---- state helpers ----

    private User newUser() { return new User(nextUserId++); }

    private Map<String, String> signIn(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return Map.of("token", token);
    }

    private User user(String token) throws Fail {
        User user = tokens.get(token);
        if (user == null) throw new Fail("登录失效");
        return user;
    }

    private Map<String, Object> info(User u) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("email", u.email);
        info.put("expire_date", "");
        info.put("id", u.id);
        info.put("ip", "127.0.0.1");
        info.put("phone", u.phone);
        info.put("real", u.real);
        info.put("username", u.email.isEmpty() ? "user" + u.id : u.email);
        info.put("feedback", base + "feedback?uid=" + u.id);
        info.put("vip", 0);
        info.put("vip_icon", base + "img/vip.png");
        info.put("vip_name", "普通用户");
        return info;
    }

    private void checkCode(String address, String code) throws Fail {
        String issued = codes.get(address);
        if (issued == null || !issued.equals(code)) throw new Fail("验证码错误");
    }

    private JsonObject order(User user, String sn) throws Fail {
        for (JsonObject order : user.orders) {
            if (order.get("order_sn").getAsString().equals(sn)) return order;
        }
        throw new Fail("订单不存在");
    }

    private JsonArray allLines() {
        JsonArray lines = new JsonArray();
        for (JsonElement category : data.getAsJsonArray("lines")) {
            lines.addAll(category.getAsJsonObject().getAsJsonArray("data"));
        }
        return lines;
    }

    private static JsonObject find(JsonArray items, String field, String value, String missing) throws Fail {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(field).getAsString().equals(value)) return item.getAsJsonObject();
        }
        throw new Fail(missing);
    }

    private static String required(Map<String, String> form, String field) throws Fail {
        String value = form.get(field);
        if (value == null || value.isBlank()) throw new Fail("参数错误");
        return value;
    }

    /** AES/ECB/PKCS5Padding with the app's AppConfig.KEY, Base64 in, UTF-8 text out. */
    private static String decrypt(String text) throws Fail {
        if (text == null || text.isBlank()) throw new Fail("参数错误");
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AppConfig.KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] plain = cipher.doFinal(Base64.getDecoder().decode(text.trim().replace(' ', '+')));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Fail("参数错误");
        }
    }
}
