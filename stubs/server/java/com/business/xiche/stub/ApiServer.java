// Stand-in for the app's server (the ecapi.* API behind ApiService): in-memory state seeded from seed.json;
// the seeded pictures are all placeholder.png, uploads are served as sent.
package com.business.xiche.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs an HTTP server on the loopback address that answers the app's POST API calls from one
 * in-memory JSON state loaded from seed.json. The constructor first fills in the seed: day counts
 * become Unix seconds, orders, comments, withdrawals and gifts get their derived fields, and every
 * quoted images/ path gets the placeholder bytes. It then serves everything under /v2/. handle
 * returns stored files directly; otherwise it parses form or multipart parameters and passes them
 * to answer, which chooses the endpoint by the last path segment. Four auth endpoints work without
 * a token; all others need a token that login issued. handle is synchronized, so only one request
 * at a time touches db, tokens, files and nextId.
 */
public class ApiServer {
    /**
     * Static so codeFor works without an instance, and concurrent because codeFor reads it without
     * the lock that handle holds.
     */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    /**
     * Every day boundary uses this zone: the seeded times and the today/month cut-offs in the
     * sales totals.
     */
    private static final ZoneId ZONE = ZoneId.systemDefault();
    private final HttpServer http;
    private final JsonObject db;
    /**
     * Maps a token to the user object stored in db itself, not a copy, so profile changes made
     * through it show up in db.
     */
    private final Map<String, JsonObject> tokens = new HashMap<>();
    /**
     * Keyed by the path after /v2/; holds the seeded image paths and every multipart upload.
     */
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    /**
     * One counter for upload file names, new alipay rows and new withdrawal ids.
     */
    private int nextId = 1000;

