package com.valrira.physicalsc;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.valrira.physicalsc.activity.MainActivity;
import com.valrira.physicalsc.activity.MyCourseActivity;
import com.valrira.physicalsc.activity.OneClickLoginActivity;
import com.valrira.physicalsc.activity.OrderActivity;
import com.valrira.physicalsc.activity.ShoppingCartActivity;
import com.valrira.physicalsc.activity.VideoDetailActivity;
import com.valrira.physicalsc.activity.WalletActivity;
import com.valrira.physicalsc.activity.WebDisActivity;
import com.valrira.physicalsc.fragment.HostFragment;
import com.valrira.physicalsc.fragment.MineFragment;
import com.valrira.physicalsc.fragment.MyCourseFragment;
import com.valrira.physicalsc.fragment.OrbitFragment;
import com.valrira.physicalsc.service.UpDataService;

import org.junit.Test;

import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.SpUtils;
import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTabsTest extends AppTestBase {

    private static <F extends Fragment> F tab(MainActivity main, View tab, Class<F> type) {
        tap(tab);
        waitFor(type.getSimpleName(), () -> find(main, type) != null);
        return find(main, type);
    }

    private static <F extends Fragment> F find(MainActivity main, Class<F> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static View row(RecyclerView rv, int i) {
        layout(rv);
        return rv.getChildAt(i);
    }

    /** A finger tap on row i, as OnRecyclerItemClickListener reads it. */
    private static void tap(RecyclerView rv, int i) {
        View child = row(rv, i);
        float x = child.getLeft() + 5, y = child.getTop() + 5;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void homeTabShowsBannerFreeAndHotCoursesAndTheGiveawayClaimsTheFreeCourse() {
        Backend.Account u = backend.newAccount("13900000201", "pw123456");
        signIn("13900000201");
        MainActivity main = launch(MainActivity.class, new Intent());
        HostFragment host = find(main, HostFragment.class);
        waitFor("home data", () -> host.hotCourseAdapter.getCount() == 2 && host.zeroPriceDialog != null);
        assertEquals(backend.list("ads").size(), host.ads.size());
        assertEquals(4, host.tasteCourseAdapter.getItemCount());
        assertEquals("牛顿第一定律", host.hotCourses.get(0).getTitle());

        host.mlvHotCourse.performItemClick(null, 1, 1);
        Intent next = nextStarted(main);
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("cid"));

        // first run: the 0-yuan dialog popped by itself; claiming places and pays a 0-price order
        assertTrue(host.zeroPriceDialog.isShowing());
        assertEquals("您有1个免费课程可领取", host.tvFreeCourseNum.getText().toString());
        tap(row(host.freeCourseRecycler, 0).findViewById(R.id.btn_item_zero_price_course));
        waitFor("claimed", () -> host.haveBuyCount == 1);
        assertTrue(u.owns("101"));
        assertEquals("您有0个免费课程可领取", host.tvFreeCourseNum.getText().toString());
        assertEquals(View.VISIBLE, host.tvMyZeroPriceCourse.getVisibility());

        // a claimed course now opens the user's courses
        tap(row(host.freeCourseRecycler, 0).findViewById(R.id.btn_item_zero_price_course));
        assertEquals(MyCourseActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void courseCentreFiltersByVersionAndGradeAndKeepsTheCartCount() {
        Backend.Account u = backend.newAccount("13900000202", "pw123456");
        u.cartChapters.add("104");
        signIn("13900000202");
        MainActivity main = launch(MainActivity.class, new Intent());
        MyCourseFragment centre = tab(main, main.llMyCourse, MyCourseFragment.class);
        waitFor("course list", () -> centre.llContainer.getChildCount() == 3 && centre.fabShopcar.getCount() == 1);
        RecyclerView list = (RecyclerView) centre.llContainer.getChildAt(2);
        assertEquals(6, list.getAdapter().getItemCount()); // two packages, four courses
        assertEquals("[全部, 人教版, 北师大版]", centre.versionNames.toString());

        tap(centre.cbVersion);
        assertTrue(centre.versionPopup.isShowing());
        tap(centre.versionRecycler, 1);
        assertTrue(centre.gradePopup.isShowing());
        tap(centre.gradeRecycler, 1);
        waitFor("filtered list", () -> centre.llContainer.getChildCount() == 3
                && ((RecyclerView) centre.llContainer.getChildAt(2)).getAdapter().getItemCount() == 1);
        assertEquals(1, centre.versionId);
        assertEquals(9, centre.gradeId);
        assertEquals("欧姆定律", centre.courseBeans.get(0).getTitle());

        // add the one course shown, then remove it again
        TextView cartButton = row((RecyclerView) centre.llContainer.getChildAt(2), 0).findViewById(R.id.tv_add_shoppingcar);
        tap(cartButton);
        waitFor("added", () -> u.cartChapters.contains("103"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the fly-to-cart animation
        assertEquals(2, centre.fabShopcar.getCount());
        assertTrue(cartButton.getText().toString().contains("移除购物车"));
        tap(cartButton);
        waitFor("removed", () -> !u.cartChapters.contains("103"));
        assertTrue(cartButton.getText().toString().contains("添加购物车"));
        assertEquals(1, centre.fabShopcar.getCount());

        tap(centre.fabShopcar);
        Intent next = nextStarted(main);
        assertEquals(ShoppingCartActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("shopping_num", -1));
    }

    @Test
    public void courseCentreSendsGuestsToTheLoginScreenAndAGradeNeedsAVersion() {
        MainActivity main = launch(MainActivity.class, new Intent());
        MyCourseFragment centre = tab(main, main.llMyCourse, MyCourseFragment.class);
        waitFor("course list", () -> centre.llContainer.getChildCount() == 3);
        tap(centre.cbGrade);
        assertEquals("请先选择教材版本", ShadowToast.getTextOfLatestToast());
        assertFalse(centre.cbGrade.isChecked());
        tap(centre.fabShopcar);
        assertEquals(OneClickLoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void theTabsStillSwitchAfterTheScreenIsTurned() {
        ActivityController<MainActivity> turned = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        HostFragment host = find(turned.get(), HostFragment.class);
        waitFor("home data", () -> host.hotCourseAdapter.getCount() == 2 && host.zeroPriceDialog != null);
        MainActivity main = turned.recreate().get();
        tab(main, main.llMyCourse, MyCourseFragment.class);
    }

    @Test
    public void newsTabPagesRefreshesAndOpensAnArticle() {
        synchronized (backend) {
            JsonArray news = backend.seed.getAsJsonArray("news");
            for (int n = news.size() + 1; n <= 13; n++) {
                news.add(Backend.obj("id", String.valueOf(n), "title", "资讯" + n, "description", "",
                        "image", "https://img.learning.example/n.jpg", "link", "https://activity.learning.example/news/" + n, "create_time", "2023-01-01 00:00:" + (10 + n)));
            }
        }
        MainActivity main = launch(MainActivity.class, new Intent());
        OrbitFragment orbit = tab(main, main.llOrbit, OrbitFragment.class);
        waitFor("page 1", () -> orbit.adapter.getItemCount() == 10);
        assertEquals("光学作图技巧", orbit.dataList.get(0).getTitle()); // newest first

        orbit.onLoadMore();
        waitFor("page 2", () -> orbit.adapter.getItemCount() == 13);
        assertEquals(2, orbit.currentPage);
        orbit.currentPage = 10; // paging stops after ten pages
        orbit.onLoadMore();
        assertEquals("已无更多", ShadowToast.getTextOfLatestToast());

        orbit.crlRefresh.autoRefresh();
        waitFor("refreshed", () -> orbit.adapter.getItemCount() == 10);
        assertEquals(1, orbit.currentPage);

        tap(orbit.rvInfoCenter, 0);
        Intent next = nextStarted(main);
        assertEquals(WebDisActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://activity.learning.example/news/3", next.getStringExtra("jump_url"));
    }

    @Test
    public void mineTabShowsTheProfileAndUnreadDotAndItsRowsOpenTheirScreens() {
        Backend.Account u = backend.newAccount("13900000203", "pw123456");
        u.nick = "小刚";
        signIn("13900000203");
        MainActivity main = launch(MainActivity.class, new Intent());
        MineFragment mine = tab(main, main.llMine, MineFragment.class);
        waitFor("profile", () -> mine.tvUserNick.getText().toString().equals("小刚"));
        assertEquals("账号：13900000203", mine.tvAccount.getText().toString());
        assertEquals(View.VISIBLE, main.viewRead.getVisibility()); // the welcome message is unread

        tap(mine.llWallet);
        assertEquals(WalletActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tap(mine.llMyOrder);
        assertEquals(OrderActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tap(mine.rlMyCourse);
        assertEquals(MyCourseActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tap(mine.rlPromotionCashback);
        assertEquals(WebDisActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals(View.GONE, mine.rlPromotionCashbackRead.getVisibility());
        assertTrue(SpUtils.getBoolean(main, "MINE_CASHBACK_READ"));

        u.messages.clear();
        mine.onVisibilityChange(true);
        waitFor("dot hidden", () -> main.viewRead.getVisibility() == View.GONE);
    }

    private static AlertDialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains("版本更新")) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    @Test
    public void aNewerServerVersionIsOfferedInTheUpdateDialog() {
        backend.seed.getAsJsonObject("app_version").addProperty("versionCode", BuildConfig.VERSION_CODE + 1); // a newer release on the server
        MainActivity main = launch(MainActivity.class, new Intent());
        waitFor("update dialog", () -> updateDialog() != null);
        AlertDialog dialog = updateDialog();
        String shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains("修复已知问题"));
        tap(dialog.findViewById(R.id.btn_confirm));
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(UpDataService.class.getName(), service.getComponent().getClassName());
        assertTrue(service.getStringExtra("apkUrl").endsWith(".apk"));
        assertEquals("1.0.6", service.getStringExtra("versionName"));
        assertFalse(dialog.isShowing());
        backend.seed.getAsJsonObject("app_version").addProperty("versionCode", BuildConfig.VERSION_CODE + 0);
    }

    @Test
    public void thePhonePermissionIsAskedAgainOnlyAfter48Hours() {
        SpUtils.putLong(app(), "READ_PHONE_STATE", System.currentTimeMillis() - 47L * 3600 * 1000);
        MainActivity main = launch(MainActivity.class, new Intent());
        assertNull(shadowOf(main).getLastRequestedPermission());

        SpUtils.putLong(app(), "READ_PHONE_STATE", System.currentTimeMillis() - 49L * 3600 * 1000);
        main = launch(MainActivity.class, new Intent());
        assertEquals("android.permission.READ_PHONE_STATE", shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // a denial (the rationale would show) stores the time, so the next start does not ask
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.READ_PHONE_STATE", true);
        long before = System.currentTimeMillis();
        main.onRequestPermissionsResult(2, new String[]{"android.permission.READ_PHONE_STATE"}, new int[]{-1});
        assertTrue(SpUtils.getLong(main, "READ_PHONE_STATE") >= before);
        assertNull(shadowOf(launch(MainActivity.class, new Intent())).getLastRequestedPermission());
    }
}
