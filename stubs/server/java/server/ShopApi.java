// Part of the replacement for the app's backend used by tests and the start command (see Backend):
// cart, orders, pay (coins; Alipay/WeChat order strings that never mark an order paid), coupons,
// wallet/recharge, cash-back and lottery.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.Backend.Account;
import server.Backend.ApiError;
import server.Backend.Req;

import static server.Backend.arr;
import static server.Backend.date;
import static server.Backend.err;
import static server.Backend.i;
import static server.Backend.now;
import static server.Backend.obj;
import static server.Backend.s;

class ShopApi {
    /** affirm_pay answers this when money is still due: the app then asks for Alipay/WeChat pay info. */
    static final int NEED_THIRD_PARTY = 50001;

    static void register(final Backend b) {
        b.route("GET", "buy/cart_count", r -> {
            Account u = r.user();
            return obj("count", u.cartChapters.size() + u.cartPackages.size());
        });
        b.route("POST", "buy/cart_add", r -> {
            Account u = r.user();
            String id = r.need("id", "请选择课程");
            boolean pkg = r.num("is_package", 0) == 1;
            if (b.byId(pkg ? "packages" : "chapters", id) == null) {
                throw err(pkg ? "套餐不存在" : "课程不存在");
            }
            if (pkg ? u.boughtPackages.contains(id) : u.owns(id)) {
                throw err("您已购买过该课程");
            }
            boolean added = (pkg ? u.cartPackages : u.cartChapters).add(id);
            return obj("exist", added ? 0 : 1, "count", u.cartChapters.size() + u.cartPackages.size());
        });
        b.route("GET", "buy/cart_show", r -> cart(b, r.user()));
        b.route("POST", "buy/cart_del", r -> {
            Account u = r.user();
            List<String> cs = ids(r.str("chapters")), ps = ids(r.str("packages"));
            if (cs.isEmpty() && ps.isEmpty()) {
                throw err("请选择要删除的课程或套餐");
            }
            u.cartChapters.removeAll(cs);
            u.cartPackages.removeAll(ps);
            return cart(b, u);
        });
        b.route("POST", "buy/submit_order", r -> {
            Account u = r.user();
            JsonObject o = newOrder(b, u, ids(r.str("chapters")), ids(r.str("packages")), ids(r.str("video")));
            return obj("id", i(o, "id"));
        });
        b.route("GET", "buy/order_info", r -> orderInfo(b, r.user(), order(r)));
        b.route("POST", "buy/affirm_pay", r -> {
            Account u = r.user();
            JsonObject o = order(r);
            if (!"1".equals(s(o, "status"))) {
                throw err("订单状态错误");
            }
            JsonObject t = ticket(u, r.str("user_ticket_id"));
            int due = i(o, "amount") - (t == null ? 0 : Math.min(i(o, "amount"), i(t, "value")));
            int coins = r.num("is_coin", 0) == 1 ? Math.min(u.coins, due) : 0;
            o.addProperty("_coins", coins);
            o.addProperty("_ticket", t == null ? "" : s(t, "ut_id"));
            if (due - coins > 0) {
                throw new ApiError(NEED_THIRD_PARTY, "请完成支付");
            }
            u.coins -= coins;
            if (t != null) {
                t.addProperty("used", true);
            }
            complete(b, u, o);
            return null;
        });
        b.route("POST", "buy/receive", r -> {
            Account u = r.user();
            JsonObject o = order(r);
            if (i(o, "amount") > 0) {
                throw err("该课程不是免费课程");
            }
            if ("1".equals(s(o, "status"))) {
                complete(b, u, o);
            }
            return null;
        });
        Backend.Handler payInfo = r -> payInfo(b, r);
        b.route("GET", "pay", payInfo);
        b.route("GET", "pay/majia", payInfo);
        b.route("GET", "mobile/order", r -> {
            Account u = r.user();
            String want = new String[]{"", "1", "2", "4", "3"}[Math.max(0, Math.min(4, r.num("type", 0)))];
            List<JsonObject> l = new ArrayList<>();
            for (int k = u.orders.size() - 1; k >= 0; k--) {
                JsonObject o = u.orders.get(k);
                if (!o.has("_deleted") && (want.isEmpty() || want.equals(s(o, "status")))) {
                    l.add(publicOrder(o));
                }
            }
            return arr(Backend.page(l, r.num("page", 1), 10));
        });
        b.route("POST", "mobile/order/cancel", r -> {
            JsonObject o = orderById(r.user(), r.str("id"));
            if (!"1".equals(s(o, "status"))) {
                throw err("只能取消未支付的订单");
            }
            o.addProperty("status", "4");
            return null;
        });
        b.route("POST", "mobile/order/re_submit", r -> {
            JsonObject o = orderById(r.user(), r.str("order_id"));
            if (!"4".equals(s(o, "status"))) {
                throw err("只能重新购买已取消的订单");
            }
            // the app reads no data here and opens ConfirmOrderActivity with this same order id
            o.addProperty("status", "1");
            o.addProperty("create_time", date(now()));
            o.remove("_coins");
            o.remove("_ticket");
            return obj("id", i(o, "id"));
        });
        b.route("POST", "mobile/order/refund", r -> {
            Account u = r.user();
            JsonObject o = orderById(u, r.str("id"));
            String reason = r.need("reason", "请填写退款原因");
            if (!"2".equals(s(o, "status")) || !"1".equals(s(o, "allow_refund"))) {
                throw err("该订单不支持退款");
            }
            o.addProperty("status", "3");
            o.add("refund", obj("id", s(o, "id"), "status", "1"));
            o.add("_reasons", arr(java.util.Collections.singletonList(obj("ctime", date(now()), "reason", reason))));
            o.addProperty("_refund_time", date(now()));
            return null;
        });
        b.route("POST", "mobile/order/cancel_refund", r -> {
            JsonObject o = refundOrder(r.user(), r.str("id"));
            if (!"3".equals(s(o, "status")) || !"1".equals(s(o.getAsJsonObject("refund"), "status"))) {
                throw err("退款已处理，无法取消");
            }
            o.addProperty("status", "2");
            o.remove("refund");
            o.remove("_reasons");
            return null;
        });
        b.route("GET", "mobile/order/refund_detail", r -> {
            JsonObject o = refundOrder(r.user(), r.str("id"));
            if (!o.has("refund") || o.get("refund").isJsonNull()) {
                throw err("没有退款记录");
            }
            return obj("status", s(o.getAsJsonObject("refund"), "status"), "refund_time", s(o, "_refund_time"),
                    "reason", o.get("_reasons"));
        });
        b.route("POST", "mobile/order/delete", r -> {
            JsonObject o = orderById(r.user(), r.str("id"));
            boolean refunded = "3".equals(s(o, "status")) && "2".equals(s(o.getAsJsonObject("refund"), "status"));
            if (!"4".equals(s(o, "status")) && !refunded) {
                throw err("该订单不能删除");
            }
            o.addProperty("_deleted", true);
            return null;
        });
        registerCoupons(b);
        registerWallet(b);
    }