    private static class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String desc) { super(desc); this.code = code; }
    }

    /** Last SMS code sent by ecapi.auth.mobile.send for this mobile (null if none or used). */
    public static String codeFor(String mobile) { return CODES.get(mobile); }

    /**
     * Port 0 lets the system pick a free port; url() reports the port actually bound.
     */
    public static ApiServer start(int port) throws IOException { return new ApiServer(port); }

    public static void main(String[] args) throws Exception {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server running at " + server.url());
        // Blocks the main thread for good, so the process keeps running while the server's own
        // thread serves requests.
        Thread.currentThread().join();
    }

    private ApiServer(int port) throws IOException {
        // seed.json must sit next to this class on the classpath; a missing resource gives null,
        // and the reader then fails the constructor.
        try (InputStream in = ApiServer.class.getResourceAsStream("seed.json")) {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // Must run before any request, because the endpoints read created_at, finish_at, used_at
        // and the other fields it adds.
        seedTimes();
        try (InputStream in = ApiServer.class.getResourceAsStream("placeholder.png")) {
            byte[] placeholder = readAll(in);
            for (Matcher m = Pattern.compile("\"(images/[^\"]+)\"").matcher(db.toString()); m.find(); ) files.put(m.group(1), placeholder);
        }
        // Binds to loopback only; a backlog of 0 means the system default.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/v2/", this::handle);
        http.start();
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/v2/"; }

    public void stop() { http.stop(0); }

    /** The live state; a test may change it and sees the answers change. */
    public JsonObject data() { return db; }

    // ---- seed: turn "days before today" into unix seconds and give orders their full shape ----

    private static long dayStart(long daysAgo) {
        // Midnight, in Unix seconds, of the local day daysAgo before today; 0 gives today's
        // midnight.
        return LocalDate.now(ZONE).minusDays(daysAgo).atStartOfDay(ZONE).toEpochSecond();
    }

    private static long now() { return System.currentTimeMillis() / 1000; }

    /** A time inside the day that is daysAgo before today, never later than now. */
    private static long ago(JsonObject o, long part) {
        long days = o.has("days") ? o.get("days").getAsLong() : 0;
        // Adds part quarters of the time that has passed since today's midnight. At 16:00 with
        // days 2 and part 2, the result is 08:00 two days ago. Parts up to 4 keep a days-0 time at
        // or before now, and a higher part gives a later time on the same day.
        return dayStart(days) + (now() - dayStart(0)) * part / 4;
    }

    private void seedTimes() {
        for (JsonElement e : db.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            // reg_days is only used here; userJson strips it from replies.
            u.addProperty("reg_time", dayStart(u.get("reg_days").getAsLong()));
        }
        for (JsonElement e : db.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            int status = o.get("status").getAsInt();
            // Orders are created at two quarters and finished at three quarters of the elapsed
            // day, so finish always comes after creation. The times are kept as digit strings;
            // later getAsLong calls parse them.
            String t = String.valueOf(ago(o, 2)), done = String.valueOf(ago(o, 3));
            // Rounds to two decimals, e.g. "30" becomes "30.00"; the result is used as both audit
            // prices and is what confirm credits and the sales totals add up.
            String total = money(o.get("total").getAsString());
            JsonObject customer = byId("customers", o.get("user_id").getAsString());
            o.addProperty("shipping_id", 0);
            o.addProperty("discount", "0");
            o.addProperty("created_at", t);
            // Status 0 counts as unpaid.
            o.addProperty("paied_at", status == 0 ? "0" : t);
            // Status 3 and above count as finished; only those get a finish_at, which is all that
            // ecapi.order.sales.money counts.
            o.addProperty("updated_at", status >= 3 ? done : t);
            o.addProperty("finish_at", status >= 3 ? done : "0");
            o.addProperty("shipping_at", "0");
            o.addProperty("canceled_at", "0");
            o.addProperty("audit_price", total);
            o.addProperty("postscript", "");
            o.addProperty("user_name", customer.get("nickname").getAsString());
            o.add("payment", obj("name", "余额"));
            o.add("avatar", obj("avatar", customer.get("avatar").getAsString()));
            JsonObject product = obj("name", o.get("product").getAsString());
            product.addProperty("id", o.get("pid").getAsInt());
            product.add("photos", new JsonArray());
            product.addProperty("price", o.get("price").getAsString());
            JsonObject goods = obj("total_price", total);
            // The goods id is derived from the order id, e.g. order 7 gets goods 70.
            goods.addProperty("id", o.get("id").getAsInt() * 10);
            goods.add("product", product);
            goods.addProperty("property", "");
            goods.addProperty("total_amount", o.get("amount").getAsInt());
            goods.addProperty("is_reviewed", o.has("reviewed") && o.get("reviewed").getAsBoolean());
            goods.addProperty("original_price", "0");
            goods.addProperty("audit_price", total);
            goods.addProperty("product_price", o.get("price").getAsString());
            JsonArray list = new JsonArray();
            list.add(goods);
            o.add("goods", list);
        }
        for (JsonElement e : db.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject author = byId("customers", c.get("user_id").getAsString());
            c.addProperty("user_name", author.get("nickname").getAsString());
            c.addProperty("clike", 0);
            c.addProperty("state", 1);
            // Unlike orders, comment times are stored as numbers.
            c.addProperty("created_at", ago(c, 2));
            c.addProperty("updated_at", ago(c, 2));
            // Embeds the customer object itself, so the comment shares it with the customers
            // table.
            c.add("author", author);
        }
        for (JsonElement e : db.getAsJsonArray("withdrawals")) {
            JsonObject w = e.getAsJsonObject();
            w.addProperty("add_time", ago(w, 1));
            // A paid withdrawal gets paid at three quarters, after its add_time at one quarter; an
            // unpaid one gets 0.
            w.addProperty("paid_time", w.get("is_paid").getAsInt() == 1 ? ago(w, 3) : 0);
            w.addProperty("payment", "支付宝");
            w.addProperty("process_type", 0);
        }
        for (JsonElement e : db.getAsJsonArray("gifts")) {
            JsonObject g = e.getAsJsonObject();
            // An empty shopid marks a gift as unused, so it has no use time.
            g.addProperty("used_at", g.get("shopid").getAsString().isEmpty() ? 0 : ago(g, 2));
        }
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        // For example, /v2/ecapi.order.list gives "ecapi.order.list", and /v2/uploads/1000_a.png
        // gives a key in files.
        String name = ex.getRequestURI().getPath().substring("/v2/".length());
        byte[] body = readAll(ex.getRequestBody());
        // Stored files are checked first, so they are returned for any method and before any
        // parameters are parsed.
        if (files.containsKey(name)) {
            send(ex, 200, files.get(name), "image/png");
            return;
        }
        if (ex.getRequestMethod().equals("GET")) { // the API is all POST: a GET asks for a file
            send(ex, 404, new byte[0], "text/plain");
            return;
        }
        Map<String, String> p = new HashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            // Takes the boundary out of the header, dropping optional quotes: boundary="abc" gives
            // abc.
            multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), p);
        } else {
            form(new String(body, StandardCharsets.UTF_8), p);
        }
        JsonObject out;
        try {
            out = answer(name, p, ex.getRequestHeaders().getFirst("X-selrovex-Authorization"));
        } catch (RuntimeException e) {
            out = new JsonObject();
            out.addProperty("error_code", e instanceof ApiError ? ((ApiError) e).code : 400);
            out.addProperty("error_desc", e.getMessage());
            out.addProperty("msg", e.getMessage());
            out.addProperty("state", "fail");
        }
        System.out.println("[stub-server] " + name + " " + p.keySet() + " -> " + out.get("error_code"));
        // answer marks an endpoint it does not know with "unknown", and that becomes an empty 404.
        if (out.has("unknown")) {
            send(ex, 404, new byte[0], "text/plain");
        } else {
            // API replies are always HTTP 200, failures included; the client has to read
            // error_code and state.
            send(ex, 200, new Gson().toJson(out).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Reads until end of stream; read returns 0 only for an empty buffer, which never happens
        // here.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // For sendResponseHeaders, -1 means no body; 0 would start a chunked body.
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    /**
     * Pairs with no '=' or an empty key are dropped, and a repeated key keeps its last value:
     * "a=1&a=2" gives a=2.
     */
    private static void form(String body, Map<String, String> p) throws IOException {
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    /** Text parts go to p as values; file parts are kept and their URL goes to p under the part name. */
    private void multipart(byte[] body, String boundary, Map<String, String> p) {
        // ISO-8859-1 maps each byte to one char and back, so binary file data passes through the
        // string split unchanged.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        Pattern disposition = Pattern.compile("name=\"([^\"]*)\"(?:; *filename=\"([^\"]*)\")?");
        // The preamble and the closing "--" chunk have no blank line or name header, so the two
        // checks below skip them.
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher m = disposition.matcher(part.substring(0, split));
            if (!m.find()) continue;
            // Drops the CRLF that comes before the next boundary.
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (m.group(2) == null) {
                p.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
            } else {
                // Unsafe characters become underscores and the counter keeps names apart: "my
                // photo.png" with nextId 1000 gives "uploads/1000_my_photo.png".
                String path = "uploads/" + (nextId++) + "_" + m.group(2).replaceAll("[^A-Za-z0-9._-]", "_");
                files.put(path, bytes);
                // A file part's parameter value is a full URL; ecapi.user.avatar.upload relies on
                // its http prefix.
                p.put(m.group(1), url() + path);
            }
        }
    }

    // ---- helpers ----

    private static JsonObject obj(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    /**
     * The success envelope that every successful reply builds on: error_code 0, state success.
     */
    private static JsonObject ok() {
        JsonObject o = obj("error_desc", "");
        o.addProperty("error_code", 0);
        o.addProperty("state", "success");
        o.addProperty("msg", "ok");
        return o;
    }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject o = ok();
        o.add(key, value);
        return o;
    }

    private static void check(boolean condition, String desc) {
        if (!condition) throw new ApiError(400, desc);
    }

    /**
     * Blank and missing values both fail with code 400; the returned value is trimmed.
     */
    private static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        check(v != null && !v.trim().isEmpty(), "缺少参数 " + key);
        return v.trim();
    }

    /**
     * Inside answer, a missing key gives a NullPointerException, which handle reports as error
     * 400.
     */
    private static String str(JsonObject o, String key) { return o.get(key).getAsString(); }

    /**
     * Rounds half up to two places: "12.345" gives "12.35" and "5" gives "5.00".
     */
    private static String money(String value) { return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    /**
     * The list is new, so sorting it does not reorder db, but its elements are the stored objects
     * themselves.
     */
    private List<JsonObject> all(String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) list.add(e.getAsJsonObject());
        return list;
    }

    private JsonObject find(String table, String key, String value) {
        // Compares string forms, so a numeric id 5 matches the parameter "5"; the first match
        // wins.
        for (JsonObject o : all(table)) if (o.has(key) && str(o, key).equals(value)) return o;
        return null;
    }

    private JsonObject byId(String table, String id) { return find(table, "id", id); }

    private void takeCode(String mobile, String code) {
        // A code can be used only once, and only after it matches, so a wrong guess leaves the
        // code valid.
        check(code.equals(CODES.get(mobile)), "验证码错误");
        CODES.remove(mobile);
    }

    private JsonObject login(JsonObject user) {
        // Each login gets a new token; earlier tokens stay in the map and keep working.
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        JsonObject o = ok("user", userJson(user));
        o.addProperty("token", token);
        return o;
    }

    private static JsonObject userJson(JsonObject user) {
        // Copies the object so that removing the password does not touch the stored user.
        JsonObject u = user.deepCopy();
        u.remove("password");
        u.remove("reg_days");
        return u;
    }

    /** Puts one page of items under key, with paged{page,size,total(pages),more}. */
    private static JsonObject page(String key, List<JsonObject> items, Map<String, String> p, int defaultSize) {
        // Page and size are clamped to at least 1; a non-numeric value throws, and handle turns
        // that into a 400.
        int page = Math.max(1, p.containsKey("page") ? Integer.parseInt(p.get("page")) : 1);
        int size = Math.max(1, p.containsKey("per_page") ? Integer.parseInt(p.get("per_page")) : defaultSize);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) list.add(items.get(i));
        JsonObject paged = new JsonObject();
        paged.addProperty("page", page);
        paged.addProperty("size", size);
        // With 23 items and per_page 10, page 3 holds items 20 to 22, total is 3 pages and more is
        // 0; a page past the end gives an empty list.
        paged.addProperty("total", (items.size() + size - 1) / size);
        paged.addProperty("more", page * size < items.size() ? 1 : 0);
        JsonObject o = ok(key, list);
        o.add("paged", paged);
        return o;
    }

    private static void newestFirst(List<JsonObject> list, String timeKey) {
        // Sorts descending; getAsLong accepts both the digit strings of orders and the numbers of
        // comments and withdrawals.
        list.sort((a, b) -> Long.compare(b.get(timeKey).getAsLong(), a.get(timeKey).getAsLong()));
    }

    /** Unix seconds (or millis) as digits, or a date "yyyy-M-d H:m" / "yyyy-M-d". */
    private static long time(String value) {
        // More than 11 digits is read as milliseconds; a 13-digit value is divided by 1000.
        if (value.matches("\\d+")) return value.length() > 11 ? Long.parseLong(value) / 1000 : Long.parseLong(value);
        for (String pattern : new String[]{"yyyy-M-d H:m", "yyyy-M-d"}) {
            try {
                // Dates are read in the JVM's default zone. A date with no time means midnight, so
                // an end_time given that way leaves out orders created later that day.
                return new SimpleDateFormat(pattern).parse(value).getTime() / 1000;
            } catch (java.text.ParseException ignored) {
            }
        }
        throw new ApiError(400, "时间格式错误 " + value);
    }

    // ---- endpoints ----

    private JsonObject answer(String name, Map<String, String> p, String token) {
        // The endpoints in this switch need no token; any other name falls through to the token
        // check.
        switch (name) {
            case "ecapi.auth.mobile.send": {
                String mobile = need(p, "mobile");
                // Always six digits: 42 becomes "000042".
                String code = String.format("%06d", random.nextInt(1000000));
                CODES.put(mobile, code);
                System.out.println("[stub-server] SMS code for " + mobile + ": " + code);
                return ok();
            }
            case "ecapi.auth.mobile.signin": {
                JsonObject user = find("users", "mobile", need(p, "mobile"));
                check(user != null, "账号不存在");
                takeCode(str(user, "mobile"), need(p, "code"));
                return login(user);
            }
            case "ecapi.auth.signin": {
                String username = need(p, "username");
                JsonObject user = find("users", "username", username);
                // The username field also accepts a mobile number.
                if (user == null) user = find("users", "mobile", username);
                check(user != null && str(user, "password").equals(need(p, "password")), "用户名或密码错误");
                return login(user);
            }
            case "ecapi.auth.mobile.reset": {
                JsonObject user = find("users", "mobile", need(p, "mobile"));
                check(user != null, "账号不存在");
                // The password is read before the code is used, so a request with no password
                // leaves the code valid.
                String password = need(p, "password");
                takeCode(str(user, "mobile"), need(p, "code"));
                user.addProperty("password", password);
                return ok();
            }
            default:
        }
        JsonObject me = token == null ? null : tokens.get(token);
        // A missing header and an unknown token both get 10001.
        if (me == null) throw new ApiError(10001, "登录已失效，请重新登录");
        // A string, because shop_id and user_id are compared as strings below.
        String myId = str(me, "id");
        switch (name) {
            case "ecapi.user.profile.get":
                return ok("user", userJson(me));
            case "ecapi.user.profile.update": {
                // A nickname that is present but blank is rejected rather than cleared.
                if (p.containsKey("nickname")) me.addProperty("nickname", need(p, "nickname"));
                String values = p.getOrDefault("values", "").trim();
                // values carries either a JSON object of shop fields (only address, office_phone
                // and shop_hours are kept, and JSON nulls are skipped) or a sex digit 0, 1 or 2.
                if (values.startsWith("{")) {
                    JsonObject shop = JsonParser.parseString(values).getAsJsonObject();
                    for (String key : new String[]{"address", "office_phone", "shop_hours"}) {
                        if (shop.has(key) && !shop.get(key).isJsonNull()) me.addProperty(key, str(shop, key));
                    }
                } else if (!values.isEmpty()) {
                    check(values.matches("[012]"), "性别错误");
                    me.addProperty("sex", Integer.parseInt(values));
                }
                // Stored as given; a multipart file part named image arrives here as its upload
                // URL.
                if (p.containsKey("image")) me.addProperty("shop_image", p.get("image"));
                return ok("user", userJson(me));
            }
            case "ecapi.user.avatar.upload":
                // Only an uploaded file qualifies, since only that gives a value starting with
                // http.
                check(p.containsKey("avatar") && p.get("avatar").startsWith("http"), "缺少头像文件");
                me.addProperty("avatar", p.get("avatar"));
                return ok("user", userJson(me));
            case "ecapi.order.list": {
                String status = p.getOrDefault("status", "");
                boolean range = p.containsKey("start_time") && p.containsKey("end_time");
                long from = range ? time(need(p, "start_time")) : 0, to = range ? time(need(p, "end_time")) : 0;
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject o : all("orders")) {
                    int s = o.get("status").getAsInt();
                    long created = o.get("created_at").getAsLong();
                    if (!str(o, "shop_id").equals(myId)) continue;
                    // An empty status lists every status, "6" lists statuses 3 and 4, and any
                    // other value must match exactly.
                    if (status.equals("6") ? s != 3 && s != 4 : !status.isEmpty() && !status.equals(String.valueOf(s))) continue;
                    // The range applies only when both bounds are given, and both bounds are
                    // inclusive.
                    if (range && (created < from || created > to)) continue;
                    list.add(o);
                }
                newestFirst(list, "created_at");
                return page("orders", list, p, 10);
            }
            case "ecapi.order.confirm": {
                String id = need(p, "order");
                // order may be either the sn or the id.
                JsonObject order = find("orders", "sn", id);
                if (order == null) order = byId("orders", id);
                check(order != null && str(order, "shop_id").equals(myId), "订单不存在");
                check(order.get("status").getAsInt() == 1, "该订单不是待核销状态");
                String t = String.valueOf(now());
                order.addProperty("status", 3);
                order.addProperty("finish_at", t);
                order.addProperty("updated_at", t);
                // Credits the order's audit_price to the shop user's balance, e.g. "100.00" plus
                // "30.00" gives "130.00".
                me.addProperty("money", money(new BigDecimal(str(me, "money")).add(new BigDecimal(str(order, "audit_price"))).toPlainString()));
                return ok("order", order);
            }
            case "ecapi.order.sales.money": {
                long today = dayStart(0), month = LocalDate.now(ZONE).withDayOfMonth(1).atStartOfDay(ZONE).toEpochSecond();
                BigDecimal todayMoney = BigDecimal.ZERO, monthMoney = BigDecimal.ZERO;
                int todayNum = 0, monthNum = 0;
                for (JsonObject o : all("orders")) {
                    long finished = o.get("finish_at").getAsLong();
                    // Orders without a finish_at ("0") are skipped; an order finished today counts
                    // in both today and month.
                    if (!str(o, "shop_id").equals(myId) || finished == 0) continue;
                    BigDecimal total = new BigDecimal(str(o, "audit_price"));
                    if (finished >= month) { monthMoney = monthMoney.add(total); monthNum++; }
                    if (finished >= today) { todayMoney = todayMoney.add(total); todayNum++; }
                }
                JsonObject amount = new JsonObject();
                amount.addProperty("today", todayMoney);
                amount.addProperty("month", monthMoney);
                amount.addProperty("today_num", todayNum);
                amount.addProperty("month_num", monthNum);
                return ok("amount", amount);
            }
            case "ecapi.shop.gift":
            case "ecapi.gift.check": {
                // Without shopid, the caller's own shop is used. Both endpoints count used,
                // unsettled gifts of that shop.
                String shop = p.containsKey("shopid") ? need(p, "shopid") : myId;
                List<JsonObject> open = new ArrayList<>();
                for (JsonObject g : all("gifts")) {
                    if (str(g, "shopid").equals(shop) && g.get("settled").getAsInt() == 0) open.add(g);
                }
                if (name.equals("ecapi.gift.check")) {
                    String count = need(p, "giftcount");
                    check(count.matches("\\d+") && Integer.parseInt(count) > 0, "结算数量错误");
                    check(Integer.parseInt(count) <= open.size(), "可结算的电子卡不足");
                    // Settles the first giftcount open gifts in db order and reports what is left:
                    // 5 open with giftcount 2 settles two and gives count "3".
                    for (JsonObject g : open.subList(0, Integer.parseInt(count))) g.addProperty("settled", 1);
                    open = open.subList(Integer.parseInt(count), open.size());
                }
                JsonObject o = ok();
                o.addProperty("count", String.valueOf(open.size()));
                return o;
            }
            case "ecapi.gift.use": {
                JsonObject g = byId("gifts", need(p, "giftid"));
                // The gift must belong to the given uid and still be unused; once used, it counts
                // toward that shop's gift totals.
                check(g != null && str(g, "uid").equals(need(p, "uid")), "电子卡不存在");
                check(str(g, "shopid").isEmpty(), "电子卡已使用");
                g.addProperty("shopid", p.containsKey("shopid") ? need(p, "shopid") : myId);
                g.addProperty("used_at", now());
                return ok();
            }
            case "ecapi.alipay.add": {
                String account = need(p, "account"), holder = need(p, "name");
                JsonObject a = null;
                // A repeated account for the same user updates the holder name instead of adding a
                // row.
                for (JsonObject o : all("alipay")) if (str(o, "user_id").equals(myId) && str(o, "alipay").equals(account)) a = o;
                if (a == null) {
                    a = obj("alipay", account);
                    a.addProperty("id", nextId++);
                    a.addProperty("user_id", me.get("id").getAsInt());
                    db.getAsJsonArray("alipay").add(a);
                }
                a.addProperty("name", holder);
                return ok();
            }
            case "ecapi.alipay.list": {
                JsonArray list = new JsonArray();
                for (JsonObject a : all("alipay")) if (str(a, "user_id").equals(myId)) list.add(a);
                return ok("data", list);
            }
            case "ecapi.alipay.apply": {
                String amount = need(p, "money");
                // The amount must be positive with at most two decimals: "10.5" passes, "10.555"
                // and "0" fail. It may not exceed the balance.
                check(amount.matches("\\d+(\\.\\d{1,2})?") && new BigDecimal(amount).signum() > 0, "提现金额错误");
                BigDecimal balance = new BigDecimal(str(me, "money"));
                check(new BigDecimal(amount).compareTo(balance) <= 0, "余额不足");
                JsonObject w = obj("amount", money(amount));
                w.addProperty("id", nextId++);
                w.addProperty("user_id", me.get("id").getAsInt());
                w.addProperty("name", need(p, "name"));
                w.addProperty("alipay", need(p, "account"));
                w.addProperty("user_note", p.getOrDefault("notes", ""));
                w.addProperty("add_time", now());
                w.addProperty("paid_time", 0);
                w.addProperty("is_paid", 0);
                w.addProperty("payment", "支付宝");
                w.addProperty("admin_note", "");
                w.addProperty("admin_user", "");
                w.addProperty("process_type", 0);
                db.getAsJsonArray("withdrawals").add(w);
                // The balance is lowered at once, while the new withdrawal stays unpaid.
                me.addProperty("money", money(balance.subtract(new BigDecimal(amount)).toPlainString()));
                return ok();
            }
            case "ecapi.alipay.applylist": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject w : all("withdrawals")) if (str(w, "user_id").equals(myId)) list.add(w);
                newestFirst(list, "add_time");
                // The default page size is the whole list, so a request without per_page gets
                // everything on one page.
                return page("data", list, p, list.size());
            }
            case "ecapi.review.product.list": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject c : all("comments")) {
                    boolean match = true;
                    for (String key : new String[]{"shop", "product", "grade"}) {
                        String want = p.getOrDefault(key, "").trim();
                        // Each of shop, product and grade filters only when it is given and not
                        // blank.
                        match &= want.isEmpty() || str(c, key).equals(want);
                    }
                    if (match) list.add(c);
                }
                newestFirst(list, "created_at");
                return page("reviews", list, p, 15);
            }
            case "ecapi.feedback.post": {
                JsonObject f = obj("title", need(p, "title"));
                f.addProperty("content", need(p, "content"));
                f.addProperty("user_id", me.get("id").getAsInt());
                f.addProperty("created_at", now());
                db.getAsJsonArray("feedback").add(f);
                return ok();
            }
            default:
                // handle turns this marker into a 404.
                return obj("unknown", name);
        }
    }
}
