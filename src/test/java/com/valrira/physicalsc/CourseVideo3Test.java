package com.valrira.physicalsc;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.PolyvBitRate;
import com.valrira.physicalsc.activity.MainActivity;
import com.valrira.physicalsc.activity.MyOndemandListActivity;
import com.valrira.physicalsc.activity.VideoFullActivity;
import com.valrira.physicalsc.fragment.HostFragment;
import com.valrira.physicalsc.service.SmallVideoService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import prefs.SpUtils;
import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The standalone full-screen player, its small window and ending screen, and bullet comments. */
public class CourseVideo3Test extends AppTestBase {

    private static VideoFullActivity play(Intent intent, final String plId) {
        final VideoFullActivity vfa = launch(VideoFullActivity.class, intent);
        waitFor("playing " + plId, () -> vfa.videoview.isPlaying() && plId.equals(vfa.videoview.getVideo().getVid()));
        return vfa;
    }

    private static Intent freeVideo(String plId) {
        return new Intent(app(), VideoFullActivity.class).putExtra("pl_id", plId).putExtra("title", "什么是惯性");
    }

    /** A finger tap on a view: down and up at one point, as its touch listener reads it. */
    private static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        View.OnTouchListener l = shadowOf(v).getOnTouchListener();
        l.onTouch(v, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        l.onTouch(v, MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** A finger tap on the video, which shows the player's controls. */
    private static void showControls(VideoFullActivity vfa) {
        vfa.videoview.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        vfa.videoview.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void aFreeTrialCourseFromTheHomeTabPlaysThenEndsOnTheReplayAndShareScreen() {
        network(ConnectivityManager.TYPE_WIFI);
        backend.newAccount("13900000531", "123456");
        signIn("13900000531");
        MainActivity main = launch(MainActivity.class, new Intent());
        final HostFragment host = homeTab(main);
        waitFor("free courses", () -> host.tasteCourseAdapter.getItemCount() == 4);
        layout(host.rvTasteCourse);
        View first = host.rvTasteCourse.getChildAt(0); // its picture is not loaded: 0 px high
        long t = SystemClock.uptimeMillis();
        host.rvTasteCourse.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, first.getLeft() + 5, first.getTop(), 0));
        host.rvTasteCourse.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, first.getLeft() + 5, first.getTop(), 0));
        Intent open = nextStarted(main);
        while (open.getComponent() == null) { // the permission request MainActivity makes first
            open = nextStarted(main);
        }
        assertEquals(VideoFullActivity.class.getName(), open.getComponent().getClassName());
        String plId = open.getStringExtra("pl_id");
        assertEquals(host.freeCourses.get(0).getPl_id(), plId);

