package com.valrira.physicalsc;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.google.gson.JsonObject;
import com.valrira.physicalsc.activity.DiscussDetailActivity;
import com.valrira.physicalsc.activity.DownloadListActivity;
import com.valrira.physicalsc.activity.VideoDetailActivity;
import com.valrira.physicalsc.activity.VideoFullActivity;
import com.valrira.physicalsc.bean.VideoCommentBeanNew;
import com.valrira.physicalsc.view.CustomExpandableLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import download.VideoDownloadManager;
import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Lesson comments, their replies, downloads and the player controls of the course screen. */
@Config(qualifiers = "w360dp-h2000dp")
public class CourseVideo2Test extends AppTestBase {

    private ActivityController<VideoDetailActivity> controller;

    /** Opens a course as the course centre does, with wifi on. */
    private VideoDetailActivity openCourse(String cid) {
        network(ConnectivityManager.TYPE_WIFI);
        Intent intent = new Intent(app(), VideoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        intent.putExtras(bundle);
        controller = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
        final VideoDetailActivity vda = controller.get();
        waitFor("course detail", () -> texts(vda.getWindow().getDecorView()).contains("集"));
        return vda;
    }

    private static Backend.Account buyer(String phone, String cid) {
        Backend.Account a = backend.newAccount(phone, "123456");
        a.bought.put(cid, Backend.now() + 86400);
        signIn(phone);
        return a;
    }

    private static JsonObject lastComment(String uid, boolean reply) {
        JsonObject found = null;
        for (JsonObject c : reply ? backend.replies : backend.comments) {
            if (uid.equals(c.get("uid").getAsString())) {
                found = c;
            }
        }
        return found;
    }

    /** Waits as waitFor does, letting the clock run so that layout passes happen. */
    private static void afterLayout(String what, java.util.concurrent.Callable<Boolean> condition) {
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.call();
        });
    }

    /** The row a list shows with this text. */
    private static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            if (!(list instanceof ListView && i < ((ListView) list).getHeaderViewsCount() - ((ListView) list).getFirstVisiblePosition())
                    && texts(v).contains(text)) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void postLikeAndReplyToALessonComment() {
        final Backend.Account a = buyer("13900000521", "104");
        final VideoDetailActivity vda = openCourse("104");
        final ListView list = (ListView) vda.findViewById(R.id.can_content_view);
        ((EditText) vda.findViewById(R.id.et_discuss)).setText("光路可逆真奇妙");
        tap(vda.findViewById(R.id.tv_send_comment));
        waitFor("comment shown", () -> row(list, "光路可逆真奇妙") != null);
        JsonObject c = lastComment(String.valueOf(a.id), false);
        assertEquals("1006", c.get("vid").getAsString());
        assertEquals("光路可逆真奇妙", c.get("content").getAsString());

        tap(row(list, "光路可逆真奇妙").findViewById(R.id.itv_like));
        waitFor("liked", () -> a.likedComments.contains("c" + c.get("id").getAsString()));
        waitFor("like count", () -> texts(row(list, "光路可逆真奇妙")).contains("\n1\n"));

        tap(row(list, "光路可逆真奇妙").findViewById(R.id.ll_container));
        Intent next = nextStarted(vda);
        assertEquals(DiscussDetailActivity.class.getName(), next.getComponent().getClassName());
        final DiscussDetailActivity dda = launch(DiscussDetailActivity.class, next);
        waitFor("comment header", () -> "光路可逆真奇妙".equals(dda.headerViewHolder.tvContent.getText().toString()));
        dda.etDiscuss.setText("入射角等于反射角吗");
        tap(dda.tvSendComment);
        waitFor("reply shown", () -> dda.replyList.size() == 1);
        JsonObject r = lastComment(String.valueOf(a.id), true);
        assertEquals(c.get("id").getAsString(), r.get("vcid").getAsString());
        assertEquals("入射角等于反射角吗", r.get("content").getAsString());
        assertTrue(texts(dda.lvNormalDiscuss).contains("入射角等于反射角吗"));
    }

    @Test
    public void commentsComeHotFirstThenInPagesAndOnlyBuyersMayLikeOrWrite() {
        Backend.Account writer = backend.newAccount("13900000522", "123456");
        for (int i = 1; i <= 25; i++) {
            backend.comments.add(Backend.obj("id", String.valueOf(backend.nextId()), "uid", String.valueOf(writer.id),
                    "vid", "1005", "content", "电阻第" + i + "问", "isdel", "0", "create_time", String.valueOf(Backend.now())));
        }
        writer.likedComments.add("c" + backend.comments.get(backend.comments.size() - 25).get("id").getAsString());
        backend.newAccount("13900000523", "123456");
        signIn("13900000523");
        final VideoDetailActivity vda = openCourse("103");
        final ListView list = (ListView) vda.findViewById(R.id.can_content_view);
        waitFor("first page", () -> list.getAdapter().getCount() - list.getHeaderViewsCount() == 20);
        final ListView hot = (ListView) vda.findViewById(R.id.lv_hot_discuss);
        afterLayout("hot comments laid out", () -> hot.getChildCount() == 3);
        assertTrue(texts(hot.getChildAt(0)).contains("电阻第1问"));
        assertTrue(texts(vda.tlTab).contains("讨论(25)"));
        assertEquals("电阻第25问", ((VideoCommentBeanNew.DataBean) list.getAdapter()
                .getItem(list.getHeaderViewsCount())).getContent());

        vda.onLoadMore();
        waitFor("second page", () -> list.getAdapter().getCount() - list.getHeaderViewsCount() == 25);
        vda.onLoadMore();
        final long end = System.currentTimeMillis() + 500;
        waitFor("past the end", () -> System.currentTimeMillis() > end);
        assertEquals(25, list.getAdapter().getCount() - list.getHeaderViewsCount());
        vda.onRefresh();
        waitFor("first page again", () -> list.getAdapter().getCount() - list.getHeaderViewsCount() == 20);

        assertEquals(View.GONE, vda.findViewById(R.id.layout_input).getVisibility());
        tap(hot.getChildAt(0).findViewById(R.id.itv_like));
        assertEquals("您尚未购买此课程，不能进行点赞", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadALessonThenPlayItOfflineAndDeleteIt() {
        buyer("13900000524", "102");
        shadowOf(app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        final VideoDetailActivity vda = openCourse("102");
        final ListView lessons = (ListView) vda.findViewById(R.id.lv_video);
        afterLayout("lessons laid out", () -> lessons.getChildCount() > 0);
        tap(lessons.getChildAt(0).findViewById(R.id.fl_download));
        waitFor("bitrate choice", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.list_bitrate) != null);
        ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_bitrate);
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        assertEquals("下载任务已经增加到队列", ShadowToast.getTextOfLatestToast());
        final VideoDownloadManager store = new download.VideoDownloadManager(app());
        waitFor("downloaded", () -> store.isDownloaded("pl1003"));

        final DownloadListActivity list = launch(DownloadListActivity.class, new Intent(app(), DownloadListActivity.class));
        assertTrue(texts(list.rvDownload), texts(list.rvDownload).contains("力的合成"));
        View finished = row(list.rvDownload, "力的合成");
        assertTrue(texts(finished), texts(finished).contains("时长：11:00") && texts(finished).contains("大小：21.12 MB"));
        tap(finished.findViewById(R.id.btn_play));
        Intent play = nextStarted(list);
        assertEquals("pl1003", play.getStringExtra("pl_id"));
        assertTrue(play.getBooleanExtra("isFromLocal", false));
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        final VideoFullActivity player = launch(VideoFullActivity.class, play);
        final PolyvVideoView video = (PolyvVideoView) player.findViewById(R.id.videoview);
        waitFor("offline play", () -> video.isPlaying() && video.isLocalPlay());

        tap(finished.findViewById(R.id.icon_delete));
        assertFalse(store.isDownloaded("pl1003"));
        afterLayout("row gone", () -> !texts(list.rvDownload).contains("力的合成"));
    }

    @Test
    public void downloadAllIsForBuyersAndATapPausesARunningDownload() {
        shadowOf(app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        backend.newAccount("13900000525", "123456");
        signIn("13900000525");
        VideoDetailActivity vda = openCourse("102");
        tap(vda.findViewById(R.id.iv_download_all));
        assertEquals("您尚未购买此课程，暂不能进行下载", ShadowToast.getTextOfLatestToast());

        buyer("13900000526", "101");
        vda = openCourse("101");
        final VideoDownloadManager store = new download.VideoDownloadManager(app());
        tap(vda.findViewById(R.id.iv_download_all));
        waitFor("all downloaded", () -> store.isDownloaded("pl1001") && store.isDownloaded("pl1002"));
        assertEquals(2, store.getDownloadedList().size());
        assertEquals(0, store.getDownloadingList().size());

        buyer("13900000527", "104");
        vda = openCourse("104");
        final ListView lessons = (ListView) vda.findViewById(R.id.lv_video);
        afterLayout("lessons laid out", () -> lessons.getChildCount() > 0);
        tap(lessons.getChildAt(0).findViewById(R.id.fl_download));
        waitFor("bitrate choice", () -> ShadowDialog.getLatestDialog().findViewById(R.id.list_bitrate) != null);
        ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_bitrate);
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        // tap() idles first, and the stand-in download would finish there: click while it runs
        lessons.getChildAt(0).findViewById(R.id.fl_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(store.isDownloaded("pl1006"));
        assertEquals(50, store.getDownloadInfo("pl1006").getPercent());

        DownloadListActivity list = launch(DownloadListActivity.class, new Intent(app(), DownloadListActivity.class));
        assertTrue(texts(list.rvDownload), texts(list.rvDownload).contains("光的折射规律"));
    }

    private static void touch(View v, int action, float x, float y) {
        v.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void playerControlsSeekLikeZoomAndChangeSpeedAndBitrate() {
        final Backend.Account a = buyer("13900000528", "102");
        final VideoDetailActivity vda = openCourse("102");
        tap(vda.tvPlay);
        waitFor("prepared", () -> vda.videoview.isPlaying());
        View mc = vda.findViewById(R.id.polyv_player_media_controller);
        assertEquals("11:00", ((TextView) mc.findViewById(R.id.tv_timetotal)).getText().toString()); // 力的合成: 660 s

        // a swipe to the right moves on 5 s per step
        touch(vda.videoview, MotionEvent.ACTION_DOWN, 100, 100);
        touch(vda.videoview, MotionEvent.ACTION_MOVE, 200, 100);
        touch(vda.videoview, MotionEvent.ACTION_MOVE, 250, 100);
        touch(vda.videoview, MotionEvent.ACTION_UP, 250, 100);
        assertEquals(10000, vda.videoview.getCurrentPosition());

        // dragging the seek bar to its middle seeks to half the duration
        SeekBar bar = (SeekBar) mc.findViewById(R.id.media_seekBar);
        SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
        l.onStartTrackingTouch(bar);
        bar.setProgress(500);
        l.onStopTrackingTouch(bar);
        assertEquals(330000, vda.videoview.getCurrentPosition());

        // a tap on the video shows the controls; the like, speed and bitrate are in full screen's bars
        touch(vda.videoview, MotionEvent.ACTION_DOWN, 100, 100);
        touch(vda.videoview, MotionEvent.ACTION_UP, 100, 100);
        tap(mc.findViewById(R.id.icon_zoom));
        assertTrue(vda.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || vda.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, vda.findViewById(R.id.layout_video).getLayoutParams().height);

        tap(mc.findViewById(R.id.ll_liked_container));
        waitFor("video liked", () -> a.likedVideos.contains("1003"));
        assertEquals("1", ((TextView) mc.findViewById(R.id.tv_liked_num)).getText().toString());
        tap(mc.findViewById(R.id.ll_liked_container));
        assertEquals("您已经为本视频点过赞了，去为您喜欢的其他视频点赞吧", ShadowToast.getTextOfLatestToast());

        tap(mc.findViewById(R.id.tv_speed));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_speed_1_5));
        assertEquals("1.5X", ((TextView) mc.findViewById(R.id.tv_speed)).getText().toString());

        touch(vda.videoview, MotionEvent.ACTION_DOWN, 100, 100);
        touch(vda.videoview, MotionEvent.ACTION_UP, 100, 100);
        tap(mc.findViewById(R.id.tv_select_bitrate));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_hd));
        assertEquals(PolyvBitRate.gaoQing.getNum(), vda.videoview.getBitRate());
        // the player prepares again at the new bitrate: the label shows it, and it goes on where it was
        TextView bitrate = (TextView) mc.findViewById(R.id.tv_select_bitrate);
        waitFor("prepared at 高清", () -> vda.videoview.isPlaying() && "高清".contentEquals(bitrate.getText()));
        assertEquals(330000, vda.videoview.getCurrentPosition());
    }

    @Test
    public void theEpisodeStripPicksWhoseCommentsShowWhileReportsStayWithThePlayingLesson() {
        final Backend.Account a = buyer("13900000529", "102");
        final VideoDetailActivity vda = openCourse("102");
        tap(vda.tvPlay);
        waitFor("prepared", () -> vda.videoview.isPlaying() && "pl1003".equals(vda.videoview.getVideo().getVid()));
        final RecyclerView strip = (RecyclerView) vda.findViewById(R.id.rv_video_index);
        afterLayout("strip laid out", () -> strip.getChildCount() == 2);
        tap(strip.getChildAt(1).findViewById(R.id.tv_video_index));
        ((EditText) vda.findViewById(R.id.et_discuss)).setText("分力怎么求");
        tap(vda.findViewById(R.id.tv_send_comment));
        waitFor("comment stored", () -> lastComment(String.valueOf(a.id), false) != null);
        assertEquals("1004", lastComment(String.valueOf(a.id), false).get("vid").getAsString());

        vda.videoview.seekTo(30000);
        vda.videoview.pause();
        controller.pause();
        waitFor("play report", () -> a.watched.containsKey("1003"));
        assertFalse(a.watched.containsKey("1004"));
    }

    @Test
    public void switchingLessonReportsWhereTheLessonLeftStopped() {
        final Backend.Account a = buyer("13900001302", "102");
        final VideoDetailActivity vda = openCourse("102");
        tap(vda.tvPlay);
        waitFor("prepared", () -> vda.videoview.isPlaying());
        vda.videoview.seekTo(200000);
        final ListView lessons = (ListView) vda.findViewById(R.id.lv_video);
        afterLayout("lessons laid out", () -> row(lessons, "力的分解") != null);
        tap(((CustomExpandableLayout) row(lessons, "力的分解").findViewById(R.id.customExpandableLayout)).getItemLayoutView());
        waitFor("play report", () -> a.watched.containsKey("1003"));
        assertEquals(200, a.watched.get("1003").get("position").getAsInt());
    }
}
