// Part of the replacement for the app's backend used by tests and the start command (see Backend):
// questions per video and per day, answers and correctness, wrong-question history, exercise reports.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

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

class ExerciseApi {
    /** The difficulty names the app shows and looks up in its arrExerciseHard array, by the seed's level 1..3. */
    private static final String[] HARD = {"简单", "中等", "困难"};

    static void register(final Backend b) {
        b.route("GET", "question/get", r -> {
            Account u = r.user();
            JsonObject v = exercise(b, r.need("video_id", "视频不存在"));
            List<JsonObject> qs = videoQuestions(b, s(v, "id"));
            int answered = 0, right = 0, skipped = 0, got = 0, all = 0;
            List<Integer> open = new ArrayList<>();
            JsonArray list = new JsonArray();
            for (JsonObject q : qs) {
                JsonObject a = u.answers.get(s(q, "id"));
                all += i(q, "credits");
                if (a == null || a.has("skipped")) {
                    open.add(i(q, "id"));
                    skipped += a == null ? 0 : 1;
                } else {
                    answered++;
                    right += a.get("istrue").getAsInt();
                    got += a.get("istrue").getAsInt() == 1 ? i(q, "credits") : 0;
                }
                JsonObject o = question(q, u);
                o.addProperty("status", a == null ? 0 : a.has("skipped") ? 2 : 1);
                list.add(o);
            }
            return obj("title", s(v, "title"), "cid", s(v, "cid"), "total", qs.size(), "answered_count", answered,
                    "not_answered_count", qs.size() - answered, "skiped_count", skipped, "correct_count", right,
                    "correct_rate", answered == 0 ? 0f : right * 100f / answered, "answered_credits", got, "total_credits", all,
                    "not_answered_questions", arr(open), "questions", list);
        });
        b.route("GET", "questions", r -> question(byId(b, r.str("qid")), r.optUser()));
        b.route("GET", "questions/get_video_questions", r -> {
            Account u = r.user();
            JsonObject v = exercise(b, r.need("video_id", "视频不存在"));
            List<JsonObject> qs = videoQuestions(b, s(v, "id"));
            u.quiz = s(v, "id");
            if (qs.isEmpty()) {
                throw new ApiError(40001, "本节没有练习题");
            }
            int qid = r.num("qid", 0), at = -1;
            for (int k = 0; k < qs.size(); k++) {
                if (qid == 0 ? r.num("review", 0) == 1 || !u.answers.containsKey(s(qs.get(k), "id")) : i(qs.get(k), "id") == qid) {
                    at = qid == 0 ? k : k + 1;
                    break;
                }
            }
            if (qid == 0 && at == -1) {
                at = 0;
            }
            if (at < 0 || at >= qs.size()) {
                throw new ApiError(40001, "已经是最后一题了");
            }
            int[] st = stats(u, qs);
            JsonObject q = qs.get(at);
            JsonObject full = question(q, u);
            full.add("options", q.get("options"));
            return obj("title", s(v, "title"), "current", String.valueOf(at + 1), "total", qs.size(),
                    "correct_rate", st[0] == 0 ? "0" : String.valueOf(st[1] * 100 / st[0]), "answered_credits", st[2],
                    "total_credits", st[3], "question", full);
        });
        Backend.Handler submit = r -> submit(b, r);
        b.route("POST", "questions/submit_answer", submit);
        b.route("POST", "question/post", submit);
        b.route("POST", "question/skip", r -> {
            Account u = r.user();
            JsonObject q = byId(b, r.str("id"));
            if (!u.answers.containsKey(s(q, "id"))) {
                u.answers.put(s(q, "id"), obj("skipped", true, "istrue", 0, "answer", "", "time", now(), "timelen", 0));
            }
            return null;
        });
        b.route("GET", "question/stats", r -> {
            Account u = r.user();
            JsonObject v = exercise(b, r.need("video_id", "视频不存在"));
            List<JsonObject> qs = videoQuestions(b, s(v, "id"));
            int[] st = stats(u, qs);
            int notAnswered = qs.size() - st[0];
            JsonObject vu = obj("video_id", s(v, "id"), "cid", s(v, "cid"), "uid", String.valueOf(u.id),
                    "rights", String.valueOf(st[1]), "wrong", String.valueOf(st[0] - st[1]), "credits", String.valueOf(st[2]),
                    "iscomplete", notAnswered == 0 ? "1" : "0", "islottery", u.lotteries.containsKey(s(v, "id")) ? "1" : "0");
            JsonObject video = obj("id", s(v, "id"), "cid", s(v, "cid"), "title", s(v, "title"), "pl_id", s(v, "pl_id"),
                    "pic_url", s(v, "img"), "timelen", s(v, "timelen"), "q_num", String.valueOf(qs.size()),
                    "isfree", s(v, "isfree"), "credits", String.valueOf(st[3]));
            int rate = st[0] == 0 ? 0 : st[1] * 100 / st[0];
            return obj("complete", notAnswered == 0 ? 1 : 0, "correct_rate", rate, "credits", String.valueOf(st[2]),
                    "defeat", (int) VideoApi.beat(b, u, true), "ex", rate / 25, "notanswered", notAnswered,
                    "islottery", notAnswered == 0 && !qs.isEmpty() && !u.lotteries.containsKey(s(v, "id")) ? 1 : 0,
                    "tip", rate >= 80 ? "太棒了，继续保持！" : "再接再厉，错题要多复习哦", "tip_img", "", "video", video, "vu", vu);
        });
        b.route("GET", "question/history_count", r -> {
            Account u = r.user();
            List<JsonObject> l = new ArrayList<>();
            int total = 0;
            for (JsonObject c : b.items("chapters")) {
                int n = 0;
                for (JsonObject q : HomeApi.questions(b, s(c, "id"))) {
                    n += u.answers.containsKey(s(q, "id")) && !u.answers.get(s(q, "id")).has("skipped") ? 1 : 0;
                }
                if (n > 0) {
                    l.add(obj("id", i(c, "id"), "title", s(c, "title"), "count", String.valueOf(n)));
                    total += n;
                }
            }
            l.add(0, obj("id", -1, "title", "全部", "count", String.valueOf(total)));
            return arr(l);
        });
        b.route("GET", "question/look", r -> {
            Account u = r.user();
            long from = since(r.str("time_pattern"));
            int istrue = r.num("istrue", -1), cid = r.num("cid", -1);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject q : b.items("questions")) {
                JsonObject a = u.answers.get(s(q, "id"));
                if (a == null || a.has("skipped") || a.get("time").getAsLong() < from
                        || istrue != -1 && a.get("istrue").getAsInt() != istrue || cid != -1 && cid != i(q, "cid")) {
                    continue;
                }
                JsonObject v = b.byId("videos", s(q, "vid"));
                l.add(obj("id", s(q, "id"), "cid", s(q, "cid"), "vid", s(q, "vid"), "title", s(v, "title"),
                        "question", s(q, "question"), "options", q.get("options"), "answer", s(a, "answer"),
                        "true_answer", s(q, "answer"), "description", s(q, "description"), "rights", s(a, "istrue"),
                        "wrongs", i(a, "wrongs"), "time", date(a.get("time").getAsLong())));
            }
            int size = Math.max(1, r.num("page_size", 10));
            return obj("count", l.size(), "questions", arr(Backend.page(l, r.num("page", 1), size)));
        });
        b.route("GET", "questions/lst", r -> {
            Account u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject sj : b.items("subjects")) {
                int n = 0;
                for (JsonObject a : u.answers.values()) {
                    n += a.has("skipped") ? 0 : 1;
                }
                l.add(obj("id", i(sj, "id"), "subject", s(sj, "subject"), "img2x", s(sj, "icon2x"), "img3x", s(sj, "icon3x"),
                        "counts", n));
            }
            return arr(l);
        });
        b.route("GET", "questions/video", r -> {
            JsonObject q = byId(b, r.str("qid"));
            JsonObject v = VideoApi.video(b, s(q, "vid"));
            return obj("vid", s(v, "id"), "title", s(v, "title"), "cid", s(v, "cid"), "pl_id", s(v, "pl_id"));
        });
        b.route("GET", "mobile/home/exercise", r -> {
            Account u = r.optUser();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject q : daily(b)) {
                l.add(question(q, u));
            }
            return obj("exercises", arr(l));
        });
        b.route("GET", "questions/exercises", r -> {
            Account u = r.user();
            int done = 0, better = 0;
            for (Account a : b.accounts) {
                done += a.dailyDone == now() / 86400 ? 1 : 0;
                better += a.credits > u.credits ? 1 : 0;
            }
            return obj("counts", String.valueOf(done), "credits", String.valueOf(u.credits),
                    "is_done", u.dailyDone == now() / 86400 ? 1 : 0, "rank", String.valueOf(better + 1));
        });
        b.route("GET", "questions/do_exercises", r -> {
            Account u = r.user();
            if (u.dailyDone == now() / 86400) {
                throw err("今天已经完成每日一练了");
            }
            // the app's scoring: 5 per right answer, 10 for taking part, 50 more when all are right
            int max = daily(b).size() * 5 + 60;
            int credits = r.num("credits", 0);
            if (credits < 0 || credits > max) {
                throw err("积分不正确");
            }
            u.dailyDone = now() / 86400;
            u.credits += credits;
            return obj("credits", u.credits);
        });
        b.route("GET", "analyze/device_question/distribution", r -> {
            Account u = r.user();
            long from = since(r.str("pattern"));
            JsonObject modules = new JsonObject();
            int count = 0, right = 0;
            for (JsonObject m : b.items("modules")) {
                int n = 0, ok = 0, all = 0;
                float secs = 0;
                for (JsonObject q : b.items("questions")) {
                    if (!s(q, "mid").equals(s(m, "id"))) {
                        continue;
                    }
                    all++;
                    JsonObject a = u.answers.get(s(q, "id"));
                    if (a != null && !a.has("skipped") && a.get("time").getAsLong() >= from) {
                        n++;
                        ok += a.get("istrue").getAsInt();
                        secs += i(a, "timelen");
                    }
                }
                count += n;
                right += ok;
                modules.add(s(m, "id"), obj("id", s(m, "id"), "name", s(m, "name"), "count", n, "right", ok, "wrong", n - ok,
                        "right_percent", n == 0 ? 0 : ok * 100 / n, "percent", String.valueOf(all == 0 ? 0 : n * 100 / all),
                        "timelen", secs / 60));
            }
            return obj("amount", obj("count", count, "right", right, "wrong", count - right, "beat", VideoApi.beat(b, u, true)),
                    "modules", modules);
        });
        b.route("GET", "analyze/device_question/times", r -> {
            Account u = r.user();
            JsonArray chart = new JsonArray();
            int total = 0, right = 0;
            for (int d = 6; d >= 0; d--) {
                long dayStart = (now() / 86400 - d) * 86400;
                int n = 0;
                for (JsonObject a : u.answers.values()) {
                    long t = a.get("time").getAsLong();
                    if (!a.has("skipped") && t >= dayStart && t < dayStart + 86400) {
                        n++;
                        right += a.get("istrue").getAsInt();
                    }
                }
                total += n;
                chart.add(obj("group", Backend.day(dayStart), "total", String.valueOf(n)));
            }
            return obj("amount", obj("total", total, "right", right, "wrong", total - right, "beat", VideoApi.beat(b, u, true)),
                    "chart", chart);
        });
    }

    /** A video, or a chapter's whole quiz by its exercise id (the app passes both as the video id). */
    private static JsonObject exercise(Backend b, String id) {
        JsonObject e = b.byId("exercises", id);
        if (e == null) {
            return VideoApi.video(b, id);
        }
        JsonObject c = b.byId("chapters", s(e, "cid"));
        return obj("id", id, "cid", s(c, "id"), "title", s(c, "title") + "练习", "isfree", "0");
    }

    /** The questions of a video, or of the whole chapter for a chapter's quiz. */
    static List<JsonObject> videoQuestions(Backend b, String vid) {
        JsonObject e = b.byId("exercises", vid);
        if (e != null) {
            return HomeApi.questions(b, s(e, "cid"));
        }
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject q : b.items("questions")) {
            if (vid.equals(s(q, "vid"))) {
                l.add(q);
            }
        }
        return l;
    }

    private static JsonObject byId(Backend b, String id) {
        for (JsonObject q : b.items("questions")) {
            if (s(q, "id").equals(id)) {
                return q;
            }
        }
        throw err("题目不存在");
    }

    /** Three questions of the day, chosen by the date. */
    private static List<JsonObject> daily(Backend b) {
        List<JsonObject> all = b.items("questions");
        List<JsonObject> l = new ArrayList<>();
        int start = (int) (now() / 86400 % all.size());
        for (int k = 0; k < Math.min(3, all.size()); k++) {
            l.add(all.get((start + k) % all.size()));
        }
        return l;
    }

    /** A question as QuestionBean and the list beans read it; the caller's last choice, if any. */
    private static JsonObject question(JsonObject q, Account u) {
        JsonObject a = u == null ? null : u.answers.get(s(q, "id"));
        boolean done = a != null && !a.has("skipped");
        return obj("id", i(q, "id"), "vid", s(q, "vid"), "cid", s(q, "cid"), "sid", "4", "mid", s(q, "mid"),
                "type", "1", "question", s(q, "question"), "options", q.get("options"), "answer", s(q, "answer"),
                "description", s(q, "description"), "hard", HARD[i(q, "hard") - 1], "credits", i(q, "credits"), "tip", "",
                "choice", done ? s(a, "answer") : "", "isdo", done);
    }

    /** {answered, right, credits got, credits of all}. */
    private static int[] stats(Account u, List<JsonObject> qs) {
        int[] st = new int[4];
        for (JsonObject q : qs) {
            JsonObject a = u.answers.get(s(q, "id"));
            st[3] += i(q, "credits");
            if (a != null && !a.has("skipped")) {
                st[0]++;
                st[1] += a.get("istrue").getAsInt();
                st[2] += a.get("istrue").getAsInt() == 1 ? i(q, "credits") : 0;
            }
        }
        return st;
    }

    private static JsonObject submit(Backend b, Req r) {
        Account u = r.user();
        JsonObject q = byId(b, r.str("id"));
        String answer = r.need("answer", "请选择答案").toUpperCase();
        if (!q.getAsJsonObject("options").has(answer)) {
            throw err("请选择答案");
        }
        JsonObject old = u.answers.get(s(q, "id"));
        boolean first = old == null || old.has("skipped");
        int istrue = answer.equals(s(q, "answer")) ? 1 : 0;
        int credits = first && istrue == 1 ? i(q, "credits") : 0;
        int wrongs = (old == null ? 0 : i(old, "wrongs")) + (istrue == 0 ? 1 : 0);
        int levelBefore = level(b, u);
        u.credits += credits;
        u.answers.put(s(q, "id"), obj("answer", answer, "istrue", istrue, "time", now(),
                "timelen", Math.max(0, r.num("timelen", 0)), "wrongs", wrongs));
        // the quiz being done: the one whose question was last fetched, if it holds this question
        List<JsonObject> qs = videoQuestions(b, u.quiz);
        if (!qs.contains(q)) {
            qs = videoQuestions(b, s(q, "vid"));
        }
        int[] st = stats(u, qs);
        return obj("istrue", istrue, "credits", credits, "multiple", 1, "complete", st[0] == qs.size() ? 1 : 0,
                "correct_rate", String.valueOf(st[0] == 0 ? 0 : st[1] * 100 / st[0]),
                "level_up", level(b, u) > levelBefore ? 1 : 0, "answer", s(q, "answer"));
    }

    private static int level(Backend b, Account u) {
        int lv = 0;
        for (JsonObject l : b.items("levels")) {
            lv += u.credits >= i(l, "start") ? 1 : 0;
        }
        return lv;
    }

    /** Start (unix s) of a time filter: "", "week", "month", "year", "N day", "N month". */
    static long since(String pattern) {
        String p = pattern == null ? "" : pattern.trim();
        if (p.isEmpty() || "all".equals(p)) {
            return 0;
        }
        int n = 1;
        String unit = p;
        String[] parts = p.split(" ");
        if (parts.length == 2) {
            try {
                n = Integer.parseInt(parts[0]);
            } catch (NumberFormatException e) {
                n = 1;
            }
            unit = parts[1];
        }
        long days = unit.startsWith("week") ? 7 : unit.startsWith("month") ? 30 : unit.startsWith("year") ? 365 : 1;
        return now() - n * days * 86400L;
    }
}