        final VideoFullActivity vfa = play(open, plId);
        assertEquals(PolyvBitRate.ziDong.getNum(), vfa.videoview.getBitRate());
        assertEquals(View.GONE, vfa.rlAfterPlay.getVisibility());
        vfa.videoview.seekTo(vfa.videoview.getDuration()); // the end: completion follows once the seek has returned
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, vfa.rlAfterPlay.getVisibility());
        assertEquals(View.VISIBLE, vfa.ivShareAfterPlay.getVisibility());

        tap(vfa.ivShareAfterPlay);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertNotNull(share.findViewById(R.id.layout_wechat));
        share.dismiss();

        tap(vfa.ivReplay);
        waitFor("replay", () -> vfa.videoview.isPlaying());
        assertEquals(0, vfa.videoview.getCurrentPosition());
        assertEquals(View.GONE, vfa.rlAfterPlay.getVisibility());
    }

    @Test
    public void anOnDemandVideoIsLookedUpByItsVidAndPlaysWithoutSharing() {
        network(ConnectivityManager.TYPE_WIFI);
        Backend.Account a = backend.newAccount("13900000532", "123456");
        a.boughtVideos.put("1004", Backend.now() + 86400);
        signIn("13900000532");
        final MyOndemandListActivity list = launch(MyOndemandListActivity.class, new Intent(app(), MyOndemandListActivity.class));
        waitFor("on-demand list", () -> list.lvOndemand.getAdapter() != null && list.lvOndemand.getAdapter().getCount() == 1);
        list.lvOndemand.performItemClick(null, 0, 0);
        Intent open = nextStarted(list);
        assertEquals("1004", open.getStringExtra("vid"));
        assertNull(open.getStringExtra("pl_id"));

        final VideoFullActivity vfa = play(open, "pl1004");
        assertEquals("pl1004", vfa.plId);
        vfa.videoview.seekTo(vfa.videoview.getDuration());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, vfa.rlAfterPlay.getVisibility());
        assertEquals(View.GONE, vfa.ivShareAfterPlay.getVisibility());
        assertEquals(View.GONE, vfa.tvShare.getVisibility());
    }

    @Test
    public void theSmallWindowTakesOverAndATapReturnsToTheSamePoint() {
        network(ConnectivityManager.TYPE_WIFI);
        ShadowSettings.setCanDrawOverlays(true);
        final VideoFullActivity vfa = play(freeVideo("pl1001"), "pl1001");
        vfa.videoview.seekTo(90000);
        showControls(vfa);
        tap(vfa.polyvPlayerMediaController.findViewById(R.id.itv_small_window));
        assertTrue(vfa.isFinishing());
        Intent start = shadowOf(vfa).getNextStartedService();
        assertEquals(SmallVideoService.class.getName(), start.getComponent().getClassName());

        final SmallVideoService small = Robolectric.buildService(SmallVideoService.class, start).create().startCommand(0, 1).get();
        waitFor("small window playing", () -> small.videoView.isPlaying());
        assertEquals(90000, small.videoView.getCurrentPosition());
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, small.layoutParams.type);
        small.videoView.seekTo(120000);
        touch(small.floatView);
        Intent back = shadowOf(app()).getNextStartedActivity();
        assertEquals(VideoFullActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        final VideoFullActivity again = play(back, "pl1001");
        assertEquals(120000, again.videoview.getCurrentPosition());

        // a small window that plays to its end opens the ending screen, and a replay starts at 0
        final SmallVideoService ends = Robolectric.buildService(SmallVideoService.class, start).create().startCommand(0, 2).get();
        waitFor("small window playing", () -> ends.videoView.isPlaying());
        ends.videoView.seekTo(ends.videoView.getDuration());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent done = shadowOf(app()).getNextStartedActivity();
        assertTrue(done.getBooleanExtra("isComplete", false) && (done.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        final VideoFullActivity ending = launch(VideoFullActivity.class, done);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, ending.rlAfterPlay.getVisibility());
        assertFalse(ending.videoview.isPlaying());
        tap(ending.ivReplay);
        waitFor("replay", () -> ending.videoview.isPlaying());
        assertEquals(0, ending.videoview.getCurrentPosition());
    }

    @Test
    public void bulletCommentsAreSentWithColourPositionAndSizeAndCanBeHidden() {
        network(ConnectivityManager.TYPE_WIFI);
        final VideoFullActivity vfa = play(freeVideo("pl1003"), "pl1003");
        View mc = vfa.polyvPlayerMediaController;
        showControls(vfa);
        tap(mc.findViewById(R.id.icon_zoom));
        assertTrue(vfa.isFullScreen);
        FrameLayout layer = (FrameLayout) vfa.danmuFragment.getView();
        tap(mc.findViewById(R.id.iv_dmswitch));
        assertEquals(View.GONE, layer.getVisibility());
        tap(mc.findViewById(R.id.iv_dmswitch));
        assertEquals(View.VISIBLE, layer.getVisibility());

        tap(mc.findViewById(R.id.iv_danmu));
        assertEquals(View.VISIBLE, mc.findViewById(R.id.rl_center_danmu).getVisibility());
        ((EditText) mc.findViewById(R.id.et_dmedit)).setText("加速度来了");
        tap(mc.findViewById(R.id.iv_dmset));
        tap(mc.findViewById(R.id.iv_dmyellow));
        tap(mc.findViewById(R.id.tv_dmtop));
        tap(mc.findViewById(R.id.tv_dmfontl));
        tap(mc.findViewById(R.id.tv_dmsend));

        assertEquals(1, layer.getChildCount());
        TextView bullet = (TextView) layer.getChildAt(0);
        assertEquals("加速度来了", bullet.getText().toString());
        assertEquals(Color.YELLOW, bullet.getCurrentTextColor());
        assertEquals(24 * app().getResources().getDisplayMetrics().scaledDensity, bullet.getTextSize(), 0.5f);
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) bullet.getLayoutParams()).gravity);
    }

    @Test
    public void onMobileDataThePlayerWaitsForPermissionAndAFailedLookupShowsTheServerMessage() {
        network(ConnectivityManager.TYPE_MOBILE);
        SpUtils.putBoolean(app(), "CARD_NET_SWITCH", false);
        VideoFullActivity vfa = launch(VideoFullActivity.class, freeVideo("pl1005"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(vfa.videoview.isPlaying());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("当前无wifi，是否允许用流量播放"));

        SpUtils.putBoolean(app(), "CARD_NET_SWITCH", true);
        vfa = play(freeVideo("pl1005"), "pl1005");
        assertEquals(PolyvBitRate.liuChang.getNum(), vfa.videoview.getBitRate());
        assertEquals("您正在使用流量观看", ShadowToast.getTextOfLatestToast());

        network(ConnectivityManager.TYPE_WIFI);
        backend.newAccount("13900000533", "123456");
        signIn("13900000533");
        final VideoFullActivity locked = launch(VideoFullActivity.class, new Intent(app(), VideoFullActivity.class).putExtra("vid", "1002"));
        waitFor("lookup refused", () -> "请先购买该课程".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(locked.videoview.getVideo());
    }
}
