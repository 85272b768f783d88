// Part of the replacement for the app's backend used by tests and the start command (see Backend):
// profile and settings, avatar and image upload, feedback, messages, share.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import server.Backend.Account;

import static server.Backend.arr;
import static server.Backend.date;
import static server.Backend.err;
import static server.Backend.i;
import static server.Backend.now;
import static server.Backend.obj;
import static server.Backend.s;

class UserApi {
    /** The profile's grade codes as the app's grade screen sends them: 1001 + list position; 1000 is "not set". */
    static final String[] GRADES = {"小一", "小二", "小三", "小四", "小五", "小六", "初一", "初二", "初三", "高一", "高二", "高三", "大一"};

    static final String UPDATE_PACKAGE = "download/physicalsc.apk";

    static void register(final Backend b) {
        b.downloads.put(UPDATE_PACKAGE, ("physicalsc " + s(b.seed.getAsJsonObject("app_version"), "versionName")).getBytes());
        b.route("GET", "profile", r -> {
            Account u = r.user();
            return obj("uid", String.valueOf(u.id), "nick", u.nick, "avatar", avatar(u), "phone", u.phone == null ? "" : u.phone,
                    "username", u.username, "credits", u.credits, "coins", String.valueOf(u.coins), "unread", unread(u));
        });
        b.route("GET", "profile/detail", r -> {
            Account u = r.user();
            JsonObject grades = new JsonObject();
            for (int k = 0; k < GRADES.length; k++) {
                grades.add(String.valueOf(1001 + k), obj("name", GRADES[k]));
            }
            List<JsonObject> subjects = new ArrayList<>();
            for (JsonObject sj : b.items("subjects")) {
                subjects.add(obj("id", s(sj, "id"), "name", s(sj, "subject"),
                        "chose", ("," + u.subjects + ",").contains("," + s(sj, "id") + ",") ? 1 : 0));
            }
            JsonObject area = b.byId("areas", u.area);
            JsonObject city = area == null ? null : b.byId("cities", s(area, "parent"));
            JsonObject province = city == null ? null : b.byId("provinces", s(city, "parent"));
            JsonObject school = b.byId("schools", u.school);
            JsonObject user = obj("username", u.realname.isEmpty() ? null : u.realname, "nick", u.nick, "avatar", avatar(u), "email", u.email, "sex", u.sex,
                    "grade", u.grade, "classes", u.classes, "realname", u.realname, "birthday_year", u.birthYear,
                    "birthday_month", u.birthMonth, "birthday_day", u.birthDay,
                    "area", obj("id", u.area.isEmpty() ? "0" : u.area, "name", s(area, "name")), "city", obj("id", s(city, "id"), "name", s(city, "name")),
                    "province", obj("id", s(province, "id"), "name", s(province, "name")),
                    "openid_qq", u.openidQq == null ? 0 : 1, "openid_weixin", u.openidWeixin == null ? 0 : 1,
                    "openid_weibo", u.openidWeibo == null ? 0 : 1, "phone", u.phone);
            if (school != null) {
                user.add("school", obj("id", s(school, "id"), "name", s(school, "name")));
            }
            return obj("user", user, "grades", grades, "subjects", arr(subjects));
        });
        b.route("POST", "profile/update", r -> {
            Account u = r.user();
            String type = r.need("type", "参数错误");
            String v = r.str("value");
            switch (type) {
                case "nick":
                    if (v.isEmpty()) {
                        throw err("昵称不能为空");
                    }
                    if (v.length() > 16) {
                        throw err("昵称不能超过16个字");
                    }
                    u.nick = v;
                    break;
                case "username": // the real name (姓名) the profile shows
                    if (!v.matches("[\\u4e00-\\u9fa5]{2,5}")) {
                        throw err("姓名格式不正确，请输入2-5个中文");
                    }
                    u.realname = v;
                    break;
                case "sex":
                    if (!v.matches("[012]")) {
                        throw err("参数错误");
                    }
                    u.sex = v;
                    break;
                case "birthday":
                    String[] p = v.split(",");
                    if (p.length != 3) {
                        throw err("请选择生日");
                    }
                    u.birthYear = p[0];
                    u.birthMonth = p[1];
                    u.birthDay = p[2];
                    break;
                case "grade":
                    if (!v.matches("\\d+") || Integer.parseInt(v) <= 1000 || Integer.parseInt(v) > 1000 + GRADES.length) {
                        throw err("请选择年级");
                    }
                    u.grade = v;
                    break;
                case "classes":
                    if (!v.matches("\\d{1,2}")) {
                        throw err("请选择班级");
                    }
                    u.classes = v;
                    break;
                case "area_id":
                    if (b.byId("areas", v) == null) {
                        throw err("请选择地区");
                    }
                    u.area = v;
                    u.school = "";
                    break;
                case "school":
                    JsonObject sc = b.byId("schools", v);
                    if (sc == null) {
                        throw err("请选择学校");
                    }
                    u.school = v;
                    u.area = s(sc, "region");
                    break;
                case "subjects":
                    u.subjects = v;
                    break;
                case "realname":
                    u.realname = v;
                    break;
                default:
                    throw err("参数错误");
            }
            return null;
        });
        b.route("POST", "profile/avatar", r -> {
            Account u = r.user();
            String data = r.need("data", "请选择头像");
            try {
                Base64.getMimeDecoder().decode(data);
            } catch (IllegalArgumentException e) {
                throw err("图片格式不正确");
            }
            u.avatar = b.baseUrl() + "avatar/" + u.id + "_" + b.nextId() + ".jpg";
            b.images.put(u.avatar, data);
            return obj("avatar", u.avatar);
        });
        b.route("POST", "mobile/setting/image_upload", r -> {
            r.user();
            byte[] f = r.files.get("file");
            if (f == null || f.length == 0) {
                throw err("请选择图片");
            }
            String url = b.baseUrl() + "upload/" + b.nextId() + ".jpg";
            b.images.put(url, Base64.getEncoder().encodeToString(f));
            return obj("image", url);
        });
        b.route("POST", "feedback", r -> {
            Account u = r.user();
            String content = r.need("content", "请填写反馈内容");
            u.feedback.add(obj("question_id", r.str("object_id"), "object_type", r.str("type"),
                    "submit_type", r.str("submit_type"), "content", content, "images", arr(ShopApi.ids(r.str("images"))),
                    "create_time", date(now()), "reply", null));
            return null;
        });
        b.route("GET", "feedback/my", r -> {
            List<JsonObject> l = new ArrayList<>(r.user().feedback);
            java.util.Collections.reverse(l);
            int size = Math.max(1, r.num("page_size", 10));
            return obj("suggest", arr(Backend.page(l, r.num("page", 1), size)), "count", l.size());
        });
        b.route("GET", "message/index_app", r -> {
            Account u = r.user();
            List<JsonObject> ads = new ArrayList<>();
            for (JsonObject a : HomeApi.pageAds(b)) {
                a.remove("sid");
                a.remove("user_device");
                ads.add(a);
            }
            return obj("order_message", arr(Backend.page(messages(u, "1"), 1, 3)), "ads", arr(ads));
        });
        b.route("GET", "message/get_order_messages", r -> arr(Backend.page(messages(r.user(), "1"), r.num("page", 1), 10)));
        b.route("GET", "message/get_superman_remind_by_subject", r ->
                arr(Backend.page(messages(r.user(), "2"), r.num("page", 1), 10)));
        b.route("POST", "message/delete", r -> {
            Account u = r.user();
            List<String> want = ShopApi.ids(r.need("id", "请选择消息"));
            if (!u.messages.removeIf(m -> want.contains(s(m, "id")))) {
                throw err("消息不存在");
            }
            return null;
        });
        b.route("POST", "message/set_readed", r -> {
            Account u = r.user();
            List<String> want = ShopApi.ids(r.need("id", "请选择消息"));
            int n = 0;
            for (JsonObject m : u.messages) {
                if (want.contains(s(m, "id"))) {
                    m.addProperty("status", "1");
                    m.addProperty("viewtime", date(now()));
                    n++;
                }
            }
            if (n == 0) {
                throw err("消息不存在");
            }
            return null;
        });
        b.route("GET", "mobile/index/app_share", r -> {
            Account u = r.user();
            JsonObject sh = b.seed.getAsJsonObject("share").deepCopy();
            List<JsonObject> invited = new ArrayList<>();
            for (Account a : b.accounts) {
                if (a.invitedBy == u.id) {
                    invited.add(obj("nick", a.nick, "avatar", avatar(a)));
                }
            }
            sh.addProperty("inviteid", u.inviteid);
            sh.addProperty("link", s(sh, "link") + "?inviteid=" + u.inviteid);
            sh.addProperty("r", 255);
            sh.addProperty("g", 204);
            sh.addProperty("b", 0);
            sh.add("list", arr(invited));
            return sh;
        });
        b.route("POST", "mobile/index/share_log", r -> {
            Account u = r.user();
            r.need("action", "参数错误");
            u.shares++;
            return obj("count", u.shares);
        });
    }

