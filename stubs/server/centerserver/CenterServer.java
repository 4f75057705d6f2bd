package centerserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.umeng.common.OO3;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.LocalDate;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the maker's centre server (ps.center.business / ps.center.centerinterface HTTP
 * calls), which can't be had. A JDK HTTP server on loopback (port 18080, the manifest's
 * CENTER_BASE_URL) with in-memory users, SMS codes, orders and clock-in records, and the config
 * from center-config.json beside this file. Bodies are answered as the app decodes them:
 * URL-encoded {@code OO3.enCode(json)} of {code, msg, data}. Orders are created unpaid and stay
 * unpaid: billing stands in; only a test's own {@link #markPaid} call pays one.
 */
public class CenterServer {

    public static final int DEFAULT_PORT = 18080;
    public static final long LIFETIME = 4092595200L;
    /** The placeholder art it serves: an 8x8 grey PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR4nGM4gwMwDC0JAMg9mQEkEhIxAAAAAElFTkSuQmCC");
    public static final String DEFAULT_CONFIG = "stubs/server/centerserver/center-config.json";

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject config;
    private HttpServer server;
    private Clock clock = Clock.systemDefaultZone();

    private final AtomicLong nextUid = new AtomicLong(10001);
    private final Map<Long, UserRec> users = new ConcurrentHashMap<>();
    private final Map<String, Long> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    public final List<String> botMessages = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> adReports = new CopyOnWriteArrayList<>();
    /** Feedback and complaints as sent (with the sender's uid). */
    public final List<Map<String, String>> feedbacks = new CopyOnWriteArrayList<>();

    static class UserRec {
        long uid;
        String token;
        String param;
        String username;
        boolean isSign;
        long vipTime;
        Map<String, ClockRec> clocks = new HashMap<>();
    }

    static class ClockRec {
        LocalDate start;
        TreeSet<LocalDate> signed = new TreeSet<>();
        int buUsed;
        boolean received;
    }

    static class Order {
        String id;
        long uid;
        JsonObject card;
        int status;
    }

