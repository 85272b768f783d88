package com.valrira.physicalsc;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.valrira.physicalsc.activity.ConfirmOrderActivity;
import com.valrira.physicalsc.activity.ExerciseOnceDayActivity;
import com.valrira.physicalsc.activity.ExerciseOnlineActivity;
import com.valrira.physicalsc.activity.ExerciseRuleActivity;
import com.valrira.physicalsc.activity.LotteryActivity;
import com.valrira.physicalsc.activity.QuestionBankSActivity;
import com.valrira.physicalsc.activity.QuestionStoreActivity;
import com.valrira.physicalsc.activity.ReExerciseActivity2;
import com.valrira.physicalsc.activity.VideoDetailActivity;
import com.valrira.physicalsc.activity.VideoFullActivity;
import com.valrira.physicalsc.fragment.DoExerciseFragment;
import com.valrira.physicalsc.fragment.ExerciseWebFragment;
import com.valrira.physicalsc.net.RetrofitClient;
import com.valrira.physicalsc.fragment.LookExerciseFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Supplier;

import prefs.SpUtils;
import server.Backend;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExercisesTest extends AppTestBase {

    private static Backend.Account freshAccount(String phone) {
        Backend.Account u = backend.newAccount(phone, "123456");
        signIn(phone);
        return u;
    }

    /** The WebView has loaded its asset page (Robolectric runs no page, so the client is told). */
    private static void pageLoaded(WebView webView) {
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
    }

    /** The last script the screen sent to its page. */
    private static String js(WebView webView) {
        shadowOf(getMainLooper()).idle();
        return shadowOf(webView).getLastLoadedUrl();
    }

    /** A finger tap on a RecyclerView row, as the feedback dialog's type grid reads it. */
    private static void tapRow(RecyclerView rv, int position) {
        shadowOf(getMainLooper()).idle();
        View row = rv.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String answer(Backend.Account u, String qid) {
        JsonObject a = u.answers.get(qid);
        return a == null ? null : a.get("answer").getAsString() + a.get("istrue").getAsInt();
    }

    @Test
    public void dailyExerciseOnePagePerQuestionWithFeedbackRecommendedVideoAndCredits() {
        Backend.Account u = freshAccount("13900000801");
        ExerciseOnceDayActivity screen = launch(ExerciseOnceDayActivity.class, new Intent());
        waitFor("today's stats", () -> screen.tvRank.getText().length() > 0);
        assertEquals("点击开始", screen.tvStateDes.getText().toString());

        tap(screen.fmState);
        waitFor("the questions of the day", () -> screen.questions != null);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(3, screen.fragments.size());
        assertEquals(View.VISIBLE, screen.rlBottom.getVisibility());
        assertEquals("每日练习（1/3)", screen.topbar.getTv_title().getText().toString());

        ExerciseWebFragment page = (ExerciseWebFragment) screen.fragments.get(0);
        pageLoaded(page.wvExercise);
        assertTrue(js(page.wvExercise).contains(page.question.getQuestion()));
        tap(screen.topbar.getTv_right());
        assertEquals("做完此习题才能报错", ShadowToast.getTextOfLatestToast());

        String right = page.question.getAnswer(), wrong = "A".equals(right) ? "B" : "A";
        page.jsBridge.confirmClick(wrong);
        tap(screen.tvChoose);
        assertTrue(shadowOf(page.wvExercise).getLastLoadedUrl().startsWith("javascript: showResult('" + right + "','" + wrong + "','"));
        waitFor("the recommended video", () -> page.videoTitle.length() > 0);
        assertTrue(js(page.wvExercise).startsWith("javascript: showVideo('" + page.videoTitle));

        // report a problem with the answered question
        tap(screen.topbar.getTv_right());
        tap(page.feedbackHolder.tvSure);
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
        tapRow(page.feedbackHolder.rvQuestionType, 1);
        page.feedbackHolder.editDesc.setText("答案和解析对不上");
        tap(page.feedbackHolder.tvSure);
        assertEquals("请输入问题描述，且内容不低于10个字符", ShadowToast.getTextOfLatestToast());
        page.feedbackHolder.editDesc.setText("答案和解析对不上号，请核查");
        tap(page.feedbackHolder.tvSure);
        waitFor("the feedback", () -> !u.feedback.isEmpty());
        assertEquals(String.valueOf(page.question.getId()), u.feedback.get(0).get("question_id").getAsString());
        assertEquals("2", u.feedback.get(0).get("object_type").getAsString());
        // the same report through the call's Observable form
        RetrofitClient.getAPIService().postExcerciseFeedbackRx(page.question.getId(), 2, 3, "答案和解析对不上号，请核查").blockingFirst();
        assertEquals(2, u.feedback.size());

        // the recommended video is not ordered yet: order it
        page.jsBridge.recommendVideo();
        waitFor("the order dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_on_demand) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_on_demand));
        waitFor("the order", () -> !u.orders.isEmpty());
        assertTrue(u.orders.get(0).toString().contains(page.videoId));
        Intent confirm = nextStarted(screen);
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("onDemand", confirm.getStringExtra("type"));

        // once bought, it plays
        u.boughtVideos.put(page.videoId, Backend.now() + 86400);
        SpUtils.putBoolean(app(), "CARD_NET_SWITCH", true);
        page.jsBridge.recommendVideo();
        waitFor("the player", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent player = nextStarted(screen);
        assertEquals(VideoFullActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(page.videoId, player.getStringExtra("vid"));

        // the other two answered right: 2 x 5 + 10 credits for the day
        int credits = u.credits;
        for (int k = 1; k < 3; k++) {
            tap(screen.tvChoose);
            assertEquals(k, screen.vpExercise.getCurrentItem());
            ExerciseWebFragment next = (ExerciseWebFragment) screen.fragments.get(k);
            next.jsBridge.confirmClick(next.question.getAnswer());
            tap(screen.tvChoose);
        }
        assertEquals("完成", screen.tvChoose.getText().toString());
        tap(screen.tvChoose);
        waitFor("the day's result", () -> screen.exerciseData != null);
        assertEquals(credits + 20, u.credits);
        assertEquals(String.valueOf(u.credits), screen.exerciseData.getCredits());
        assertEquals(1, screen.exerciseData.getIs_done());
    }

    @Test
    public void lessonQuizSubmitsEachAnswerThenShowsTheResultShareAndLottery() {
        Backend.Account u = freshAccount("13900000802");
        Bundle extras = new Bundle();
        extras.putInt("vid", 1001);
        extras.putString("from", "视频");
        ExerciseOnlineActivity screen = launch(ExerciseOnlineActivity.class, new Intent().putExtras(extras));
        pageLoaded(screen.webviewExercise);
        waitFor("the first question", () -> screen.questionId == 1);
        assertEquals("1/2", screen.tvCount.getText().toString());
        assertEquals("简单", screen.tvHard.getText().toString());
        assertEquals("0/5", screen.tvCredits.getText().toString());
        assertTrue(js(screen.webviewExercise).startsWith("javascript: setContent('物体保持原来运动状态不变的性质叫做？','惯性'"));

        tap(screen.tb.getTv_right());
        assertEquals(ExerciseRuleActivity.class.getName(), nextStarted(screen).getComponent().getClassName());

        screen.jsBridge.confirmClick("A");
        assertEquals("确定", screen.btnNext.getText().toString());
        tap(screen.btnNext);
        assertEquals("javascript: showResult('A')", js(screen.webviewExercise));
        waitFor("the first answer", () -> "下一题".contentEquals(screen.btnNext.getText()));
        assertEquals("A1", answer(u, "1"));
        assertEquals("恭喜你~回答正确", screen.tvAnswerResult.getText().toString());
        assertEquals("2/5", screen.tvCredits.getText().toString());

        tap(screen.btnNext);
        waitFor("the second question", () -> screen.questionId == 2);
        screen.jsBridge.confirmClick("B");
        tap(screen.btnNext);
        waitFor("the result dialog", () -> screen.resultHolder != null);
        assertEquals("B0", answer(u, "2"));
        assertEquals("50%", screen.resultHolder.tvRightrate.getText().toString());
        assertEquals("2", screen.resultHolder.tvCridits.getText().toString());
        assertFalse(screen.resultHolder.btnGoOn.isEnabled());
        assertTrue(screen.resultHolder.btnLottery.isEnabled());

        // share: the card is drawn and captured for the share stand-in, which answers "not installed"
        Dialog result = ShadowDialog.getLatestDialog();
        tap(screen.resultHolder.btnShare);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share != result);
        tap(share.findViewById(R.id.layout_wechat));
        assertFalse(share.isShowing());

        tap(screen.resultHolder.btnLottery);
        Intent lottery = nextStarted(screen);
        assertEquals(LotteryActivity.class.getName(), lottery.getComponent().getClassName());
        assertEquals(1, lottery.getIntExtra("hasLotteryCount", 0));
        assertEquals("1001", lottery.getStringExtra("vid"));

        ExerciseRuleActivity rules = launch(ExerciseRuleActivity.class, new Intent());
        assertFalse(texts(rules.getWindow().getDecorView()).isEmpty());
    }

    @Test
    public void quizWithoutMoreQuestionsStopsAndASubmitWithoutAnswerIsRefused() {
        freshAccount("13900000803");
        Bundle extras = new Bundle();
        extras.putInt("vid", 1003);
        ExerciseOnlineActivity screen = launch(ExerciseOnlineActivity.class, new Intent().putExtras(extras));
        pageLoaded(screen.webviewExercise);
        waitFor("the only question", () -> screen.questionId == 4);
        tap(screen.btnNext);
        waitFor("the end", () -> !screen.btnNext.isEnabled());
        assertEquals("已经是最后一题了", ShadowToast.getTextOfLatestToast());

        // the button is off now: the refused answer is sent from a fresh screen
        ExerciseOnlineActivity again = launch(ExerciseOnlineActivity.class, new Intent().putExtras(extras));
        pageLoaded(again.webviewExercise);
        waitFor("the only question", () -> again.questionId == 4);
        again.jsBridge.confirmClick("E");
        tap(again.btnNext);
        waitFor("the refusal", () -> "请选择答案".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void redoingALessonQuizIsCheckedOnTheDeviceOnly() {
        Backend.Account u = freshAccount("13900000804");
        Bundle extras = new Bundle();
        extras.putString("vid", "1001");
        ReExerciseActivity2 screen = launch(ReExerciseActivity2.class, new Intent().putExtras(extras));
        pageLoaded(screen.webviewContent);
        waitFor("the questions", () -> screen.totalCount == 2);
        assertTrue(screen.tvTitlename.getText().toString().startsWith("当前练习："));
        assertEquals("/2", screen.tvMaxnum.getText().toString());
        assertTrue(js(screen.webviewContent).contains("物体保持原来运动状态不变的性质叫做？"));

        screen.jsBridge.confirmClick("b");
        assertEquals("javascript: showResult('A')", js(screen.webviewContent));
        assertEquals("啊哦~回答错了哟", screen.tvAnswerResult.getText().toString());
        screen.jsBridge.nextClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("2", screen.tvProgress.getText().toString());
        screen.jsBridge.confirmClick("c");
        shadowOf(getMainLooper()).idle();
        assertEquals("恭喜你~回答正确", screen.tvAnswerResult.getText().toString());
        screen.jsBridge.skipClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("没有题目啦，请进行下一节的学习吧", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertTrue(u.answers.isEmpty());
    }

    private static QuestionBankSActivity questionBank(String phone, int answered) {
        Backend.Account u = freshAccount(phone);
        for (int q = 1; q <= answered; q++) {
            JsonObject a = new JsonObject();
            a.addProperty("answer", q % 2 == 0 ? "D" : "A");
            a.addProperty("istrue", q == 1 ? 1 : 0);
            a.addProperty("time", System.currentTimeMillis() / 1000);
            a.addProperty("timelen", 5);
            a.addProperty("wrongs", q == 1 ? 0 : 1);
            u.answers.put(String.valueOf(q), a);
        }
        Bundle extras = new Bundle();
        extras.putInt("subject", 4);
        return launch(QuestionBankSActivity.class, new Intent().putExtras(extras));
    }

    @Test
    public void questionBankReviewShowsAnsweredQuestionsAndJumpsToTheVideo() {
        QuestionBankSActivity screen = questionBank("13900000805", 3);
        LookExerciseFragment look = (LookExerciseFragment) screen.fragments.get(0);
        pageLoaded(look.webviewContent);
        waitFor("the answered questions", () -> look.totalCount == 3);
        assertEquals("1/3", look.tvExerciseProgress.getText().toString());
        assertTrue(look.tvExerciseInfo.getText().toString().startsWith("做对1次  做错0次"));
        assertTrue(js(look.webviewContent).endsWith("','A','A')"));

        tap(look.btnNext);
        assertEquals("2/3", look.tvExerciseProgress.getText().toString());
        assertTrue(js(look.webviewContent).endsWith("','D','C')"));
        look.webBridge.reviseClick();
        shadowOf(getMainLooper()).idle();
        Intent video = nextStarted(screen);
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("1001", video.getStringExtra("vid"));
        assertEquals("101", video.getStringExtra("cid"));
        tap(look.btnNext);
        tap(look.btnNext);
        assertEquals("当前已是最后一题", ShadowToast.getTextOfLatestToast());
        assertEquals("3/3", look.tvExerciseProgress.getText().toString());
    }

    @Test
    public void questionBankRedoPagesWithoutSkippingAndShowsTheTrueAnswer() {
        QuestionBankSActivity screen = questionBank("13900000806", 5);
        tap(screen.tabButtons[1]);
        shadowOf(getMainLooper()).idle();
        DoExerciseFragment redo = (DoExerciseFragment) screen.fragments.get(1);
        redo.pageSize = 2;
        pageLoaded(redo.webviewContent);
        waitFor("the first page", () -> redo.total == 5);
        for (int k = 2; k <= 5; k++) {
            tap(redo.btnNext);
            final int shown = k;
            waitFor("question " + k, () -> (shown + "/5").contentEquals(redo.tvExerciseProgress.getText()));
            assertTrue(js(redo.webviewContent).contains(backend.items("questions").get(k - 1).get("question").getAsString()));
        }
        assertEquals(5, redo.questions.size());
        tap(redo.btnNext);
        assertEquals("当前已是最后一题", ShadowToast.getTextOfLatestToast());

        redo.jsBridge.confirmClick("A");
        shadowOf(getMainLooper()).idle();
        assertEquals("javascript: showResult('A')", js(redo.webviewContent));
        assertNotNull(redo.questions.get(4));
    }

    @Test
    public void dailyExerciseAllRightEarnsTheBonusAndTheDayIsThenDone() {
        Backend.Account u = freshAccount("13900000807");
        ExerciseOnceDayActivity screen = launch(ExerciseOnceDayActivity.class, new Intent());
        waitFor("today's stats", () -> screen.tvRank.getText().length() > 0);
        tap(screen.fmState);
        waitFor("the questions of the day", () -> screen.questions != null);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        for (int k = 0; k < 3; k++) {
            ExerciseWebFragment page = (ExerciseWebFragment) screen.fragments.get(k);
            page.jsBridge.confirmClick(page.question.getAnswer());
            tap(screen.tvChoose);
            tap(screen.tvChoose);
        }
        waitFor("the day's result", () -> screen.exerciseData != null);
        assertEquals(3 * 5 + 10 + 50, u.credits);
        assertEquals("75", screen.exerciseData.getCredits());

        ExerciseOnceDayActivity again = launch(ExerciseOnceDayActivity.class, new Intent());
        waitFor("today's stats", () -> again.tvRank.getText().length() > 0);
        assertEquals("已完成", again.tvStateDes.getText().toString());
    }

    /** Opens a filter's popup and taps its choice at the given position. */
    private static void choose(View filter, Supplier<PopupWindow> popup, int position) {
        tap(filter);
        RecyclerView rv = popup.get().getContentView().findViewById(R.id.recyclerView_courseversion);
        waitFor("the choices", () -> rv.getAdapter().getItemCount() > position);
        layout(rv);
        tap(rv.getChildAt(position));
        assertFalse(popup.get().isShowing());
    }

    @Test
    public void reviewFiltersByResultTimeAndBankNarrowTheRequestAndThePage() {
        QuestionBankSActivity screen = questionBank("13900000808", 7);
        backend.account("13900000808").answers.get("7").addProperty("time", System.currentTimeMillis() / 1000 - 5 * 86400);
        LookExerciseFragment look = (LookExerciseFragment) screen.fragments.get(0);
        pageLoaded(look.webviewContent);
        waitFor("all answered", () -> look.totalCount == 7);

        choose(look.layoutExerciseResult, () -> look.resultPopup, 2);
        assertEquals(0, look.resultFilter);
        waitFor("the wrong ones", () -> look.totalCount == 6);
        assertEquals("1/6", look.tvExerciseProgress.getText().toString());
        assertTrue(look.tvExerciseInfo.getText().toString().startsWith("做对0次  做错1次"));

        choose(look.layoutExerciseTime, () -> look.timePopup, 1);
        assertEquals("1 day", look.timeRange);
        waitFor("the wrong ones of today", () -> look.totalCount == 5);

        choose(look.layoutExerciseRange, () -> look.versionPopup, 3);
        assertTrue(texts(look.versionPopup.getContentView()).contains("欧姆定律(2)"));
        assertEquals(103, look.historyId);
        waitFor("the bank's wrong ones", () -> look.totalCount == 2);
        assertEquals("1/2", look.tvExerciseProgress.getText().toString());
        assertTrue(js(look.webviewContent).contains(backend.items("questions").get(4).get("question").getAsString()));

        choose(look.layoutExerciseResult, () -> look.resultPopup, 1);
        waitFor("no right ones there", () -> look.layoutBlank.getVisibility() == View.VISIBLE);
        tap(look.btnNext);
        assertEquals("当前已是最后一题", ShadowToast.getTextOfLatestToast());

        // the redo tab filters the same way; its answer check shows the filtered question's answer
        tap(screen.tabButtons[1]);
        shadowOf(getMainLooper()).idle();
        DoExerciseFragment redo = (DoExerciseFragment) screen.fragments.get(1);
        pageLoaded(redo.webviewContent);
        waitFor("all answered", () -> redo.total == 7);
        choose(redo.layoutExerciseTime, () -> redo.timePopup, 2);
        assertEquals("3 day", redo.timeRange);
        waitFor("the last three days", () -> redo.total == 6);
        choose(redo.layoutExerciseRange, () -> redo.historyPopup, 2);
        assertEquals(102, redo.historyId);
        waitFor("the bank's", () -> redo.total == 1);
        choose(redo.layoutExerciseResult, () -> redo.resultPopup, 2);
        assertEquals(0, redo.resultType);
        waitFor("the request", () -> redo.btnNext.isEnabled());
        assertEquals("1/1", redo.tvExerciseProgress.getText().toString());
        redo.jsBridge.confirmClick("A");
        shadowOf(getMainLooper()).idle();
        assertEquals("javascript: showResult('B')", js(redo.webviewContent));
    }

    @Test
    public void theBannerLinkOpensTheSubjectsGridAndASubjectOpensItsQuestionBank() {
        Backend.Account u = freshAccount("13900000809");
        u.answers.put("1", Backend.obj("answer", "A", "istrue", 1, "time", System.currentTimeMillis() / 1000, "timelen", 5, "wrongs", 0));
        Intent open = bannerLink("15");
        assertEquals(QuestionStoreActivity.class.getName(), open.getComponent().getClassName());

        QuestionStoreActivity store = launch(QuestionStoreActivity.class, open);
        waitFor("the subjects", () -> store.adapter.getCount() == 1);
        layout(store.gvCourseType);
        assertEquals("1", texts(store.gvCourseType).trim());
        store.gvCourseType.performItemClick(store.gvCourseType.getChildAt(0), 0, 0);
        Intent bank = nextStarted(store);
        assertEquals(QuestionBankSActivity.class.getName(), bank.getComponent().getClassName());
        assertEquals(4, bank.getIntExtra("subject", 0));
        tap(store.topbar.getTv_right());
        assertEquals(-1, nextStarted(store).getIntExtra("subject", 0));

        QuestionBankSActivity screen = launch(QuestionBankSActivity.class, bank);
        LookExerciseFragment look = (LookExerciseFragment) screen.fragments.get(0);
        assertEquals(4, look.subject);
        pageLoaded(look.webviewContent);
        waitFor("the answered question", () -> look.totalCount == 1);
    }
}
