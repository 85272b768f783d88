// Part of the replacement for the app's backend used by tests and the start command (see Backend):
// course detail, video info, comments/replies/likes, stars, watch records/history, learning reports.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.Backend.Account;
import server.Backend.Req;

import static server.Backend.arr;
import static server.Backend.date;
import static server.Backend.err;
import static server.Backend.i;
import static server.Backend.now;
import static server.Backend.obj;
import static server.Backend.s;

class VideoApi {
    /** Bytes a second of the video service's download bitrates 流畅, 高清, 超清: a file's size follows its length. */
    private static final int[] BYTES_PER_SECOND = {32000, 64000, 128000};

    static void register(final Backend b) {
        for (JsonObject c : b.items("comments")) {
            Account a = b.account(s(c, "phone"));
            addComment(b, a, s(c, "vid"), s(c, "content"));
        }
        b.route("GET", "chapter/video", r -> detail(b, r));
        b.route("GET", "video/info", r -> {
            JsonObject v = video(b, r.need("vid", "视频不存在"));
            Account u = r.optUser();
            if (!"1".equals(s(v, "isfree")) && (u == null || !canWatch(u, v))) {
                throw err("请先购买该课程");
            }
            return obj("vid", s(v, "id"), "title", s(v, "title"), "pl_id", s(v, "pl_id"), "pic_url", s(v, "img"));
        });
        // the outside video service behind the player SDK (its stand-in asks here, not the app):
        // a video's length in seconds and its file size per download bitrate, by its player vid
        b.route("GET", "polyv/video", r -> {
            String vid = r.need("vid", "视频不存在");
            for (JsonObject v : b.items("videos")) {
                if (vid.equals(s(v, "pl_id"))) {
                    List<Long> sizes = new ArrayList<>();
                    for (int rate : BYTES_PER_SECOND) {
                        sizes.add((long) i(v, "timelen") * rate);
                    }
                    return obj("vid", vid, "duration", i(v, "timelen"), "filesize", arr(sizes));
                }
            }
            throw err("视频不存在");
        });
        b.route("GET", "video/is_order", r -> obj("isorder", canWatch(r.user(), video(b, r.need("vid", "视频不存在"))) ? 1 : 0));
        b.route("GET", "video/order", r -> {
            Account u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (java.util.Map.Entry<String, Long> e : u.boughtVideos.entrySet()) {
                JsonObject v = video(b, e.getKey());
                // seconds left, as the list shows it (DateTimeUtils.formatHoursMinutesChinese)
                l.add(obj("vid", e.getKey(), "title", s(v, "title"), "img", s(v, "img"), "timelen", s(v, "timelen"),
                        "expire_time", (int) Math.max(0, e.getValue() - now())));
            }
            return arr(l);
        });
        b.route("POST", "video/like", r -> {
            Account u = r.user();
            String vid = s(video(b, r.need("video_id", "视频不存在")), "id");
            if (!u.likedVideos.remove(vid)) {
                u.likedVideos.add(vid);
            }
            return obj("liked", u.likedVideos.contains(vid) ? 1 : 0, "like", String.valueOf(likes(b, vid)));
        });
        b.route("GET", "chapter/star", r -> {
            Account u = r.user();
            String cid = r.need("cid", "课程不存在");
            int star = r.num("star", 0);
            if (b.byId("chapters", cid) == null) {
                throw err("课程不存在");
            }
            if (star < 1 || star > 5) {
                throw err("请选择评分");
            }
            u.stars.put(cid, star);
            return obj("star", starOf(b, cid));
        });
        b.route("GET", "video/get_comment", r -> {
            Account u = r.optUser();
            String vid = r.need("vid", "视频不存在");
            List<JsonObject> l = new ArrayList<>();
            for (int k = b.comments.size() - 1; k >= 0; k--) {
                JsonObject c = b.comments.get(k);
                if (vid.equals(s(c, "vid")) && !"1".equals(s(c, "isdel"))) {
                    l.add(c);
                }
            }
            if (r.num("ishot", 0) == 1) {
                l.sort((x, y) -> likesOf(b, y, false) - likesOf(b, x, false));
                l = Backend.page(l, 1, 3);
            }
            int size = Math.max(1, r.num("page_size", 10)), page = Math.max(1, r.num("page", 1));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : Backend.page(l, page, size)) {
                JsonObject o = commentView(b, c, u, false);
                List<JsonObject> rs = new ArrayList<>();
                for (JsonObject x : replies(b, s(c, "id"))) {
                    rs.add(commentView(b, x, u, true));
                }
                o.add("replys", arr(rs));
                out.add(o);
            }
            int last = Math.max(1, (l.size() + size - 1) / size);
            return obj("page", obj("total", l.size(), "count", out.size(), "page_size", size, "current_page", page,
                    "last_page", last, "pre_page", Math.max(1, page - 1), "next_page", Math.min(last, page + 1)), "data", arr(out));
        });
        b.route("POST", "video/add_comment", r -> {
            Account u = r.user();
            String vid = s(video(b, r.need("vid", "视频不存在")), "id");
            return commentView(b, addComment(b, u, vid, content(r)), u, false);
        });
        b.route("POST", "video/add_comment_reply", r -> {
            Account u = r.user();
            JsonObject c = comment(b, r.str("id"), false);
            return commentView(b, addReply(b, u, c, null, content(r)), u, true);
        });
        b.route("POST", "video/add_reply", r -> {
            Account u = r.user();
            JsonObject to = comment(b, r.str("id"), true);
            JsonObject c = comment(b, s(to, "vcid"), false);
            return commentView(b, addReply(b, u, c, to, content(r)), u, true);
        });
        b.route("GET", "video/get_reply", r -> {
            Account u = r.optUser();
            JsonObject c = comment(b, r.str("id"), false);
            List<JsonObject> all = replies(b, s(c, "id"));
            int size = Math.max(1, r.num("page_size", 10));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : Backend.page(all, r.num("page", 1), size)) {
                out.add(commentView(b, x, u, true));
            }
            JsonObject cv = commentView(b, c, u, false);
            return obj("comment", cv, "data", arr(out), "page", obj("total", all.size(), "current_page", r.num("page", 1),
                    "page_size", size));
        });
        b.route("GET", "video/comment_like", r -> {
            Account u = r.user();
            boolean reply = r.num("isreply", 0) == 1;
            JsonObject c = comment(b, r.str("id"), reply);
            String key = (reply ? "r" : "c") + s(c, "id");
            if (!u.likedComments.remove(key)) {
                u.likedComments.add(key);
            }
            return obj("is_like", u.likedComments.contains(key) ? "1" : "0", "like", String.valueOf(likesOf(b, c, reply)));
        });
        b.route("POST", "chapter/player_end", r -> {
            Account u = r.user();
            JsonObject v = video(b, r.need("video_id", "视频不存在"));
            int pos = (int) parse(r.str("position")), len = Math.max(0, r.num("play_length", 0));
            JsonObject w = u.watched.get(s(v, "id"));
            if (w == null) {
                w = obj("play_length", 0, "times", 0, "complete", false);
                u.watched.put(s(v, "id"), w);
            }
            w.addProperty("position", pos);
            w.addProperty("start_time", r.str("start_time"));
            w.addProperty("end_time", now());
            w.addProperty("play_length", i(w, "play_length") + len);
            w.addProperty("times", i(w, "times") + 1);
            int total = i(v, "timelen");
            if (pos >= total * 0.9 || i(w, "play_length") >= total * 0.9) {
                w.addProperty("complete", true);
            }
            return null;
        });
        b.route("GET", "myChapter/subjects_video_history", r -> {
            Account u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (java.util.Map.Entry<String, JsonObject> e : u.watched.entrySet()) {
                JsonObject v = video(b, e.getKey());
                JsonObject c = b.byId("chapters", s(v, "cid"));
                l.add(obj("id", s(v, "id"), "cid", s(v, "cid"), "title", s(c, "title") + " " + s(v, "title"),
                        "pic_url", s(v, "img"), "end_time", e.getValue().get("end_time").getAsLong(),
                        "position", (long) i(e.getValue(), "position"), "timelen", (long) i(v, "timelen")));
            }
            l.sort((x, y) -> Long.compare(y.get("end_time").getAsLong(), x.get("end_time").getAsLong()));
            return arr(Backend.page(l, r.num("page", 1), 10));
        });
        b.route("GET", "mobile/index/last_see", r -> {
            Account u = r.user();
            JsonObject last = null;
            String vid = null;
            for (java.util.Map.Entry<String, JsonObject> e : u.watched.entrySet()) {
                if (last == null || e.getValue().get("end_time").getAsLong() >= last.get("end_time").getAsLong()) {
                    last = e.getValue();
                    vid = e.getKey();
                }
            }
            if (last == null) {
                throw err("暂无观看记录");
            }
            JsonObject v = video(b, vid);
            return obj("vid", vid, "cid", s(v, "cid"), "title", s(v, "title"), "pl_id", s(v, "pl_id"), "pic_url", s(v, "img"),
                    "position", i(last, "position"), "timelen", i(v, "timelen"));
        });
        b.route("GET", "chapter/video_rank", r -> {
            JsonObject v = video(b, r.need("video_id", "视频不存在"));
            return obj("rank", ranks(b, ExerciseApi.videoQuestions(b, s(v, "id"))));
        });
        b.route("GET", "analyze/device_video/distribution", r -> {
            Account u = r.user();
            long from = ExerciseApi.since(r.str("pattern"));
            JsonObject modules = new JsonObject();
            int secs = 0, complete = 0;
            for (JsonObject m : b.items("modules")) {
                int videos = 0, looked = 0, times = 0;
                for (JsonObject v : b.items("videos")) {
                    if (!s(b.byId("chapters", s(v, "cid")), "mid").equals(s(m, "id"))) {
                        continue;
                    }
                    videos++;
                    JsonObject w = u.watched.get(s(v, "id"));
                    if (w != null && w.get("end_time").getAsLong() >= from) {
                        looked++;
                        times += i(w, "play_length");
                    }
                }
                secs += times;
                complete += looked;
                modules.add(s(m, "id"), obj("name", s(m, "name"), "videos", String.valueOf(videos), "looked", String.valueOf(looked),
                        "times", String.valueOf(times / 60), "percent", String.valueOf(videos == 0 ? 0 : looked * 100 / videos)));
            }
            // total: minutes watched, as VideoOrbitFragment shows it ("2h5mins")
            return obj("amount", obj("total", String.valueOf(secs / 60), "complete", complete, "beat", beat(b, u, false)), "modules", modules);
        });
        b.route("GET", "analyze/device_video/times", r -> {
            Account u = r.user();
            JsonArray chart = new JsonArray();
            for (int d = 6; d >= 0; d--) {
                long dayStart = (now() / 86400 - d) * 86400;
                int secs = 0;
                for (JsonObject w : u.watched.values()) {
                    long t = w.get("end_time").getAsLong();
                    if (t >= dayStart && t < dayStart + 86400) {
                        secs += i(w, "play_length");
                    }
                }
                chart.add(obj("group", Backend.day(dayStart), "total", String.valueOf(secs / 60)));
            }
            return obj("chart", chart);
        });
    }

    // ---- helpers ----

    static JsonObject video(Backend b, String id) {
        JsonObject v = b.byId("videos", id);
        if (v == null) {
            throw err("视频不存在");
        }
        return v;
    }

    static boolean canWatch(Account u, JsonObject v) {
        Long t = u.boughtVideos.get(s(v, "id"));
        return u.owns(s(v, "cid")) || t != null && t > now();
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String content(Req r) {
        String c = r.need("content", "请输入内容");
        if (c.length() > 500) {
            throw err("内容不能超过500字");
        }
        return c;
    }

    static int likes(Backend b, String vid) {
        int n = 0;
        for (Account a : b.accounts) {
            n += a.likedVideos.contains(vid) ? 1 : 0;
        }
        return n;
    }

    private static int likesOf(Backend b, JsonObject c, boolean reply) {
        String key = (reply ? "r" : "c") + s(c, "id");
        int n = 0;
        for (Account a : b.accounts) {
            n += a.likedComments.contains(key) ? 1 : 0;
        }
        return n;
    }

    static String starOf(Backend b, String cid) {
        int n = 0, sum = 0;
        for (Account a : b.accounts) {
            Integer s = a.stars.get(cid);
            if (s != null) {
                n++;
                sum += s;
            }
        }
        return n == 0 ? "5" : String.format("%.1f", sum * 1.0 / n);
    }

    private static JsonObject addComment(Backend b, Account u, String vid, String content) {
        JsonObject c = obj("id", String.valueOf(b.nextId()), "uid", String.valueOf(u.id), "vid", vid, "content", content,
                "isdel", "0", "create_time", String.valueOf(now()));
        b.comments.add(c);
        return c;
    }

    private static JsonObject addReply(Backend b, Account u, JsonObject c, JsonObject to, String content) {
        JsonObject x = obj("id", String.valueOf(b.nextId()), "uid", String.valueOf(u.id), "vcid", s(c, "id"), "vid", s(c, "vid"),
                "fid", to == null ? "0" : s(to, "id"), "to_uid", to == null ? s(c, "uid") : s(to, "uid"),
                "content", content, "isdel", "0", "create_time", String.valueOf(now()));
        b.replies.add(x);
        return x;
    }

    private static JsonObject comment(Backend b, String id, boolean reply) {
        for (JsonObject c : reply ? b.replies : b.comments) {
            if (s(c, "id").equals(id)) {
                return c;
            }
        }
        throw err(reply ? "回复不存在" : "评论不存在");
    }

    private static List<JsonObject> replies(Backend b, String cid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : b.replies) {
            if (cid.equals(s(x, "vcid"))) {
                l.add(x);
            }
        }
        return l;
    }

    private static Account byId(Backend b, String uid) {
        for (Account a : b.accounts) {
            if (String.valueOf(a.id).equals(uid)) {
                return a;
            }
        }
        return null;
    }

    private static JsonObject level(Backend b, Account a) {
        JsonObject lv = b.items("levels").get(0);
        for (JsonObject l : b.items("levels")) {
            if (a != null && a.credits >= i(l, "start")) {
                lv = l;
            }
        }
        return lv;
    }

    private static JsonObject commentView(Backend b, JsonObject c, Account me, boolean reply) {
        JsonObject o = c.deepCopy();
        Account a = byId(b, s(c, "uid"));
        o.addProperty("nick", a == null ? "" : a.nick);
        o.addProperty("avatar", a == null ? "" : UserApi.avatar(a));
        o.add("level", level(b, a));
        o.addProperty("like", String.valueOf(likesOf(b, c, reply)));
        o.addProperty("is_like", me != null && me.likedComments.contains((reply ? "r" : "c") + s(c, "id")) ? "1" : "0");
        if (reply) {
            Account to = byId(b, s(c, "to_uid"));
            if (!"0".equals(s(c, "fid")) && to != null) {
                o.add("to_info", obj("uid", String.valueOf(to.id), "nick", to.nick));
            }
        } else {
            o.addProperty("reply", String.valueOf(replies(b, s(c, "id")).size()));
        }
        return o;
    }

    private static JsonArray ranks(Backend b, List<JsonObject> qs) {
        List<JsonObject> l = new ArrayList<>();
        for (Account a : b.accounts) {
            int credits = 0;
            for (JsonObject q : qs) {
                JsonObject ans = a.answers.get(s(q, "id"));
                credits += ans != null && ans.get("istrue").getAsInt() == 1 ? i(q, "credits") : 0;
            }
            if (credits > 0) {
                l.add(obj("user_id", String.valueOf(a.id), "nick", a.nick, "avatar", UserApi.avatar(a), "credits", String.valueOf(credits)));
            }
        }
        l.sort((x, y) -> i(y, "credits") - i(x, "credits"));
        return arr(l);
    }

    /** Share (0-100) of other accounts that watched less (videos) or answered fewer right (questions). */
    static double beat(Backend b, Account u, boolean questions) {
        if (b.accounts.size() < 2) {
            return 0;
        }
        int mine = questions ? rights(u) : u.watched.size(), less = 0;
        for (Account a : b.accounts) {
            if (a != u && (questions ? rights(a) : a.watched.size()) < mine) {
                less++;
            }
        }
        return less * 100.0 / (b.accounts.size() - 1);
    }

    private static int rights(Account a) {
        int n = 0;
        for (JsonObject x : a.answers.values()) {
            n += x.get("istrue").getAsInt();
        }
        return n;
    }

    /** {complete videos, answered, right, credits earned, total credits, seconds watched, seconds answering}. */
    static int[] progress(Backend b, Account u, String cid) {
        int[] p = new int[7];
        for (JsonObject v : HomeApi.videos(b, cid)) {
            JsonObject w = u.watched.get(s(v, "id"));
            if (w != null) {
                p[0] += w.get("complete").getAsBoolean() ? 1 : 0;
                p[5] += i(w, "play_length");
            }
        }
        for (JsonObject q : HomeApi.questions(b, cid)) {
            JsonObject a = u.answers.get(s(q, "id"));
            p[4] += i(q, "credits");
            if (a != null && !a.has("skipped")) {
                p[1]++;
                p[2] += a.get("istrue").getAsInt();
                p[3] += a.get("istrue").getAsInt() == 1 ? i(q, "credits") : 0;
                p[6] += i(a, "timelen");
            }
        }
        return p;
    }

    private static JsonObject detail(Backend b, Req r) {
        Account u = r.optUser();
        JsonObject c = b.byId("chapters", r.need("cid", "课程不存在"));
        if (c == null) {
            throw err("课程不存在");
        }
        String cid = s(c, "id");
        List<JsonObject> vs = HomeApi.videos(b, cid);
        List<JsonObject> qs = HomeApi.questions(b, cid);
        int[] p = u == null ? new int[7] : progress(b, u, cid);
        JsonArray videos = new JsonArray();
        int last = 0, k = 0;
        long lastTime = -1;
        JsonObject tryVideo = null;
        for (JsonObject v : vs) {
            String vid = s(v, "id");
            JsonObject w = u == null ? null : u.watched.get(vid);
            List<JsonObject> vq = ExerciseApi.videoQuestions(b, vid);
            int done = 0, got = 0, all = 0;
            for (JsonObject q : vq) {
                JsonObject a = u == null ? null : u.answers.get(s(q, "id"));
                all += i(q, "credits");
                if (a != null && !a.has("skipped")) {
                    done++;
                    got += a.get("istrue").getAsInt() == 1 ? i(q, "credits") : 0;
                }
            }
            if (w != null && w.get("end_time").getAsLong() > lastTime) {
                lastTime = w.get("end_time").getAsLong();
                last = k;
            }
            k++;
            if (tryVideo == null && "1".equals(s(v, "isfree"))) {
                tryVideo = obj("id", vid, "title", s(v, "title"), "description", s(v, "desc"), "pic_url", s(v, "img"),
                        "pl_id", s(v, "pl_id"), "cid", cid);
            }
            videos.add(obj("vid", vid, "title", s(v, "title"), "img", s(v, "img"), "dateline", u != null && u.owns(cid) ? date(u.bought.get(cid)) : "", "remark", "",
                    "desc", s(v, "desc"), "question_num", String.valueOf(vq.size()), "complete_question", done,
                    "is_complete", w != null && w.get("complete").getAsBoolean() ? "1" : "0", "total_cridits", String.valueOf(all),
                    "user_credits", got, "pl_id", s(v, "pl_id"), "last_position", w == null ? "0" : s(w, "position"),
                    "isfree", s(v, "isfree"), "liked", u != null && u.likedVideos.contains(vid) ? 1 : 0,
                    "like", String.valueOf(likes(b, vid)), "rate_rate", vq.isEmpty() ? 0 : done * 100 / vq.size(),
                    "rank", ranks(b, vq)));
        }
        List<JsonObject> buyers = new ArrayList<>();
        for (Account a : b.accounts) {
            if (a.owns(cid)) {
                buyers.add(obj("nick", a.nick, "avatar", UserApi.avatar(a)));
            }
        }
        boolean own = u != null && u.owns(cid);
        int likesTotal = 0;
        for (JsonObject v : vs) {
            likesTotal += likes(b, s(v, "id"));
        }
        JsonObject d = obj("id", cid, "title", s(c, "title"), "desc", s(c, "description"), "pic_url", s(c, "pic_url"),
                "price", s(c, "price"), "yprice", s(c, "yprice"), "author", s(c, "author"), "star", starOf(b, cid),
                "like", String.valueOf(likesTotal), "praise", String.valueOf(likesTotal), "buyer_num", i(c, "buyers"),
                "total_video_num", String.valueOf(vs.size()), "video_num", String.valueOf(vs.size()),
                "question_num", String.valueOf(qs.size()), "cridits_num", p[3], "complete_question", p[1], "complete_video", p[0],
                "user", arr(buyers), "videos", videos, "validitydt", own ? Backend.day(u.bought.get(cid)) : HomeApi.validity(c),
                "my_avatar", u == null ? "" : UserApi.avatar(u), "is_buy", own ? 1 : 0,
                "user_star", u != null && u.stars.containsKey(cid) ? u.stars.get(cid) : 0, "in_cart", u != null && u.cartChapters.contains(cid) ? 1 : 0,
                "last_study", last);
        for (JsonObject e : b.items("exercises")) {
            if (cid.equals(s(e, "cid"))) {
                d.add("exercise", obj("id", s(e, "id"), "title", s(c, "title") + "练习", "sid", s(c, "sid"), "cid", cid,
                        "q_num", String.valueOf(qs.size()), "do", String.valueOf(p[1])));
            }
        }
        if (tryVideo != null) {
            d.add("try_video", tryVideo);
        }
        return d;
    }
}