    /** Order messages have type "1", learning reminders type "2"; newest first. */
    private static List<JsonObject> messages(Account u, String type) {
        List<JsonObject> l = new ArrayList<>();
        for (int k = u.messages.size() - 1; k >= 0; k--) {
            JsonObject m = u.messages.get(k);
            if (type.equals(s(m, "type"))) {
                l.add(m.deepCopy());
            }
        }
        return l;
    }

    /** The account's avatar, or the default one for an account that has not set one. */
    static String avatar(Account u) {
        return u.avatar.isEmpty() ? "https://img.learning.example/avatar.png" : u.avatar;
    }

    private static int unread(Account u) {
        int n = 0;
        for (JsonObject m : u.messages) {
            n += "0".equals(s(m, "status")) ? 1 : 0;
        }
        return n;
    }

    static void message(Account u, String text, String type, String related) {
        int id = u.messages.size() + 1;
        for (JsonObject m : u.messages) {
            id = Math.max(id, i(m, "id") + 1);
        }
        u.messages.add(obj("id", String.valueOf(id), "uid", String.valueOf(u.id), "dateline", date(now()), "tid", "0",
                "type", type, "message", text, "isdel", "0", "relatedid", related, "smid", "0", "status", "0"));
    }

    static void welcome(Backend b, Account u) {
        message(u, "欢迎来到物理学习，每天坚持做题可以获得积分哦！", "2", "0");
    }
}
