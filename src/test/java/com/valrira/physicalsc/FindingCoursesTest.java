package com.valrira.physicalsc;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.valrira.physicalsc.activity.AdsActivity;
import com.valrira.physicalsc.activity.ConfirmOrderActivity;
import com.valrira.physicalsc.activity.DownloadListActivity;
import com.valrira.physicalsc.activity.MyCourseActivity;
import com.valrira.physicalsc.activity.MyOndemandListActivity;
import com.valrira.physicalsc.activity.PackageDetailActivity;
import com.valrira.physicalsc.activity.PackageWebActivity;
import com.valrira.physicalsc.activity.WebDisActivity;
import com.valrira.physicalsc.net.TokenStore;
import com.valrira.physicalsc.activity.SearchActivity;
import com.valrira.physicalsc.activity.ShoppingCartActivity;
import com.valrira.physicalsc.activity.VideoDetailActivity;
import com.valrira.physicalsc.activity.VideoFullActivity;
import com.valrira.physicalsc.activity.VideoHistoryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.SharedPrefsUtils;
import prefs.SpUtils;
import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FindingCoursesTest extends AppTestBase {

    private static Intent intent(Class<?> type, String... extras) {
        Intent intent = new Intent(app(), type);
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < extras.length; i += 2) {
            bundle.putString(extras[i], extras[i + 1]);
        }
        return intent.putExtras(bundle);
    }

    private static String shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** A finger tap on the row of a RecyclerView, as the item touch listeners read it. */
    private static void tapRow(RecyclerView rv, int row) {
        View child = rv.getChildAt(row);
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void clickRow(ListView lv, int row) {
        lv.performItemClick(lv.getChildAt(row), row, lv.getItemIdAtPosition(row));
    }

    private static Backend.Account freshUser(String phone) {
        backend.newAccount(phone, "123456");
        return signIn(phone);
    }

    private static void watch(Backend.Account a, String vid, long endTime) {
        JsonObject w = Backend.obj("play_length", 60, "times", 1, "complete", false, "position", 30, "end_time", endTime);
        a.watched.put(vid, w);
    }

    @Test
    public void myCoursesListBoughtCoursesRefreshAndLeadToDownloadsAndHistory() {
        Backend.Account a = freshUser("13900000601");
        a.bought.put("102", Backend.now() + 86400);
        MyCourseActivity screen = launch(MyCourseActivity.class, new Intent());
        waitFor("my courses", () -> shown(screen).contains("力的合成与分解"));
        assertEquals(View.GONE, screen.findViewById(R.id.layout_blank).getVisibility());

        a.bought.put("103", Backend.now() + 86400);
        ((com.canyinghao.canrefresh.CanRefreshLayout) screen.findViewById(R.id.crl_refresh)).autoRefresh();
        waitFor("refreshed list", () -> ((RecyclerView) screen.findViewById(R.id.can_content_view)).getAdapter().getItemCount() == 2);

        tap(screen.findViewById(R.id.iv_history));
        assertEquals(VideoHistoryActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        tap(screen.findViewById(R.id.iv_download));
        assertEquals(DownloadListActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void myCoursesWithoutPurchasesShowTheBlankPage() {
        freshUser("13900000602");
        MyCourseActivity screen = launch(MyCourseActivity.class, new Intent());
        waitFor("blank page", () -> screen.findViewById(R.id.layout_blank).getVisibility() == View.VISIBLE);
    }

    @Test
    public void onDemandVideoOpensThePlayerOnWifiOrWhenMobileDataIsAllowed() {
        Backend.Account a = freshUser("13900000603");
        a.boughtVideos.put("1002", Backend.now() + 3 * 3600 + 30 * 60 + 30);
        MyOndemandListActivity screen = launch(MyOndemandListActivity.class, new Intent());
        waitFor("on-demand list", () -> screen.lvOndemand.getAdapter().getCount() == 1);
        assertTrue(shown(screen).contains("牛顿第一定律的应用"));
        assertTrue(shown(screen), shown(screen).contains("3小时30分钟"));

        // Robolectric's network is mobile data; the setting is off.
        clickRow(screen.lvOndemand, 0);
        assertNull(nextStarted(screen));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("当前无wifi，是否允许用流量播放"));

        SpUtils.putBoolean(app(), "CARD_NET_SWITCH", true);
        clickRow(screen.lvOndemand, 0);
        Intent player = nextStarted(screen);
        assertEquals(VideoFullActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("1002", player.getStringExtra("vid"));
        assertEquals("您正在使用流量观看", ShadowToast.getTextOfLatestToast());
        SpUtils.putBoolean(app(), "CARD_NET_SWITCH", false);

        network(ConnectivityManager.TYPE_WIFI);
        clickRow(screen.lvOndemand, 0);
        assertEquals("1002", nextStarted(screen).getStringExtra("vid"));
    }

    @Test
    public void watchHistoryIsPagedNewestFirstAndOpensTheCourse() {
        Backend.Account a = freshUser("13900000604");
        String[] vids = {"1001", "1002", "1003", "1004", "1005", "1006"};
        long t = Backend.now() - 1000;
        for (String vid : vids) {
            watch(a, vid, t++);
        }
        VideoHistoryActivity screen = launch(VideoHistoryActivity.class, new Intent());
        waitFor("history", () -> screen.videoHistories.size() == vids.length);
        assertEquals("1006", screen.videoHistories.get(0).getId());

        screen.onLoadMore();
        waitFor("end of history", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(vids.length, screen.videoHistories.size());

        tapRow(screen.rvVideoHistory, 0);
        Intent detail = nextStarted(screen);
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1006", detail.getStringExtra("vid"));
        assertEquals(Backend.s(backend.byId("videos", "1006"), "cid"), detail.getStringExtra("cid"));
    }

    @Test
    public void emptyWatchHistoryShowsTheBlankView() {
        freshUser("13900000605");
        VideoHistoryActivity screen = launch(VideoHistoryActivity.class, new Intent());
        waitFor("blank", () -> screen.flNoRecord.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theHomeBannersClassNameLinkOpensTheSearchScreen() {
        freshUser("13900000614");
        java.util.List<JsonObject> ads = backend.items("ads");
        int searchAd = 0;
        while (!Backend.s(ads.get(searchAd), "linkurl").contains("SearchActivity")) {
            searchAd++;
        }
        Intent next = bannerLink(Backend.s(ads.get(searchAd), "id"));
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
    }

    private SearchActivity search(SearchActivity screen, String query) {
        screen.editCourse.setText(query);
        screen.editCourse.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return screen;
    }

    @Test
    public void searchShowsHotWordsFindsCoursesAndVideosAndKeepsHistory() {
        freshUser("13900000606");
        SharedPrefsUtils.removeKey(app(), "HISTORY_SEARCH");
        SearchActivity screen = launch(SearchActivity.class, new Intent());
        waitFor("hot words", () -> screen.hotKeywords.size() == 3);
        assertTrue(shown(screen).contains("欧姆定律"));
        assertEquals(View.GONE, screen.layoutHistory.getVisibility());

        search(screen, "惯性");
        waitFor("results", () -> !screen.chapterResults.isEmpty());
        assertEquals("牛顿第一定律", screen.chapterResults.get(0).getTitle());
        assertEquals(2, screen.videoResults.size());
        assertEquals(View.VISIBLE, screen.layoutVideo.getVisibility());
        clickRow(screen.listviewChapter, 0);
        assertEquals("101", nextStarted(screen).getStringExtra("cid"));
        clickRow(screen.listviewVideo, 0);
        Intent video = nextStarted(screen);
        assertEquals("101", video.getStringExtra("cid"));
        assertEquals("1001", video.getStringExtra("vid"));
        assertEquals("惯性", SharedPrefsUtils.getValue(app(), "HISTORY_SEARCH", ""));
    }

    @Test
    public void aHotWordTappedOverResultsReplacesThem() {
        freshUser("13900001303");
        SearchActivity screen = launch(SearchActivity.class, new Intent());
        waitFor("hot words", () -> screen.hotKeywords.size() == 3);
        search(screen, "折射");
        waitFor("results", () -> !screen.chapterResults.isEmpty());
        screen.gridSearchHot.performItemClick(screen.gridSearchHot.getChildAt(1), 1, 1);
        waitFor("new results", () -> screen.chapterResults.get(screen.chapterResults.size() - 1).getTitle().equals("欧姆定律"));
        assertEquals(1, screen.chapterResults.size());
        assertFalse(shown(screen).contains("光的折射"));
    }

    @Test
    public void searchRefusesAnEmptyQueryAndSuggestsCoursesWhenNothingMatches() {
        freshUser("13900000607");
        SearchActivity screen = launch(SearchActivity.class, new Intent());
        waitFor("hot words", () -> screen.hotKeywords.size() == 3);
        search(screen, "");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.layoutUnsearch.getVisibility());

        search(screen, "量子纠缠");
        waitFor("suggestions", () -> !screen.suggestResults.isEmpty());
        assertEquals(View.VISIBLE, screen.layoutBlank.getVisibility());
        screen.rvSuggest.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.rvSuggest.layout(0, 0, 480, 800);
        tapRow(screen.rvSuggest, 0);
        String cid = nextStarted(screen).getStringExtra("cid");
        assertEquals(screen.suggestResults.get(0).getTitle(), Backend.s(backend.byId("chapters", cid), "title"));
    }

    @Test
    public void searchHistoryKeepsWholeWordsInOrderOnceAndCanBeDeleted() {
        freshUser("13900000608");
        SharedPrefsUtils.removeKey(app(), "HISTORY_SEARCH");
        SearchActivity screen = launch(SearchActivity.class, new Intent());
        waitFor("hot words", () -> screen.hotKeywords.size() == 3);
        for (String q : new String[]{"惯性定律", "惯性", "折射", "惯性"}) {
            ShadowToast.reset();
            search(screen, q);
            waitFor("history saved", () -> SharedPrefsUtils.getValue(app(), "HISTORY_SEARCH", "").toString().endsWith(q)
                    || SharedPrefsUtils.getValue(app(), "HISTORY_SEARCH", "").toString().contains(q + ","));
        }
        assertEquals("惯性定律,惯性,折射", SharedPrefsUtils.getValue(app(), "HISTORY_SEARCH", ""));

        SearchActivity again = launch(SearchActivity.class, new Intent());
        waitFor("history shown", () -> again.historyItems.size() == 3);
        assertEquals(View.VISIBLE, again.layoutHistory.getVisibility());
        assertEquals("折射", again.historyItems.get(2).getTitle());
        tap(again.iconDelete);
        assertEquals(View.GONE, again.layoutHistory.getVisibility());
        assertEquals("", SharedPrefsUtils.getValue(app(), "HISTORY_SEARCH", ""));
    }

    @Test
    public void packageDetailShowsPriceAndCoursesAddsToCartAndBuys() {
        Backend.Account a = freshUser("13900000609");
        PackageDetailActivity screen = launch(PackageDetailActivity.class, intent(PackageDetailActivity.class, "sid", "201"));
        waitFor("package", () -> screen.courses.size() == 3);
        assertEquals("80", screen.tvNowPrice.getText().toString());
        assertEquals("120", screen.tvOldPrice.getText().toString());
        assertTrue(shown(screen).contains("初中物理全套"));

        tap(screen.btnAddcart);
        waitFor("added", () -> a.cartPackages.contains("201"));
        waitFor("button", () -> "前往购物车".equals(screen.btnAddcart.getText().toString()));
        assertEquals("套餐已成功加入购物车", ShadowToast.getTextOfLatestToast());
        tap(screen.btnAddcart);
        assertEquals(ShoppingCartActivity.class.getName(), nextStarted(screen).getComponent().getClassName());

        screen.gvCourses.performItemClick(null, 1, 0);
        assertEquals("103", nextStarted(screen).getStringExtra("cid"));

        tap(screen.btnBuy);
        Intent[] started = new Intent[1];
        waitFor("order", () -> (started[0] = nextStarted(screen)) != null);
        Intent confirm = started[0];
        assertEquals(1, a.orders.size());
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(Backend.s(a.orders.get(0), "id"), confirm.getStringExtra("id"));

        tap(screen.topbar.getTv_right());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void adsScreenShowsTheServersAdsAndOpensTheTappedOne() {
        freshUser("13900000610");
        AdsActivity screen = launch(AdsActivity.class, new Intent());
        waitFor("ads", () -> shown(screen).contains("春季活动"));
        int row = -1;
        for (int i = 0; i < screen.dataList.size(); i++) {
            assertTrue(screen.dataList.get(i).getLinkurl(), screen.dataList.get(i).getLinkurl().startsWith("https://"));
            if ("春季活动".equals(screen.dataList.get(i).getTitle())) {
                row = i;
            }
        }
        tapRow(screen.rvAds, row);
        Intent web = nextStarted(screen);
        assertEquals("https://activity.learning.example/spring", web.getStringExtra("jump_url"));
        assertFalse(screen.isFinishing());
    }

    /** Runs a JS bridge call as the WebView does: on a thread of its own, not the UI thread. */
    private static void fromPage(Runnable call) {
        Thread t = new Thread(call);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }


    @Test
    public void webPageGetsTheTokenAndOrdersAndPaysThroughTheBridge() {
        Backend.Account a = freshUser("13900000611");
        String token = TokenStore.getTokenStore().getToken();
        WebDisActivity page = launch(WebDisActivity.class, intent(WebDisActivity.class, "jump_url", "https://m.studyapp.example/camp"));
        assertEquals("https://m.studyapp.example/camp?token=" + token + "&&apptoken=" + token, shadowOf(page.webView).getLastLoadedUrl());
        WebDisActivity other = launch(WebDisActivity.class, intent(WebDisActivity.class, "jump_url", "https://activity.learning.example/spring"));
        assertEquals("https://activity.learning.example/spring", shadowOf(other.webView).getLastLoadedUrl());

        fromPage(() -> page.jsBridge.goBuy("201"));
        Intent[] started = new Intent[1];
        waitFor("order from the page", () -> (started[0] = nextStarted(page)) != null);
        assertEquals(ConfirmOrderActivity.class.getName(), started[0].getComponent().getClassName());
        String orderId = started[0].getStringExtra("id");
        assertEquals(Backend.s(a.orders.get(0), "id"), orderId);

        fromPage(() -> page.jsBridge.toPayOrder(orderId, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());
        fromPage(() -> page.jsBridge.toPayOrder(orderId, 1));
        waitFor("alipay answer", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付失败"));
        assertEquals("1", Backend.s(a.orders.get(0), "status"));

        fromPage(() -> page.jsBridge.toShowServiceDialog(1));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(page.serviceDialog.isShowing());
        assertTrue(texts(page.serviceDialog.getWindow().getDecorView()).contains("微信号：13000000000"));
    }

    @Test
    public void webPageLinksFollowTheUrlRulesAndVideoLinksOpenThePlayer() {
        freshUser("13900000612");
        WebDisActivity page = launch(WebDisActivity.class, intent(WebDisActivity.class, "jump_url", "https://m.studyapp.example/a"));
        android.webkit.WebViewClient client = shadowOf(page.webView).getWebViewClient();
        network(ConnectivityManager.TYPE_MOBILE);
        assertTrue(client.shouldOverrideUrlLoading(page.webView, "studyapp://course/101"));
        assertFalse(client.shouldOverrideUrlLoading(page.webView, "https://m.studyapp.example/b"));
        assertTrue(client.shouldOverrideUrlLoading(page.webView, "https://elsewhere.example/"));
        network(ConnectivityManager.TYPE_WIFI);
        assertFalse(client.shouldOverrideUrlLoading(page.webView, "https://elsewhere.example/"));

        client.onPageStarted(page.webView, "https://m.studyapp.example/play?pl_id=pl1001", null);
        Intent player = nextStarted(page);
        assertEquals(VideoFullActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("pl1001", player.getStringExtra("pl_id"));
        assertTrue(page.isFinishing());
        network(ConnectivityManager.TYPE_MOBILE);
    }

    @Test
    public void packagePageOrdersAndShowsCustomerServiceThroughItsBridge() {
        Backend.Account a = freshUser("13900000613");
        PackageWebActivity page = launch(PackageWebActivity.class, intent(PackageWebActivity.class, "jump_url", "https://m.studyapp.example/package/201"));
        assertEquals("https://m.studyapp.example/package/201", shadowOf(page.webView).getLastLoadedUrl());
        fromPage(() -> page.jsBridge.goBuy("201"));
        Intent[] started = new Intent[1];
        waitFor("order from the page", () -> (started[0] = nextStarted(page)) != null);
        assertEquals(Backend.s(a.orders.get(0), "id"), started[0].getStringExtra("id"));

        fromPage(() -> page.jsBridge.showCustomServiceDialog(""));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(page.serviceDialog.isShowing());
        fromPage(() -> page.jsBridge.goToCourseDetail("102"));
        assertEquals("102", nextStarted(page).getStringExtra("cid"));
    }
}
