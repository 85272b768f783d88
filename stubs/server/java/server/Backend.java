// The replacement for the app's backend (APIService.MAIN_ADDRESS), used by the tests and the start command:
// a plain JDK HttpServer on 127.0.0.1 with in-memory state seeded from seed.json. Not the real service.
// Tests: Backend b = Backend.start(0); System.setProperty("physicalsc.api", b.baseUrl()); ... b.stop();
// Start by hand: java -cp <test classes>:<gson jar> server.Backend [port]   (default port 8089)
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Backend {
    public static final int ERR = 40010;          // ordinary business error: the app shows msg
    public static final int NOT_LOGGED_IN = 40002; // no token sent: the app shows msg
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public interface Handler {
        Object handle(Req r);
    }

    /** A failed call: code and the Chinese message the app shows. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One registered account and its per-user state. */
    public static class Account {
        public final int id;
        public String phone, username, password, nick, avatar = "", email, sex = "1", grade = "", classes = "0";
        public String realname = "", birthYear = "", birthMonth = "", birthDay = "";
        public String province = "", city = "", area = "", school = "", subjects = "";
        public String openidQq, openidWeixin, openidWeibo, inviteid;
        public String alipayAccount, alipayName, cashBackPhone;
        public int coins, credits, loginTimes, rebateMoney, rebateDrawn, inviteNum, invitedBy, shares;
        public boolean rebateJoined;
        public final Set<String> cartChapters = new LinkedHashSet<>(), cartPackages = new LinkedHashSet<>();
        public final Map<String, Long> bought = new LinkedHashMap<>();      // chapter id -> expire (unix s)
        public final Set<String> boughtPackages = new LinkedHashSet<>();
        public final Map<String, Long> boughtVideos = new LinkedHashMap<>(); // video id -> expire (unix s)
        public final List<JsonObject> orders = new ArrayList<>(), tickets = new ArrayList<>(), messages = new ArrayList<>();
        public final List<JsonObject> feedback = new ArrayList<>(), chargeLog = new ArrayList<>(), rebateLog = new ArrayList<>();
        public final Map<String, JsonObject> answers = new LinkedHashMap<>(); // question id -> answer record
        public final Map<String, JsonObject> watched = new LinkedHashMap<>(); // video id -> watch record
        public final Set<String> likedVideos = new LinkedHashSet<>(), likedComments = new LinkedHashSet<>();
        public final Map<String, Integer> stars = new HashMap<>();          // chapter id -> star
        public final Map<String, JsonObject> lotteries = new HashMap<>();   // video id -> prize won
        public String quiz = "";                                            // the exercise whose questions were last fetched
        public long dailyDone, lastLoginDay;                                              // day (unix s / 86400) of the daily exercise

        Account(int id) {
            this.id = id;
        }

        public boolean owns(String cid) {
            Long t = bought.get(cid);
            return t != null && t > now();
        }
    }

    /** One request: the query string and form/multipart fields in one map, plus the caller. */
    public static class Req {
        public final Backend b;
        public final String method, path, token, csrf;
        public final Map<String, String> p = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> pathVars = new HashMap<>();
        public String respCsrf; // set by a login: the new session's csrf goes in the envelope

        Req(Backend b, String method, String path, String token, String csrf) {
            this.b = b;
            this.method = method;
            this.path = path;
            this.token = token;
            this.csrf = csrf;
        }

        public String str(String name) {
            String v = p.get(name);
            if (v == null) {
                v = pathVars.get(name);
            }
            return v == null ? "" : v.trim();
        }

        /** The field, or an error with msg when it is empty. */
        public String need(String name, String msg) {
            String v = str(name);
            if (v.isEmpty()) {
                throw new ApiError(ERR, msg);
            }
            return v;
        }

        public int num(String name, int def) {
            try {
                return Integer.parseInt(str(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The account of the sent token, or null for a guest. */
        public Account optUser() {
            if (token == null || token.isEmpty()) {
                return null;
            }
            Account a = b.tokens.get(token);
            if (a == null) {
                Integer ended = b.endedTokens.get(token);
                if (ended != null) {
                    throw new ApiError(ended, ended == 40011 ? "您的账号已在其他设备登录" : "密码已修改，请重新登录");
                }
                throw new ApiError(40000, "登录已过期");
            }
            if (b.staleTokens.contains(token) && !path.equals("token/refresh")) {
                throw new ApiError(40005, "token需要刷新");
            }
            return a;
        }

        public Account user() {
            Account a = optUser();
            if (a == null) {
                throw new ApiError(NOT_LOGGED_IN, "请先登录");
            }
            return a;
        }
    }

    private HttpServer server;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    public final JsonObject seed;
    public final List<Account> accounts = new ArrayList<>();
    final Map<String, Account> tokens = new HashMap<>();
    final Map<String, Account> expiredTokens = new HashMap<>();
    final Map<String, Integer> endedTokens = new HashMap<>();  // token -> 40003 (password reset) / 40011 (login elsewhere)
    final Set<String> staleTokens = new LinkedHashSet<>();    // tokens the app must refresh (40005)
    final Map<String, String> csrfOfToken = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();   // "purpose:phone" -> code
    final Set<String> oneClickCodes = new LinkedHashSet<>(); // "phone:access_code" a test allowed
    public String guestCsrf;
    public final long startTime = now();
    public final List<JsonObject> comments = new ArrayList<>(), replies = new ArrayList<>(), devices = new ArrayList<>();
    public final Map<String, String> images = new HashMap<>(); // uploaded image URL -> base64
    public final Map<String, byte[]> downloads = new HashMap<>(); // file path (e.g. the update package) -> bytes
    private int nextId = 1000;

    Backend() {
        InputStream in = Backend.class.getResourceAsStream("/seed.json");
        if (in == null) {
            throw new IllegalStateException("seed.json not on the class path");
        }
        seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        guestCsrf = randomHex(16);
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            Account a = newAccount(o.get("phone").getAsString(), o.get("password").getAsString());
            a.username = o.has("username") ? o.get("username").getAsString() : a.phone;
            a.nick = o.get("nick").getAsString();
            a.coins = o.get("coins").getAsInt();
            if (o.has("openid_weixin")) {
                a.openidWeixin = o.get("openid_weixin").getAsString();
            }
            if (o.has("bought")) {
                for (JsonElement c : o.getAsJsonArray("bought")) {
                    a.bought.put(c.getAsString(), now() + 365L * 86400);
                }
            }
        }
        AccountApi.register(this);
        HomeApi.register(this);
        ShopApi.register(this);
        UserApi.register(this);
        VideoApi.register(this);
        ExerciseApi.register(this);
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public static Backend start(int port) {
        Backend b = new Backend();
        try {
            b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        b.server.createContext("/", b::serve);
        b.server.createContext("/download/", b::download);
        b.server.start();
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Backend b = start(port);
        System.out.println(b.baseUrl());
    }

    // ---- helpers for tests ----

    /** The SMS code last "sent" to this phone (any purpose), or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get("last:" + phone);
    }

    public synchronized Account account(String phoneOrUsername) {
        for (Account a : accounts) {
            if (phoneOrUsername.equals(a.phone) || phoneOrUsername.equals(a.username)) {
                return a;
            }
        }
        return null;
    }

    /** Makes a token stale: calls with it get 40000 and a token login with it gets a new one. */
    public synchronized void expireToken(String token) {
        Account a = tokens.remove(token);
        if (a != null) {
            expiredTokens.put(token, a);
        }
    }

    /** The account a token is signed in as, or null. */
    public synchronized Account accountOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** Makes calls with this token answer 40005 until the app refreshes it (token/refresh). */
    public synchronized void makeStale(String token) {
        staleTokens.add(token);
    }

    /** Ends the account's sessions with the given code: 40003 (password reset) or 40011 (login elsewhere). */
    public synchronized void endSessions(Account a, int code) {
        for (Map.Entry<String, Account> e : new ArrayList<>(tokens.entrySet())) {
            if (e.getValue() == a) {
                tokens.remove(e.getKey());
                endedTokens.put(e.getKey(), code);
            }
        }
    }

    /** The account logs in on another device: its other sessions end with 40011. */
    public synchronized String loginElsewhere(Account a) {
        endSessions(a, 40011);
        return login(a);
    }

    /** Lets a one-click login (operator check) succeed for this phone and access code. */
    public synchronized void allowOneClick(String phone, String accessCode) {
        oneClickCodes.add(phone + ":" + accessCode);
    }

    // ---- routing ----

    /** Registers a handler; path without leading slash, {name} segments are path variables. */
    public void route(String method, String path, Handler h) {
        routes.put(method + " " + path, h);
    }

    private Handler find(String method, String path, Map<String, String> vars) {
        Handler h = routes.get(method + " " + path);
        if (h != null) {
            return h;
        }
        String[] segs = path.split("/");
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String[] k = e.getKey().split(" ", 2);
            String[] ps = k[1].split("/");
            if (!k[0].equals(method) || ps.length != segs.length || !k[1].contains("{")) {
                continue;
            }
            Map<String, String> found = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < ps.length && ok; i++) {
                if (ps[i].startsWith("{")) {
                    found.put(ps[i].substring(1, ps[i].length() - 1), segs[i]);
                } else {
                    ok = ps[i].equals(segs[i]);
                }
            }
            if (ok) {
                vars.putAll(found);
                return e.getValue();
            }
        }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        JsonObject out = new JsonObject();
        int status = 200;
        try {
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            path = URLDecoder.decode(path, "UTF-8");
            String method = ex.getRequestMethod();
            Req r = new Req(this, method, path, ex.getRequestHeaders().getFirst("token"),
                    ex.getRequestHeaders().getFirst("csrf-token"));
            parseForm(ex.getRequestURI().getRawQuery(), r.p);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, r);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), r.p);
            }
            Handler h = find(method, path, r.pathVars);
            if (h == null) {
                status = 404;
                out.addProperty("code", 404);
                out.addProperty("msg", "接口不存在");
            } else {
                synchronized (this) {
                    try {
                        String t = r.token == null || r.token.isEmpty() ? r.p.get("token") : r.token;
                        r = withToken(r, t);
                        checkCsrf(r);
                        Object data = h.handle(r);
                        out.addProperty("code", 0);
                        out.addProperty("msg", "success");
                        if (data != null) {
                            out.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
                        }
                    } catch (ApiError e) {
                        out = new JsonObject();
                        out.addProperty("code", e.code);
                        out.addProperty("msg", e.getMessage());
                    }
                    out.addProperty("time", now());
                    String t = r.token;
                    String c = t != null && csrfOfToken.containsKey(t) ? csrfOfToken.get(t) : guestCsrf;
                    if (r.respCsrf != null) {
                        c = r.respCsrf;
                    }
                    out.addProperty("csrf_token", c);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = new JsonObject();
            out.addProperty("code", 500);
            out.addProperty("msg", "服务器错误");
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Plain file downloads (the update package); an unknown path gets 404. */
    private void download(HttpExchange ex) throws IOException {
        byte[] f = downloads.get(ex.getRequestURI().getPath().substring(1));
        ex.sendResponseHeaders(f == null ? 404 : 200, f == null ? -1 : f.length);
        if (f != null) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(f);
            }
        }
        ex.close();
    }

    private Req withToken(Req r, String token) {
        if (token == r.token) {
            return r;
        }
        Req n = new Req(this, r.method, r.path, token, r.csrf);
        n.p.putAll(r.p);
        n.files.putAll(r.files);
        n.pathVars.putAll(r.pathVars);
        return n;
    }

    /** A logged-in POST that sends a stale csrf header gets 40009 (the app fetches a new one and retries). */
    private void checkCsrf(Req r) {
        if ("POST".equals(r.method) && r.csrf != null && r.token != null && csrfOfToken.containsKey(r.token)
                && !r.csrf.equals(csrfOfToken.get(r.token)) && !r.path.equals("auth/login")) {
            throw new ApiError(40009, "CSRF验证失败");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bo.write(buf, 0, n);
        }
        return bo.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8").trim();
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8");
            into.put(k, v);
        }
    }

    private static void parseMultipart(byte[] body, String type, Req r) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!m.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                r.files.put(m.group(1), bytes);
            } else {
                r.p.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    // ---- accounts, tokens, codes ----

    public Account newAccount(String phone, String password) {
        Account a = new Account(++nextId);
        a.phone = phone;
        a.username = phone;
        a.password = password;
        a.nick = "用户" + (phone.length() > 4 ? phone.substring(phone.length() - 4) : phone);
        a.inviteid = String.valueOf(a.id);
        accounts.add(a);
        ShopApi.giveTickets(this, a);
        UserApi.welcome(this, a);
        return a;
    }

    public String login(Account a) {
        String t = randomHex(16);
        tokens.put(t, a);
        csrfOfToken.put(t, randomHex(16));
        a.loginTimes++;
        return t;
    }

    public String csrfOf(String token) {
        return csrfOfToken.get(token);
    }

    public String sendSms(String purpose, String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(purpose + ":" + phone, code);
        smsCodes.put("last:" + phone, code);
        return code;
    }

    /** Checks and uses up the code sent for this purpose. */
    public void checkSms(String purpose, String phone, String code) {
        if (code == null || code.isEmpty()) {
            throw new ApiError(ERR, "请输入验证码");
        }
        String sent = smsCodes.get(purpose + ":" + phone);
        if (sent == null || !sent.equals(code)) {
            throw new ApiError(ERR, "验证码错误");
        }
        smsCodes.remove(purpose + ":" + phone);
    }

    public String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    public int nextId() {
        return ++nextId;
    }

    // ---- data helpers ----

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public static String date(long unix) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(unix * 1000));
    }

    public static String day(long unix) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(unix * 1000));
    }

    public JsonArray list(String name) {
        return seed.getAsJsonArray(name);
    }

    public List<JsonObject> items(String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : list(name)) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    public JsonObject byId(String name, String id) {
        for (JsonObject o : items(name)) {
            if (s(o, "id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    public static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static int i(JsonObject o, String k) {
        String v = s(o, k);
        try {
            return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A JSON object from name/value pairs. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    public static JsonArray arr(Iterable<? extends Object> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) {
            a.add(o instanceof JsonElement ? (JsonElement) o : GSON.toJsonTree(o));
        }
        return a;
    }

    public static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    /** The page (1-based) of a list. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    public static ApiError err(String msg) {
        return new ApiError(ERR, msg);
    }
}
