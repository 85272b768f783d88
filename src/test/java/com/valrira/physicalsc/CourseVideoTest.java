package com.valrira.physicalsc;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;

import com.google.gson.JsonObject;
import com.valrira.physicalsc.activity.ConfirmOrderActivity;
import com.valrira.physicalsc.activity.ExerciseOnlineActivity;
import com.valrira.physicalsc.activity.VideoDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CourseVideoTest extends AppTestBase {
    private ActivityController<VideoDetailActivity> controller;

    /** Opens a course as the course centre does (RvCourseCenterAdapter: a bundle with "cid"). */
    private VideoDetailActivity openCourse(String cid) {
        network(ConnectivityManager.TYPE_WIFI);
        Intent intent = new Intent(app(), VideoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        intent.putExtras(bundle);
        controller = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
        final VideoDetailActivity vda = controller.get();
        waitFor("course detail", () -> shown(vda).contains("集"));
        return vda;
    }

    private static String shown(VideoDetailActivity vda) {
        return texts(vda.getWindow().getDecorView());
    }

    private static Backend.Account buyer(String phone, String cid) {
        Backend.Account a = backend.newAccount(phone, "123456");
        a.bought.put(cid, Backend.now() + 86400);
        signIn(phone);
        return a;
    }

    @Test
    public void aBoughtCourseShowsItsIntroAndLessonsAndAnUnboughtOneItsPrice() {
        buyer("13900000501", "102");
        VideoDetailActivity vda = openCourse("102");
        String s = shown(vda);
        assertTrue(s, s.contains("力的合成与分解") && s.contains("平行四边形定则") && s.contains("李老师"));
        assertTrue(s, s.contains("即将播放 : 力的合成"));
        assertEquals(1, vda.vpContainer.getCurrentItem());

        backend.newAccount("13900000502", "123456");
        signIn("13900000502");
        vda = openCourse("103");
        s = shown(vda);
        assertTrue(s, s.contains("即将播放 : 预览视频"));
        assertEquals("40", vda.tvNowPrice.getText().toString());
    }

    @Test
    public void aBoughtLessonPlaysFromTheLastPositionAndReportsWhereItStopped() {
        Backend.Account a = buyer("13900000503", "102");
        JsonObject w = new JsonObject();
        w.addProperty("position", 120);
        w.addProperty("play_length", 120);
        w.addProperty("times", 1);
        w.addProperty("complete", false);
        w.addProperty("end_time", Backend.now());
        a.watched.put("1004", w);
        final VideoDetailActivity vda = openCourse("102");
        assertTrue(shown(vda).contains("即将播放 : 力的分解"));
        tap(vda.tvPlay);
        waitFor("prepared", () -> vda.videoview.isPlaying());
        assertEquals(120000, vda.videoview.getCurrentPosition());
        vda.videoview.seekTo(200000);
        vda.videoview.pause();
        controller.pause();
        waitFor("play report", () -> a.watched.get("1004").get("position").getAsInt() == 200);
    }

    @Test
    public void aFinishedLessonCountsDownToTheNextOneThatPlaysToItsEndAndIsComplete() {
        final Backend.Account a = buyer("13900000504", "101");
        final VideoDetailActivity vda = openCourse("101");
        tap(vda.tvPlay);
        waitFor("prepared", () -> vda.videoview.isPlaying());
        vda.videoview.seekTo(vda.videoview.getDuration());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(vda.tvWaiteTime.getText().toString(), vda.tvWaiteTime.getText().toString().contains("5"));
        waitFor("completion report", () -> a.watched.containsKey("1001"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(7));
        waitFor("next lesson", () -> vda.videoview.isPlaying() && "pl1002".equals(vda.videoview.getVideo().getVid()));

        // the next lesson is 12 minutes long; the seek bar dragged to its end ends it there (not again from 0)
        assertEquals(720000, vda.videoview.getDuration());
        SeekBar bar = (SeekBar) vda.findViewById(R.id.polyv_player_media_controller).findViewById(R.id.media_seekBar);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(1000);
        drag.onStopTrackingTouch(bar);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(vda.videoview.isCompletedState());
        assertEquals(720000, vda.videoview.getCurrentPosition());
        waitFor("complete", () -> a.watched.containsKey("1002") && a.watched.get("1002").get("complete").getAsBoolean());
    }

    @Test
    public void rateTheCourse() {
        final Backend.Account a = buyer("13900000505", "104");
        VideoDetailActivity vda = openCourse("104");
        tap(vda.findViewById(R.id.ll_evaluate_container));
        Dialog d = ShadowDialog.getLatestDialog();
        tap(((android.view.ViewGroup) d.findViewById(R.id.ll_evaluate_container)).getChildAt(3));
        tap(d.findViewById(R.id.tv_sure));
        waitFor("rating", () -> "评价成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Integer.valueOf(4), a.stars.get("104"));
        // reopened, the course shows the stars this user gave
        vda = openCourse("104");
        assertEquals("4.0", ((android.widget.TextView) vda.findViewById(R.id.tv_user_evaluate_num)).getText().toString());
    }

    @Test
    public void theCoursesWholeQuizAsksEachQuestionOfTheCourseToTheEnd() {
        buyer("13900001401", "101");
        VideoDetailActivity vda = openCourse("101");
        ListView lessons = vda.findViewById(R.id.lv_video);
        waitFor("quiz row", () -> lessons.getFooterViewsCount() == 1);
        // the row under the lessons (完成课堂练习)
        ListAdapter rows = lessons.getAdapter();
        tap(rows.getView(rows.getCount() - 1, null, lessons).findViewById(R.id.fl_container));
        ExerciseOnlineActivity quiz = launch(ExerciseOnlineActivity.class, nextStarted(vda));
        WebView page = quiz.webviewExercise;
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        String[] answers = {"A", "D", "B"}; // the second one wrong: the first lesson's questions end without full credits
        for (int q = 1; q <= 3; q++) {
            final int id = q;
            waitFor("question " + q, () -> quiz.questionId == id);
            assertEquals(q + "/3", quiz.tvCount.getText().toString());
            assertNull(quiz.resultHolder);
            quiz.jsBridge.confirmClick(answers[q - 1]);
            tap(quiz.btnNext);
            waitFor("answer " + q, () -> "下一题".contentEquals(quiz.btnNext.getText()));
            if (q < 3) {
                tap(quiz.btnNext);
            }
        }
        waitFor("the result", () -> quiz.resultHolder != null);
        assertFalse(quiz.resultHolder.btnGoOn.isEnabled());
    }

    @Test
    public void anEmptyCommentIsRefusedByTheScreen() {
        buyer("13900000506", "101");
        final VideoDetailActivity vda = openCourse("101");
        ((EditText) vda.findViewById(R.id.et_discuss)).setText("  ");
        tap(vda.findViewById(R.id.tv_send_comment));
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addToCartThenBuyNow() {
        final Backend.Account a = backend.newAccount("13900000507", "123456");
        signIn("13900000507");
        final VideoDetailActivity vda = openCourse("103");
        tap(vda.btnAddcart);
        waitFor("cart", () -> "前往购物车".contentEquals(vda.btnAddcart.getText()));
        assertTrue(a.cartChapters.contains("103"));
        tap(vda.flToBuyContainer);
        waitFor("order", () -> {
            Intent next = nextStarted(vda);
            return next != null && ConfirmOrderActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