    public CenterServer(File configFile) throws IOException {
        config = JsonParser.parseString(new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Starts on the port; while another run on this machine holds it, waits (60 s at most).
     */
    public static CenterServer start(int port) throws IOException {
        CenterServer s = new CenterServer(new File(DEFAULT_CONFIG));
        long until = System.currentTimeMillis() + 60_000;
        while (true) {
            try {
                s.listen(port);
                return s;
            } catch (BindException e) {
                if (System.currentTimeMillis() > until) throw e;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ie) {
                    throw e;
                }
            }
        }
    }

    public void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Days of the clock-in records follow this clock. */
    public void setClock(Clock clock) {
        this.clock = clock;
    }

    /** The operator's newest release (center-config.json's newest_version). */
    public void setNewestVersion(String version) {
        config.addProperty("newest_version", version);
    }

    /** The SMS code last sent to the phone (also GET /stub/sms?phone=). */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Billing stand-in: only a test's own call marks an order paid; the user gets the card's VIP. */
    public void markPaid(String orderId) {
        Order o = orders.get(orderId);
        o.status = 1;
        UserRec u = users.get(o.uid);
        long seconds = o.card.get("vip_seconds").getAsLong();
        // 0: lifetime card (the app reads this vip_time as 终身)
        u.vipTime = seconds == 0 ? LIFETIME : Math.max(u.vipTime, clock.millis() / 1000) + seconds;
    }

    /** Compares dotted versions numerically, part by part (a missing part or version counts 0). */
    static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Long.compare(i < x.length ? versionPart(x[i]) : 0, i < y.length ? versionPart(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static long versionPart(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    private void handle(HttpExchange ex) throws IOException {
        Object data;
        int code = 200;
        String msg = "success";
        try {
            Map<String, String> p = params(ex);
            data = route(ex.getRequestURI().getPath(), p, ex);
            if (data instanceof Failure) {
                code = ((Failure) data).code;
                msg = ((Failure) data).msg;
                data = null;
            }
        } catch (RuntimeException e) {
            code = 500;
            msg = String.valueOf(e);
            data = null;
        }
        if (data instanceof Page) {
            send(ex, ((Page) data).type, ((Page) data).body);
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        body.add("data", data == null ? null : data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        send(ex, "text/plain;charset=utf-8", URLEncoder.encode(OO3.enCode(body.toString()), "UTF-8"));
    }

    private void send(HttpExchange ex, String type, String text) throws IOException {
        send(ex, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange ex, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static class Failure {
        final int code;
        final String msg;

        Failure(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    /** A plain answer (web page, image, file), not a coded body. */
    static class Page {
        final String type;
        final byte[] body;

        Page(String html) {
            this("text/html;charset=utf-8", ("<html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8));
        }

        Page(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    private Object route(String path, Map<String, String> p, HttpExchange ex) {
        switch (path) {
            // ---- centre (ps.center.centerinterface) ----
            case "/api/user/createApp":
                return session(account("app:" + p.get("login_name") + ":" + p.get("password"), false));
            case "/api/user/wxLogin":
                if (empty(p.get("code"))) return new Failure(400, "code为空");
                return session(account("wx:" + p.get("code"), true));
            case "/api/user/sendCode": {
                String phone = p.get("phone");
                if (phone == null || !phone.matches("1\\d{10}")) return new Failure(400, "手机号格式错误");
                smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
                return new JsonObject();
            }
            case "/api/user/codeLogin": {
                String phone = p.get("phone");
                String sent = phone == null ? null : smsCodes.get(phone);
                if (sent == null || !sent.equals(p.get("code"))) return new Failure(400, "验证码错误");
                smsCodes.remove(phone);
                return session(account("phone:" + phone, true));
            }
            case "/stub/sms":
                return smsCode(p.get("phone"));
            case "/api/ad/click":
            case "/api/ad/exposure":
                p.put("path", path);
                adReports.add(p);
                return new JsonObject();
            case "/dingbot/send":
                botMessages.add(p.get("msg"));
                return new JsonObject();
            // ---- config (ps.center.business) ----
            case "/api/basic/getInitConfig": {
                // the operator's update notice goes only to apps older than the newest release
                JsonObject init = config.getAsJsonObject("init").deepCopy();
                JsonObject update = init.getAsJsonObject("standard_conf").getAsJsonObject("updated").getAsJsonObject("comm");
                boolean older = compareVersions(config.get("newest_version").getAsString(), ex.getRequestHeaders().getFirst("version")) > 0;
                update.addProperty("is_active", "1".equals(update.get("is_active").getAsString()) && older ? "1" : "0");
                return init;
            }
            case "/api/basic/getAdStateForBiding":
                return config.get("ad_bidding");
            case "/api/basic/getAdRuleForShow": {
                JsonElement rule = config.getAsJsonObject("ad_show_rules").get(String.valueOf(p.get("masterplate")));
                return rule == null ? new Failure(404, "广告规则模板不存在") : rule;
            }
            case "/api/common/getFxLink": {
                JsonElement share = config.getAsJsonObject("shares").get(String.valueOf(p.get("share_id")));
                return share == null ? new Failure(404, "分享未配置") : share;
            }
            case "/api/pay/getPayPage":
                return config.get("pay_page");
            case "/pay/h5": {
                Order o = orders.get(String.valueOf(p.get("order_id")));
                return new Page("<p>订单 " + (o == null ? "-" : o.id) + (o != null && o.status == 1 ? " 已支付" : " 待支付")
                        + "</p><p>支付服务不可用</p>");
            }
        }
        if (path.startsWith("/h5/")) {
            return new Page("<h3>" + path.substring(4) + "</h3>");
        }
        if (path.startsWith("/static/")) {
            return path.endsWith(".png") ? new Page("image/png", PNG)
                    : new Page("application/vnd.android.package-archive", PNG);
        }
        UserRec u = user(ex);
        if (u == null) return new Failure(401, "用户未登录");
        switch (path) {
            case "/api/user/getUserInfo":
                return userInfo(u);
            case "/vip/pay_card": {
                JsonObject card = findCard(p.get("card_id"));
                if (card == null) return new Failure(400, "价格卡不存在");
                Order o = new Order();
                o.id = "PS" + System.currentTimeMillis() + random.nextInt(1000);
                o.uid = u.uid;
                o.card = card;
                orders.put(o.id, o);
                JsonObject r = new JsonObject();
                r.addProperty("order_id", o.id);
                r.addProperty("url", "http://127.0.0.1:" + port() + "/pay/h5?order_id=" + o.id);
                r.addProperty("referer", "http://127.0.0.1:" + port() + "/");
                return r;
            }
            case "/api/order/status": {
                Order o = orders.get(String.valueOf(p.get("order_id")));
                if (o == null || o.uid != u.uid) return new Failure(404, "订单不存在");
                JsonObject r = new JsonObject();
                r.addProperty("order_id", o.id);
                r.addProperty("status", o.status);
                return r;
            }
            case "/api/common/card": {
                JsonObject r = new JsonObject();
                r.addProperty("status", validIdCard(p.get("name"), p.get("id_card")) ? "1" : "0");
                return r;
            }
            case "/api/sign/bySignList":
            case "/api/sign/byNumInfo":
            case "/api/sign/createSignInfo":
                return clock(path, u, p);
            case "/api/common/feedback":
                if (empty(p.get("type")) || empty(p.get("content"))) return new Failure(400, "反馈内容为空");
                p.put("uid", String.valueOf(u.uid));
                feedbacks.add(p);
                return new JsonObject();
        }
        return new Failure(404, "not found: " + path);
    }

    private UserRec account(String key, boolean signed) {
        Long uid = accounts.get(key);
        UserRec u = uid == null ? null : users.get(uid);
        if (u == null) {
            u = new UserRec();
            u.uid = nextUid.getAndIncrement();
            u.username = signed ? "用户" + u.uid : "游客" + u.uid;
            u.isSign = signed;
            users.put(u.uid, u);
            accounts.put(key, u.uid);
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.param = Long.toHexString(random.nextLong());
        return u;
    }

    private JsonObject session(UserRec u) {
        JsonObject r = new JsonObject();
        r.addProperty("uid", String.valueOf(u.uid));
        r.addProperty("param", u.param);
        r.addProperty("access_token", u.token);
        return r;
    }

    private JsonObject userInfo(UserRec u) {
        JsonObject r = new JsonObject();
        r.addProperty("uid", String.valueOf(u.uid));
        r.addProperty("username", u.username);
        r.addProperty("avatar", "");
        r.addProperty("isVip", u.vipTime > clock.millis() / 1000);
        r.addProperty("vip_time", u.vipTime);
        r.addProperty("isSign", u.isSign);
        return r;
    }

    private UserRec user(HttpExchange ex) {
        String uid = ex.getRequestHeaders().getFirst("uid");
        String token = ex.getRequestHeaders().getFirst("access_token");
        try {
            UserRec u = users.get(Long.parseLong(uid));
            return u != null && u.token.equals(token) ? u : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private JsonObject findCard(String id) {
        for (JsonElement g : config.getAsJsonObject("pay_page").getAsJsonArray("groups")) {
            for (JsonElement c : g.getAsJsonObject().getAsJsonArray("price_info")) {
                if (c.getAsJsonObject().get("id").getAsString().equals(id)) return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** 18-character resident ID with its ISO 7064 check character, and a name. */
    static boolean validIdCard(String name, String id) {
        if (empty(name) || id == null || !id.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    // ---- clock-in: per user and config, a run of `days` days from the first clock-in ----
    private Object clock(String path, UserRec u, Map<String, String> p) {
        String configId = String.valueOf(p.get("config_id"));
        JsonObject cfg = config.getAsJsonObject("clock").getAsJsonObject(configId);
        if (cfg == null) return new Failure(404, "打卡配置不存在");
        int days = cfg.get("days").getAsInt();
        int buNum = cfg.get("bu_num").getAsInt();
        LocalDate today = LocalDate.now(clock);
        ClockRec c = u.clocks.computeIfAbsent(configId, k -> new ClockRec());
        if (c.start == null || (!c.received && today.isAfter(c.start.plusDays(days - 1)))) {
            c.start = today;
            c.signed.clear();
            c.buUsed = 0;
        }
        JsonObject r = new JsonObject();
        if (path.equals("/api/sign/byNumInfo")) {
            r.addProperty("num", String.valueOf(buNum - c.buUsed));
            return r;
        }
        if (path.equals("/api/sign/createSignInfo")) {
            if (c.received) return new Failure(400, "已领取过会员");
            if ("2".equals(p.get("type"))) {
                LocalDate missed = null;
                for (LocalDate d = c.start; d.isBefore(today); d = d.plusDays(1)) {
                    if (!c.signed.contains(d)) {
                        missed = d;
                        break;
                    }
                }
                if (missed == null) return new Failure(400, "没有需要补签的日期");
                if (c.buUsed >= buNum) {
                    r.addProperty("status", "-1");
                    r.addProperty("num", "0");
                    return r;
                }
                c.buUsed++;
                c.signed.add(missed);
            } else {
                if (!c.signed.add(today)) return new Failure(400, "今日已打卡");
            }
            String status = "0";
            if (c.signed.size() >= days) {
                c.received = true;
                long now = clock.millis() / 1000;
                u.vipTime = Math.max(u.vipTime, now) + cfg.get("vip_seconds").getAsLong();
                status = "1";
            }
            r.addProperty("status", status);
            r.addProperty("num", String.valueOf(buNum - c.buUsed));
            return r;
        }
        boolean missedAny = false;
        JsonArray list = new JsonArray();
        for (int i = 0; i < days; i++) {
            LocalDate d = c.start.plusDays(i);
            JsonObject item = new JsonObject();
            item.addProperty("date", d.toString());
            String sign = c.signed.contains(d) ? "1" : d.isBefore(today) ? "-1" : "0";
            missedAny |= sign.equals("-1");
            item.addProperty("is_sign", sign);
            list.add(item);
        }
        r.addProperty("sign_days", String.valueOf(c.signed.size()));
        r.addProperty("days", String.valueOf(days));
        r.addProperty("vip_type", cfg.get("vip_type").getAsString());
        r.addProperty("is_show", c.received ? "-1" : "1");
        r.addProperty("sign_status", !c.signed.contains(today) ? "0" : missedAny ? "-1" : "1");
        r.addProperty("date", today.toString());
        r.add("list", list);
        return r;
    }

    // ---- request parameters: query string, then the body (OO3-coded or plain JSON, or a form) ----
    private Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        String body;
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            body = buf.toString("UTF-8").trim();
        }
        if (body.matches("([0-9a-f]{2})+")) {
            body = OO3.deCode(body);
        }
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                p.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
            }
        } else {
            form(body, p);
        }
        return p;
    }

    private static void form(String text, Map<String, String> p) throws IOException {
        if (empty(text)) return;
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** Runs the stand-in alone: java centerserver.CenterServer [port]. */
    public static void main(String[] args) throws IOException {
        CenterServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("centre server stand-in on port " + s.port());
    }
}