    // ---- cart and orders ----

    static List<String> ids(String csv) {
        List<String> l = new ArrayList<>();
        for (String s : csv.split(",")) {
            if (!s.trim().isEmpty() && !l.contains(s.trim())) {
                l.add(s.trim());
            }
        }
        return l;
    }

    private static List<String> strings(JsonObject o, String k) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(k)) {
            l.add(e.getAsString());
        }
        return l;
    }

    private static JsonObject cartItem(Backend b, String id, boolean pkg) {
        JsonObject x = b.byId(pkg ? "packages" : "chapters", id);
        if (pkg) {
            int[] n = HomeApi.packageCounts(b, x);
            return obj("id", id, "is_package", 1, "name", s(x, "title"), "img", s(x, "img"), "price", s(x, "price"),
                    "yprice", s(x, "yprice"), "videos", String.valueOf(n[1]), "q_num", String.valueOf(n[2]),
                    "count", String.valueOf(n[0]), "chapters", String.valueOf(n[0]), "validity", HomeApi.validity(x));
        }
        return obj("id", id, "is_package", 0, "name", s(x, "title"), "img", s(x, "pic_url"), "price", s(x, "price"),
                "yprice", s(x, "yprice"), "videos", String.valueOf(HomeApi.videos(b, id).size()),
                "q_num", String.valueOf(HomeApi.questions(b, id).size()), "count", "1", "mid", s(x, "mid"),
                "sid", s(x, "sid"), "validity", HomeApi.validity(x));
    }

    private static JsonObject cart(Backend b, Account u) {
        List<JsonObject> cs = new ArrayList<>(), ps = new ArrayList<>();
        int total = 0;
        for (String id : u.cartChapters) {
            cs.add(cartItem(b, id, false));
            total += i(b.byId("chapters", id), "price");
        }
        for (String id : u.cartPackages) {
            ps.add(cartItem(b, id, true));
            total += i(b.byId("packages", id), "price");
        }
        return obj("contents", obj("chapters", arr(cs), "packages", arr(ps)), "total", total, "count", cs.size() + ps.size());
    }

    private static JsonObject newOrder(Backend b, Account u, List<String> cs, List<String> ps, List<String> vs) {
        if (cs.isEmpty() && ps.isEmpty() && vs.isEmpty()) {
            throw err("请选择要购买的课程或套餐");
        }
        List<String> chapters = new ArrayList<>(), packages = new ArrayList<>(), videos = new ArrayList<>();
        JsonArray product = new JsonArray();
        int amount = 0;
        for (String id : cs) {
            JsonObject c = b.byId("chapters", id);
            if (c == null) {
                throw err("课程不存在");
            }
            if (!u.owns(id)) {
                chapters.add(id);
                amount += i(c, "price");
                product.add(product(b, cartItem(b, id, false), id, "0"));
            }
        }
        for (String id : ps) {
            JsonObject p = b.byId("packages", id);
            if (p == null) {
                throw err("套餐不存在");
            }
            if (!u.boughtPackages.contains(id)) {
                packages.add(id);
                amount += i(p, "price");
                product.add(product(b, cartItem(b, id, true), id, "1"));
            }
        }
        for (String id : vs) {
            JsonObject v = b.byId("videos", id);
            if (v == null) {
                throw err("视频不存在");
            }
            if (!VideoApi.canWatch(u, v)) {
                videos.add(id);
                amount += i(v, "price");
                product.add(product(b, obj("name", s(v, "title"), "img", s(v, "img"), "price", s(v, "price"),
                        "yprice", s(v, "price"), "videos", "1", "q_num", "0"), id, "2"));
            }
        }
        if (product.size() == 0) {
            throw err("您已购买过该课程");
        }
        int id = b.nextId();
        // no pay_time until paid: RvOrderAdapter parses it as a date whenever it is present
        JsonObject o = obj("id", String.valueOf(id), "orderid", Backend.day(now()).replace("-", "") + id, "status", "1",
                "amount", String.valueOf(amount), "create_time", date(now()), "allow_refund", "0",
                "product", product, "_chapters", arr(chapters), "_packages", arr(packages), "_videos", arr(videos));
        u.orders.add(o);
        u.cartChapters.removeAll(chapters);
        u.cartPackages.removeAll(packages);
        // a 0-price order too waits for the step that pays it (affirm_pay on the confirm screen, receive on the home tab)
        return o;
    }

    private static JsonObject product(Backend b, JsonObject item, String id, String kind) {
        return obj("is_package", kind, "p_id", id, "price", s(item, "price"), "original", s(item, "yprice"),
                "title", s(item, "name"), "img", s(item, "img"), "videos", s(item, "videos"), "q_num", s(item, "q_num"),
                "sid", "4", "subject", "物理", "chapters_num", Math.max(1, i(item, "count")));
    }

    /** Marks an order paid and gives its courses, packages and videos. */
    static void complete(Backend b, Account u, JsonObject o) {
        o.addProperty("status", "2");
        o.addProperty("pay_time", date(now()));
        o.addProperty("allow_refund", i(o, "amount") > 0 && o.getAsJsonArray("_videos").size() == 0 ? "1" : "0");
        for (String c : strings(o, "_chapters")) {
            give(b, u, c, i(b.byId("chapters", c), "days"));
        }
        for (String p : strings(o, "_packages")) {
            u.boughtPackages.add(p);
            JsonObject pk = b.byId("packages", p);
            for (JsonElement c : pk.getAsJsonArray("chapters")) {
                give(b, u, c.getAsString(), i(pk, "days"));
            }
        }
        // a lesson bought alone lasts as long as its course
        for (String v : strings(o, "_videos")) {
            u.boughtVideos.put(v, now() + i(b.byId("chapters", s(b.byId("videos", v), "cid")), "days") * 86400L);
        }
        for (String c : strings(o, "_chapters")) {
            JsonObject ch = b.byId("chapters", c);
            ch.addProperty("buyers", i(ch, "buyers") + 1);
        }
        UserApi.message(u, "订单" + s(o, "orderid") + "支付成功", "1", s(o, "id"));
    }

    static void give(Backend b, Account u, String cid, int days) {
        Long old = u.bought.get(cid);
        long base = old != null && old > now() ? old : now();
        u.bought.put(cid, base + days * 86400L);
    }

    private static JsonObject publicOrder(JsonObject o) {
        JsonObject p = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                p.add(e.getKey(), e.getValue());
            }
        }
        return p;
    }

    private static JsonObject order(Req r) {
        return orderById(r.user(), r.str("order_id").isEmpty() ? r.str("orderid") : r.str("order_id"));
    }

    static JsonObject orderById(Account u, String id) {
        for (JsonObject o : u.orders) {
            if ((s(o, "id").equals(id) || s(o, "orderid").equals(id)) && !o.has("_deleted")) {
                return o;
            }
        }
        throw err("订单不存在");
    }

    private static JsonObject refundOrder(Account u, String id) {
        for (JsonObject o : u.orders) {
            if (o.has("refund") && o.get("refund").isJsonObject() && s(o.getAsJsonObject("refund"), "id").equals(id)) {
                return o;
            }
        }
        return orderById(u, id);
    }

    private static JsonObject orderInfo(Backend b, Account u, JsonObject o) {
        List<JsonObject> cs = new ArrayList<>(), ps = new ArrayList<>(), vs = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("product")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject row = obj("name", s(p, "title"), "img", s(p, "img"), "price", s(p, "price"), "yprice", s(p, "original"),
                    "q_num", s(p, "q_num"), "videos", s(p, "videos"), "is_package", i(p, "is_package"));
            if ("0".equals(s(p, "is_package"))) {
                JsonObject c = b.byId("chapters", s(p, "p_id"));
                row.addProperty("mid", s(c, "mid"));
                row.addProperty("sid", s(c, "sid"));
                row.addProperty("validity", HomeApi.validity(c));
                cs.add(row);
            } else if ("1".equals(s(p, "is_package"))) {
                JsonObject pk = b.byId("packages", s(p, "p_id"));
                row.addProperty("validity", HomeApi.validity(pk));
                // one row per course, its title first (the order screen's course list shows get(0))
                JsonArray rows = new JsonArray();
                for (JsonElement c : pk.getAsJsonArray("chapters")) {
                    JsonArray one = new JsonArray();
                    one.add(s(b.byId("chapters", c.getAsString()), "title"));
                    rows.add(one);
                }
                row.add("chapters", rows);
                row.addProperty("count", pk.getAsJsonArray("chapters").size());
                ps.add(row);
            } else {
                vs.add(row);
            }
        }
        List<JsonObject> tickets = new ArrayList<>();
        for (JsonObject t : u.tickets) {
            if (valid(t) && isReduction(t) && i(t, "value") <= i(o, "amount")) {
                tickets.add(obj("ut_id", s(t, "ut_id"), "type", i(t, "type"), "val", s(t, "value"), "name", s(t, "name")));
            }
        }
        return obj("order", obj("id", s(o, "id"), "orderid", s(o, "orderid"), "amount", s(o, "amount"),
                "coins", String.valueOf(u.coins), "status", s(o, "status")),
                "chapters", arr(cs), "packages", arr(ps), "videos", arr(vs), "tickets", arr(tickets));
    }

    /** Alipay / WeChat parameters for an unpaid order or recharge; the order stays unpaid (no real payment here). */
    private static JsonObject payInfo(Backend b, Req r) {
        Account u = r.user();
        String id = r.need("orderid", "订单不存在");
        JsonObject o = null;
        for (JsonObject x : u.orders) {
            if (s(x, "id").equals(id) || s(x, "orderid").equals(id)) {
                o = x;
            }
        }
        for (JsonObject x : u.chargeLog) {
            if (s(x, "orderid").equals(id)) {
                o = x;
            }
        }
        if (o == null) {
            throw err("订单不存在");
        }
        if (!"1".equals(s(o, "status"))) {
            throw err("订单已支付或已关闭");
        }
        int due = i(o, "amount") - i(o, "_coins");
        JsonObject t = o.has("_ticket") ? ticket(u, s(o, "_ticket")) : null;
        if (t != null) {
            due -= Math.min(due, i(t, "value"));
        }
        String fee = String.format("%.2f", Math.max(due, 0) * 1.0);
        String outNo = s(o, "orderid");
        String nonce = b.randomHex(8);
        String payport = r.str("payport");
        if (payport.contains("wx")) {
            String prepay = "wx" + outNo + nonce;
            return obj("appid", "wx-app-id", "partnerid", "1000000001", "prepayid", prepay, "noncestr", nonce,
                    "timestamp", String.valueOf(now()), "package", "Sign=WXPay", "packagevalue", "Sign=WXPay",
                    "sign", Integer.toHexString((prepay + nonce + fee).hashCode()), "total_fee", fee);
        }
        String subject = "order".equals(r.str("type")) || r.str("type").isEmpty() ? "购买课程" : "超级币充值";
        return obj("partner", "2088000000000001", "seller_id", "pay@learning.example", "out_trade_no", outNo,
                "subject", subject, "body", subject + outNo, "total_fee", fee,
                "notify_url", b.baseUrl() + "pay/notify", "sign", Integer.toHexString((outNo + fee + nonce).hashCode()));
    }

    // ---- coupons ----

    static void giveTickets(Backend b, Account a) {
        for (JsonObject t : b.items("tickets")) {
            JsonObject ut = t.deepCopy();
            ut.addProperty("ut_id", String.valueOf(b.nextId()));
            ut.addProperty("expire", now() + i(t, "days") * 86400L);
            ut.addProperty("used", false);
            a.tickets.add(ut);
        }
    }

    static boolean isReduction(JsonObject t) {
        return "1".equals(s(t, "type")) || "6".equals(s(t, "type"));
    }

    static boolean valid(JsonObject t) {
        return !t.get("used").getAsBoolean() && t.get("expire").getAsLong() > now();
    }

    static JsonObject ticket(Account u, String utId) {
        if (utId == null || utId.isEmpty()) {
            return null;
        }
        for (JsonObject t : u.tickets) {
            if (s(t, "ut_id").equals(utId)) {
                if (!valid(t)) {
                    throw err("优惠券已使用或已过期");
                }
                return t;
            }
        }
        throw err("优惠券不存在");
    }

    private static List<String> targets(JsonObject t, String k) {
        return t.has(k) ? strings(t, k) : new ArrayList<String>();
    }

    private static void registerCoupons(final Backend b) {
        b.route("GET", "mobile/ticket/getUsable", r -> {
            Account u = r.user();
            JsonObject o = r.str("order_id").isEmpty() ? null : orderById(u, r.str("order_id"));
            List<JsonObject> red = new ArrayList<>(), conv = new ArrayList<>();
            for (JsonObject t : u.tickets) {
                if (!valid(t)) {
                    continue;
                }
                boolean usable;
                if (o == null) {
                    usable = true;
                } else if (isReduction(t)) {
                    usable = i(t, "value") <= i(o, "amount");
                } else {
                    usable = false;
                    for (String c : strings(o, "_chapters")) {
                        usable |= targets(t, "chapters").contains(c);
                    }
                    for (String p : strings(o, "_packages")) {
                        usable |= targets(t, "packages").contains(p);
                    }
                }
                JsonObject row = obj("id", s(t, "ut_id"), "name", s(t, "name"), "type", s(t, "type"), "type_name", s(t, "type_name"),
                        "value", s(t, "value"), "usable", usable ? 1 : 0, "expire_time", Backend.day(t.get("expire").getAsLong()));
                (isReduction(t) ? red : conv).add(row);
            }
            return obj("reduction", arr(red), "convert", arr(conv));
        });
        b.route("GET", "mobile/ticket/getUseless", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : r.user().tickets) {
                if (!valid(t) && !t.has("cleared")) {
                    l.add(obj("id", s(t, "ut_id"), "name", s(t, "name"), "type_name", s(t, "type_name"),
                            "status", t.get("used").getAsBoolean() ? "已使用" : "已过期",
                            "expire_time", Backend.day(t.get("expire").getAsLong())));
                }
            }
            return obj("expired", arr(l));
        });
        b.route("POST", "mobile/ticket/clear", r -> {
            List<String> want = ids(r.str("id"));
            int n = 0;
            for (JsonObject t : r.user().tickets) {
                if (!valid(t) && !t.has("cleared") && (want.isEmpty() || want.contains(s(t, "ut_id")))) {
                    t.addProperty("cleared", true);
                    n++;
                }
            }
            if (n == 0) {
                throw err("没有可清除的优惠券");
            }
            return null;
        });
        b.route("POST", "mobile/ticket/exchange", r -> {
            Account u = r.user();
            JsonObject t = ticket(u, r.need("ticket_id", "请选择优惠券"));
            // the app sends the id of the order being confirmed (MyCouponNoDis/MyCoupon choose mode)
            JsonObject o = orderById(u, r.need("order_id", "请选择课程"));
            if (!"1".equals(s(o, "status"))) {
                throw err("订单状态错误");
            }
            boolean fits = false;
            for (String c : strings(o, "_chapters")) {
                fits |= targets(t, "chapters").contains(c);
            }
            for (String p : strings(o, "_packages")) {
                fits |= targets(t, "packages").contains(p);
            }
            if (!fits) {
                throw err("该优惠券不能兑换此课程");
            }
            t.addProperty("used", true);
            o.addProperty("_ticket", s(t, "ut_id"));
            complete(b, u, o);
            return null;
        });
        b.route("POST", "mobile/ticket/convert", r -> {
            Account u = r.user();
            String pid = r.need("pid", "请选择套餐");
            JsonObject pk = b.byId("packages", pid);
            if (pk == null) {
                throw err("套餐不存在");
            }
            for (JsonObject t : u.tickets) {
                if (valid(t) && targets(t, "packages").contains(pid)) {
                    t.addProperty("used", true);
                    u.boughtPackages.add(pid);
                    for (JsonElement c : pk.getAsJsonArray("chapters")) {
                        give(b, u, c.getAsString(), i(pk, "days"));
                    }
                    return obj("pid", pid, "title", s(pk, "title"), "chapters", pk.getAsJsonArray("chapters"));
                }
            }
            throw err("没有可兑换该套餐的优惠券");
        });
        b.route("GET", "mobile/home/chapter", r -> {
            Account u = r.user();
            JsonObject t = ticket(u, r.need("ticket_id", "请选择优惠券"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : b.items("chapters")) {
                boolean fits = isReduction(t) ? i(c, "price") >= i(t, "value") : targets(t, "chapters").contains(s(c, "id"));
                if (fits && !u.owns(s(c, "id"))) {
                    l.add(HomeApi.listCourse(b, c, u));
                }
            }
            return arr(l);
        });
        b.route("GET", "mobile/package/list", r -> {
            Account u = r.user();
            JsonObject t = ticket(u, r.need("ticket_id", "请选择优惠券"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : b.items("packages")) {
                boolean fits = isReduction(t) ? i(p, "price") >= i(t, "value") : targets(t, "packages").contains(s(p, "id"));
                if (fits && !u.boughtPackages.contains(s(p, "id"))) {
                    l.add(HomeApi.listPackage(b, p, u));
                }
            }
            return arr(l);
        });
    }

    // ---- wallet, cash-back, lottery ----

    private static void registerWallet(final Backend b) {
        b.route("GET", "charge", r -> obj("coins", String.valueOf(r.user().coins)));
        b.route("POST", "charge/order_submit", r -> {
            Account u = r.user();
            int amount = r.num("amount", 0);
            if (amount <= 0) {
                throw err("请选择充值金额");
            }
            String payport = r.need("payport", "请选择支付方式");
            String orderid = "C" + Backend.day(now()).replace("-", "") + b.nextId();
            u.chargeLog.add(obj("orderid", orderid, "amount", String.valueOf(amount), "coins", String.valueOf(amount),
                    "price", String.valueOf(r.num("price", amount)), "payport", payport, "status", "1",
                    "status_text", "未支付", "create_time", date(now()), "desc", "充值" + amount + "超级币"));
            return obj("orderid", orderid);
        });
        b.route("GET", "charge/log", r -> {
            Account u = r.user();
            String range = r.str("date_type");
            // "today" keeps this day's records (its date is a prefix of their times), the others a span back from now
            String from = "today".equals(range) ? Backend.day(now()) : "week".equals(range) ? date(now() - 7 * 86400L)
                    : "month".equals(range) ? date(now() - 30 * 86400L) : "halfyear".equals(range) ? date(now() - 182 * 86400L) : "";
            List<JsonObject> l = new ArrayList<>();
            for (int k = u.chargeLog.size() - 1; k >= 0; k--) {
                JsonObject c = u.chargeLog.get(k);
                l.add(c);
            }
            l.removeIf(c -> s(c, "create_time").compareTo(from) < 0);
            return obj("logs", arr(Backend.page(l, r.num("page", 1), Math.max(1, r.num("page_size", 10)))));
        });
        b.route("POST", "mobile/rebate/rebate_sms_code", r -> {
            r.user();
            r.b.sendSms("rebate", rebatePhone(r));
            return null;
        });
        b.route("POST", "mobile/rebate/joinRebate", r -> {
            Account u = r.user();
            String phone = rebatePhone(r);
            b.checkSms("rebate", phone, r.str("verify_code"));
            u.rebateJoined = true;
            u.cashBackPhone = phone;
            return null;
        });
        b.route("GET", "mobile/rebate/getRebateBaseInfo", r -> {
            Account u = r.user();
            return obj("phone", u.rebateJoined ? u.cashBackPhone : "", "alipay_account", u.alipayAccount == null ? "" : u.alipayAccount,
                    "invite_num", String.valueOf(u.inviteNum), "total_money", String.valueOf(u.rebateMoney),
                    "already_money", String.valueOf(u.rebateDrawn), "balance", String.valueOf(u.rebateMoney - u.rebateDrawn));
        });
        b.route("POST", "mobile/rebate/bindRebateInfo", r -> {
            Account u = r.user();
            u.alipayAccount = r.need("alipay_account", "请输入支付宝账号");
            u.alipayName = r.need("alipay_name", "请输入真实姓名");
            return null;
        });
        b.route("POST", "mobile/rebate/applyMoney", r -> {
            Account u = r.user();
            if (!u.rebateJoined) {
                throw err("请先加入返现计划");
            }
            String phone = rebatePhone(r);
            int money;
            try {
                money = (int) Double.parseDouble(r.need("money", "请输入提现金额"));
            } catch (NumberFormatException e) {
                throw err("金额格式不正确");
            }
            String account = r.str("account").isEmpty() ? u.alipayAccount : r.str("account");
            if (account == null || account.isEmpty()) {
                throw err("请先绑定支付宝账号");
            }
            if (money <= 0 || money > u.rebateMoney - u.rebateDrawn) {
                throw err("可提现余额不足");
            }
            b.checkSms("rebate", phone, r.str("verify_code"));
            u.rebateDrawn += money;
            u.rebateLog.add(obj("create_time", date(now()), "desc", "提现到" + account, "money", "-" + money,
                    "status", 0, "type", "2"));
            return null;
        });
        b.route("GET", "mobile/rebate/getRebateDetails", r -> {
            List<JsonObject> l = new ArrayList<>(r.user().rebateLog);
            java.util.Collections.reverse(l);
            return obj("list", arr(Backend.page(l, r.num("page", 1), 10)));
        });
        b.route("GET", "question/lottery", r -> {
            String vid = r.need("video_id", "参数错误");
            List<JsonObject> l = new ArrayList<>();
            for (Account a : b.accounts) {
                JsonObject w = a.lotteries.get(vid);
                if (w != null) {
                    l.add(obj("nick", a.nick, "avatar", UserApi.avatar(a), "lottery", s(w, "name"), "time", s(w, "time")));
                }
            }
            // the wheel image whose sectors carry the prize ids (wheel 2: ids 1-10, 3: 11-20, 1: 21-30)
            int first = i(b.items("lottery_prizes").get(0), "id");
            return obj("groups", new int[]{2, 3, 1}[(first - 1) / 10], "lotlist", arr(l));
        });
        b.route("GET", "question/getlottery", r -> {
            Account u = r.user();
            String vid = r.need("video_id", "参数错误");
            if (u.lotteries.containsKey(vid)) {
                throw err("您已经抽过奖了");
            }
            List<JsonObject> qs = ExerciseApi.videoQuestions(b, vid);
            for (JsonObject q : qs) {
                if (!u.answers.containsKey(s(q, "id"))) {
                    throw err("完成本节练习后才能抽奖");
                }
            }
            if (qs.isEmpty()) {
                throw err("本节没有练习，不能抽奖");
            }
            List<JsonObject> prizes = b.items("lottery_prizes");
            JsonObject p = prizes.get(new java.util.Random().nextInt(prizes.size()));
            u.credits += i(p, "credits");
            u.lotteries.put(vid, obj("id", i(p, "id"), "name", s(p, "name"), "time", date(now())));
            return obj("lots", obj("id", i(p, "id"), "name", s(p, "name")));
        });
    }

    private static String rebatePhone(Req r) {
        String phone = r.need("mobile", "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw err("手机号格式不正确");
        }
        return phone;
    }
}
