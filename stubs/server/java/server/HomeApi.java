// Part of the replacement for the app's backend used by tests and the start command (see Backend):
// home page, course centre, my courses, packages, news, search, version check, ads, regions and schools.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.Backend.Account;
import server.Backend.Req;

import static server.Backend.arr;
import static server.Backend.err;
import static server.Backend.i;
import static server.Backend.obj;
import static server.Backend.s;

class HomeApi {

    static void register(final Backend b) {
        b.route("GET", "mobile/home", r -> {
            Account u = r.optUser();
            List<JsonObject> temais = new ArrayList<>(), hots = new ArrayList<>(), frees = new ArrayList<>();
            for (JsonObject c : b.items("chapters")) {
                if (c.has("temai") && c.get("temai").getAsBoolean()) {
                    temais.add(listCourse(b, c, u));
                }
                if (c.has("hot") && c.get("hot").getAsBoolean()) {
                    hots.add(listCourse(b, c, u));
                }
            }
            for (JsonObject v : b.items("videos")) {
                if ("1".equals(s(v, "isfree"))) {
                    frees.add(obj("title", s(v, "title"), "cid", s(v, "cid"), "img", s(v, "img"), "pl_id", s(v, "pl_id"),
                            "id", s(v, "id"), "islearning", u != null && u.watched.containsKey(s(v, "id")) ? 1 : 0,
                            "have_buy", u != null && u.owns(s(v, "cid")) ? 1 : 0, "favourable", 0));
                }
            }
            JsonObject d = obj("subject", b.list("subjects"), "temais", arr(temais), "frees", arr(frees),
                    "hots", arr(hots), "ads", arr(activeAds(b)));
            d.add("package", packageDetail(b, b.items("packages").get(0), u));
            return d;
        });
        b.route("GET", "mobile/home/freeChapter", r -> {
            Account u = r.optUser();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : b.items("chapters")) {
                if (Double.parseDouble(s(c, "price")) == 0) {
                    l.add(obj("id", s(c, "id"), "title", s(c, "title"), "img", s(c, "pic_url"),
                            "have_buy", u != null && u.owns(s(c, "id")) ? 1 : 0));
                }
            }
            return arr(l);
        });
        b.route("GET", "chapter/index", r -> {
            Account u = r.optUser();
            int version = r.num("version", -1), grade = r.num("grade", -1), module = r.num("module", -1);
            String sid = r.str("subject");
            List<JsonObject> courses = new ArrayList<>();
            for (JsonObject c : b.items("chapters")) {
                if ((sid.isEmpty() || sid.equals(s(c, "sid"))) && (version == -1 || version == i(c, "version"))
                        && (grade == -1 || grade == i(c, "grade")) && (module == -1 || module == i(c, "mid"))) {
                    courses.add(listCourse(b, c, u));
                }
            }
            int sort = r.num("school_rank", 0);
            if (sort == 1) {
                courses.sort(Comparator.comparingInt((JsonObject o) -> -i(o, "buyers")));
            } else if (sort == 2) {
                courses.sort(Comparator.comparingDouble((JsonObject o) -> Double.parseDouble(s(o, "price"))));
            }
            JsonArray versions = new JsonArray();
            JsonArray allGrades = new JsonArray();
            for (JsonElement g : b.seed.getAsJsonObject("grades").entrySet().stream()
                    .map(e -> (JsonElement) obj("id", Integer.parseInt(e.getKey()), "name", e.getValue().getAsString()))
                    .toArray(JsonElement[]::new)) {
                allGrades.add(g);
            }
            versions.add(obj("id", -1, "name", "全部", "grades", allGrades));
            versions.addAll(b.list("versions"));
            List<JsonObject> packages = new ArrayList<>();
            if (version == -1 && grade == -1) {
                for (JsonObject p : b.items("packages")) {
                    packages.add(listPackage(b, p, u));
                }
            }
            return obj("versions", versions, "modules", b.list("modules"), "course", arr(courses), "packages", arr(packages));
        });
        b.route("GET", "mobile/index/mult_data", r -> {
            Account u = r.optUser();
            List<JsonObject> free = new ArrayList<>(), hots = new ArrayList<>(), modules = new ArrayList<>();
            for (JsonObject v : b.items("videos")) {
                if ("1".equals(s(v, "isfree"))) {
                    free.add(obj("id", s(v, "id"), "title", s(v, "title"), "img", s(v, "img"), "pl_id", s(v, "pl_id"),
                            "have_buy", u != null && u.owns(s(v, "cid")) ? 1 : 0,
                            "islearning", u != null && u.watched.containsKey(s(v, "id")) ? 1 : 0));
                }
            }
            for (JsonObject c : b.items("chapters")) {
                if (c.has("hot") && c.get("hot").getAsBoolean()) {
                    hots.add(listCourse(b, c, u));
                }
            }
            for (JsonObject m : b.items("modules")) {
                List<JsonObject> cs = new ArrayList<>();
                for (JsonObject c : b.items("chapters")) {
                    if (s(c, "mid").equals(s(m, "id"))) {
                        cs.add(listCourse(b, c, u));
                    }
                }
                modules.add(obj("id", s(m, "id"), "name", s(m, "name"), "chapters", arr(cs)));
            }
            return obj("free", arr(free), "hots", arr(hots), "modules", arr(modules));
        });
        b.route("GET", "myChapter/my_chapter", r -> myChapters(b, r));
        b.route("GET", "package/new_detail", r -> {
            JsonObject p = b.byId("packages", r.need("id", "套餐不存在"));
            if (p == null) {
                throw err("套餐不存在");
            }
            return packageDetail(b, p, r.optUser());
        });
        b.route("GET", "package/get_chapter_names", r -> {
            JsonObject p = b.byId("packages", r.str("id"));
            if (p == null) {
                throw err("套餐不存在");
            }
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement id : p.getAsJsonArray("chapters")) {
                JsonObject c = b.byId("chapters", id.getAsString());
                l.add(obj("id", s(c, "id"), "title", s(c, "title")));
            }
            return arr(l);
        });
        b.route("GET", "mobile/home/studyCenter", r -> {
            int size = Math.max(1, r.num("page_size", 10)), page = Math.max(1, r.num("page_num", 1));
            List<JsonObject> news = b.items("news");
            news.sort(Comparator.comparing((JsonObject o) -> s(o, "create_time")).reversed());
            return obj("current_page", page, "total", news.size(), "data", arr(Backend.page(news, page, size)));
        });
        b.route("GET", "mobile/index/subject_app_version", r -> {
            JsonObject v = b.seed.getAsJsonObject("app_version").deepCopy();
            v.addProperty("url", b.baseUrl() + UserApi.UPDATE_PACKAGE); // served by the replacement itself
            return obj("android", v);
        });
        b.route("GET", "mobile/index/subject_hot_search", r -> {
            List<JsonObject> hot = new ArrayList<>();
            for (JsonObject c : b.items("chapters")) {
                hot.add(obj("id", s(c, "id"), "sid", s(c, "sid"), "sname", s(c, "title"), "price", s(c, "price"),
                        "videos", String.valueOf(videos(b, s(c, "id")).size()),
                        "q_num", String.valueOf(questions(b, s(c, "id")).size()), "buyers", i(c, "buyers")));
            }
            hot.sort(Comparator.comparingInt((JsonObject o) -> -i(o, "buyers")));
            return obj("hot_chapters", arr(Backend.page(hot, 1, 3)), "hot_keywords", b.list("hot_keywords"));
        });
        b.route("GET", "mobile/index/combine_search", r -> {
            String k = r.need("keyword", "请输入搜索内容");
            List<JsonObject> chapters = new ArrayList<>(), videos = new ArrayList<>(), suggest = new ArrayList<>();
            for (JsonObject c : b.items("chapters")) {
                if (s(c, "title").contains(k) || s(c, "description").contains(k)) {
                    chapters.add(obj("id", s(c, "id"), "title", s(c, "title")));
                }
            }
            for (JsonObject v : b.items("videos")) {
                if (s(v, "title").contains(k) || s(v, "desc").contains(k)) {
                    videos.add(obj("id", s(v, "id"), "cid", s(v, "cid"), "title", s(v, "title")));
                }
            }
            // suggestions are courses (the app opens them by cid): the most bought ones
            for (JsonObject c : b.items("chapters")) {
                suggest.add(obj("id", s(c, "id"), "title", s(c, "title"), "buyers", i(c, "buyers")));
            }
            suggest.sort(Comparator.comparingInt((JsonObject o) -> -i(o, "buyers")));
            suggest = Backend.page(suggest, 1, 3);
            return obj("chapters", arr(chapters), "videos", arr(videos), "suggest", arr(suggest));
        });
        b.route("GET", "message/get_ads", r -> arr(pageAds(b)));
        b.route("POST", "index/device_report", r -> {
            r.need("device_id", "参数错误");
            b.devices.add(Backend.GSON.toJsonTree(r.p).getAsJsonObject());
            return null;
        });
        b.route("GET", "district/province", r -> regionMap(b, "provinces", null));
        b.route("GET", "district/area/{proviceId}", r -> regionMap(b, "cities", r.str("proviceId")));
        b.route("GET", "district/city/{cityId}", r -> regionMap(b, "areas", r.str("cityId")));
        b.route("GET", "school", r -> {
            String region = r.need("region", "请先选择地区");
            int grade = r.num("grade", -1);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject sc : b.items("schools")) {
                if (region.equals(s(sc, "region")) && (grade <= 0 || grade == i(sc, "grade"))) {
                    l.add(obj("id", s(sc, "id"), "name", s(sc, "name")));
                }
            }
            return arr(l);
        });
    }

    // ---- shared views of the seed data ----

    static List<JsonObject> videos(Backend b, String cid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject v : b.items("videos")) {
            if (cid.equals(s(v, "cid"))) {
                l.add(v);
            }
        }
        return l;
    }

    static List<JsonObject> questions(Backend b, String cid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject q : b.items("questions")) {
            if (cid.equals(s(q, "cid"))) {
                l.add(q);
            }
        }
        return l;
    }

    static String validity(JsonObject c) {
        return i(c, "days") + "天";
    }

    /** A chapter as the course lists show it (course centre, home hots/temais, coupon courses). */
    static JsonObject listCourse(Backend b, JsonObject c, Account u) {
        String id = s(c, "id");
        String nv = String.valueOf(videos(b, id).size());
        return obj("id", id, "cid", id, "title", s(c, "title"), "description", s(c, "description"), "desc", s(c, "description"),
                "sid", s(c, "sid"), "mid", s(c, "mid"), "version", s(c, "version"), "price", s(c, "price"),
                "yprice", s(c, "yprice"), "pic_url", s(c, "pic_url"), "img2", s(c, "pic_url"), "buyers", i(c, "buyers"),
                "total_videos", nv, "videos", nv, "q_num", String.valueOf(questions(b, id).size()), "posts", 0,
                "have_buy", u != null && u.owns(id) ? 1 : 0, "in_cart", u != null && u.cartChapters.contains(id) ? 1 : 0);
    }

    static int[] packageCounts(Backend b, JsonObject p) {
        int v = 0, q = 0, n = 0;
        for (JsonElement id : p.getAsJsonArray("chapters")) {
            n++;
            v += videos(b, id.getAsString()).size();
            q += questions(b, id.getAsString()).size();
        }
        return new int[]{n, v, q};
    }

    static JsonObject listPackage(Backend b, JsonObject p, Account u) {
        int[] n = packageCounts(b, p);
        return obj("id", s(p, "id"), "title", s(p, "title"), "img", s(p, "img"), "price", s(p, "price"),
                "yprice", s(p, "yprice"), "course_num", n[0], "video_num", n[1], "question_num", n[2],
                "expiry_date", "有效期" + validity(p), "buyer_num", i(p, "buyers"),
                "have_buy", u != null && u.boughtPackages.contains(s(p, "id")) ? 1 : 0);
    }

    static JsonObject packageDetail(Backend b, JsonObject p, Account u) {
        JsonObject d = listPackage(b, p, u);
        List<JsonObject> courses = new ArrayList<>();
        for (JsonElement id : p.getAsJsonArray("chapters")) {
            JsonObject c = b.byId("chapters", id.getAsString());
            courses.add(obj("id", s(c, "id"), "title", s(c, "title"), "img", s(c, "pic_url"),
                    "videos", String.valueOf(videos(b, s(c, "id")).size()), "q_num", String.valueOf(questions(b, s(c, "id")).size())));
        }
        d.add("courses", arr(courses));
        d.addProperty("desc", s(p, "desc"));
        d.addProperty("desc_img", s(p, "desc_img"));
        d.addProperty("is_buy", u != null && u.boughtPackages.contains(s(p, "id")) ? 1 : 0);
        d.addProperty("in_cart", u != null && u.cartPackages.contains(s(p, "id")) ? 1 : 0);
        return d;
    }

    static List<JsonObject> activeAds(Backend b) {
        List<JsonObject> l = new ArrayList<>();
        long start = b.startTime;
        int order = 0;
        for (JsonObject a : b.items("ads")) {
            long end = start + i(a, "days") * 86400L;
            if (end > Backend.now()) {
                l.add(obj("id", s(a, "id"), "sid", "4", "type", s(a, "type"), "title", s(a, "title"), "content", s(a, "content"),
                        "img", s(a, "img"), "linkurl", s(a, "linkurl"), "status", "1", "order", String.valueOf(++order),
                        "user_device", "479", "start_time", Backend.date(start), "end_time", Backend.date(end),
                        "update_time", Backend.date(start)));
            }
        }
        return l;
    }

    /** The ads whose link is a web page: what AdsActivity lists and opens (the banner's class-name and id links are not). */
    static List<JsonObject> pageAds(Backend b) {
        List<JsonObject> l = activeAds(b);
        l.removeIf(a -> !s(a, "linkurl").startsWith("http"));
        return l;
    }

    private static JsonObject regionMap(Backend b, String list, String parent) {
        JsonObject m = new JsonObject();
        for (JsonObject o : b.items(list)) {
            if (parent == null || parent.equals(s(o, "parent"))) {
                m.add(s(o, "id"), obj("id", s(o, "id"), "name", s(o, "name")));
            }
        }
        if (m.size() == 0) {
            throw err("暂无数据");
        }
        return m;
    }

    /** The caller's bought courses with progress from answers and watch records. */
    private static JsonObject myChapters(Backend b, Req r) {
        Account u = r.user();
        int module = r.num("module", -1);
        List<JsonObject> course = new ArrayList<>();
        int tq = 0, cq = 0, tv = 0, cv = 0, rights = 0, wrongs = 0, vtime = 0, etime = 0, credits = 0, done = 0;
        for (String cid : u.bought.keySet()) {
            JsonObject c = b.byId("chapters", cid);
            if (c == null || !u.owns(cid) || module > 0 && module != i(c, "mid")) {
                continue;
            }
            int[] p = VideoApi.progress(b, u, cid);
            int nv = videos(b, cid).size(), nq = questions(b, cid).size();
            long expire = u.bought.get(cid);
            course.add(obj("cid", cid, "title", s(c, "title"), "img", s(c, "pic_url"), "sid", s(c, "sid"),
                    "mid", i(c, "mid"), "version", s(c, "version"), "total_videos", String.valueOf(nv), "videos", String.valueOf(nv),
                    "total_questions", String.valueOf(nq), "complete_videos", p[0], "complete_questions", p[1],
                    "q_rights", p[2], "q_wrongs", p[1] - p[2], "credits", p[3], "total_credits", p[4],
                    "use_time", String.valueOf(p[5]), "expire_day", (int) Math.max(0, (expire - Backend.now()) / 86400),
                    "expire_date", Backend.day(expire)));
            tq += nq;
            cq += p[1];
            tv += nv;
            cv += p[0];
            rights += p[2];
            wrongs += p[1] - p[2];
            vtime += p[5];
            etime += p[6];
            credits += p[3];
            if (p[0] == nv && p[1] == nq) {
                done++;
            }
        }
        return obj("sid", "4", "name", "物理", "total_questions", tq, "complete_questions", cq, "total_videos", tv,
                "complete_videos", cv, "q_rights", rights, "q_wrongs", wrongs, "video_timelen", vtime, "videos", tv,
                "exercise_timelen", etime, "credits", credits, "course_count", course.size(), "have_versions", 1,
                "complete_course", done, "versions", b.list("versions"), "modules", b.list("modules"), "course", arr(course));
    }
}
