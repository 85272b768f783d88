package com.valrira.physicalsc;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrira.physicalsc.activity.CashBackActivity;
import com.valrira.physicalsc.activity.CashBackListActivity;
import com.valrira.physicalsc.activity.ConfirmOrderActivity;
import com.valrira.physicalsc.activity.LotteryActivity;
import com.valrira.physicalsc.activity.MyCouponNoDisActivity;
import com.valrira.physicalsc.activity.MyCourseActivity;
import com.valrira.physicalsc.activity.UseCouponActivity;
import com.valrira.physicalsc.activity.UselessCouponActivity;
import com.valrira.physicalsc.activity.WebDisActivity;
import com.valrira.physicalsc.fragment.MineFragment;
import com.valrira.physicalsc.fragment.MyCouponFragment;
import com.valrira.physicalsc.view.TopBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;

import server.Backend;

import static com.valrira.physicalsc.CartAndOrdersTest.confirm;
import static com.valrira.physicalsc.CartAndOrdersTest.drain;
import static com.valrira.physicalsc.CartAndOrdersTest.mine;
import static com.valrira.physicalsc.CartAndOrdersTest.open;
import static com.valrira.physicalsc.CartAndOrdersTest.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Backend.s;

public class CouponsAndLotteryTest extends AppTestBase {

    @After
    public void shadowAnimations() {
        ShadowView.setUseRealViewAnimations(false);
    }

    /** The row of the list that shows the text. */
    static View rowWith(RecyclerView rv, String text) {
        layout(rv);
        for (int k = 0; k < rv.getChildCount(); k++) {
            if (texts(rv.getChildAt(k)).contains(text)) {
                return rv.getChildAt(k);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(rv));
    }

    static JsonObject ticket(Backend.Account u, String name) {
        for (JsonObject t : u.tickets) {
            if (s(t, "name").equals(name)) {
                return t;
            }
        }
        return null;
    }

    static MyCouponFragment tab(UseCouponActivity a, int k, int rows) {
        a.vpUseCoupon.setCurrentItem(k);
        MyCouponFragment f = (MyCouponFragment) a.fragments.get(k);
        waitFor("tab " + k, () -> f.useCouponAdapter != null && f.useCouponAdapter.getItemCount() == rows);
        return f;
    }

    @Test
    public void couponsListWhatTheyApplyToAndExpiredOnesAreCleared() {
        MineFragment mine = mine("13700000021");
        Backend.Account u = backend.account("13700000021");
        tap(mine.rlMyCoupon);
        MyCouponNoDisActivity coupons = CartAndOrdersTest.started(MyCouponNoDisActivity.class, mine.getActivity());
        RecyclerView rv = coupons.findViewById(R.id.rv_my_coupon_no_dis);
        waitFor("coupons", () -> rv.getAdapter().getItemCount() == 3);
        String shown = texts(rv);
        assertTrue(shown, shown.contains("课程兑换券") && shown.contains("套餐兑换券") && shown.contains("10元抵扣券"));
        assertFalse(shown, shown.contains("5元抵扣券"));
        assertEquals("立即兑换", ((TextView) rowWith(rv, "课程兑换券").findViewById(R.id.btn_rvitem_use)).getText().toString());

        // the reduction coupon fits every priced course and both packages; the exchange coupon its own courses
        UseCouponActivity use = open(UseCouponActivity.class, rowWith(rv, "10元抵扣券").findViewById(R.id.btn_rvitem_use), coupons);
        assertEquals(s(ticket(u, "10元抵扣券"), "ut_id"), use.getIntent().getStringExtra("ticket_id"));
        layout(tab(use, 0, 3).rvMyCoupon);
        assertFalse(texts(((MyCouponFragment) use.fragments.get(0)).rvMyCoupon).contains("牛顿第一定律"));
        layout(tab(use, 1, 2).rvMyCoupon);
        assertTrue(texts(((MyCouponFragment) use.fragments.get(1)).rvMyCoupon).contains("初中物理全套"));
        UseCouponActivity use2 = open(UseCouponActivity.class, rowWith(rv, "课程兑换券").findViewById(R.id.btn_rvitem_use), coupons);
        MyCouponFragment courses = tab(use2, 0, 2);
        layout(courses.rvMyCoupon);
        shown = texts(courses.rvMyCoupon);
        assertTrue(shown, shown.contains("力的合成与分解") && shown.contains("光的折射"));

        // expired coupons, then clear them all
        TopBar bar = coupons.findViewById(R.id.topbar_my_coupon_no_dis);
        UselessCouponActivity useless = open(UselessCouponActivity.class, bar.getTv_right(), coupons);
        waitFor("expired", () -> useless.adapter.getItemCount() == 1);
        layout(useless.rvMyCoupon);
        shown = texts(useless.rvMyCoupon);
        assertTrue(shown, shown.contains("5元抵扣券") && shown.contains("已过期"));
        tap(useless.topBar.getTv_right());
        waitFor("cleared", () -> useless.adapter.getItemCount() == 0);
        assertTrue(ticket(u, "5元抵扣券").has("cleared"));
        tap(useless.topBar.getTv_right());
        assertEquals("已经没有优惠券可以清理！", ShadowToast.getTextOfLatestToast());
        UselessCouponActivity again = launch(UselessCouponActivity.class, new Intent(app(), UselessCouponActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, again.adapter.getItemCount());
    }

    @Test
    public void anExchangeCouponPaysForTheOrderWithTheCouponClicked() throws Exception {
        mine("13700000022");
        Backend.Account u = backend.account("13700000022");
        ConfirmOrderActivity c = confirm(submit("102", "201"));
        tap(c.couponLayout);
        MyCouponNoDisActivity coupons = launch(MyCouponNoDisActivity.class, nextStarted(c));
        RecyclerView rv = coupons.findViewById(R.id.rv_my_coupon_no_dis);
        waitFor("coupons", () -> rv.getAdapter().getItemCount() == 3);

        // open the dialog for the course coupon and cancel it, then exchange the package coupon
        tap(rowWith(rv, "课程兑换券").findViewById(R.id.btn_rvitem_use));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tv_exchange_course_cancel));
        assertFalse(dialog.isShowing());
        tap(rowWith(rv, "套餐兑换券").findViewById(R.id.btn_rvitem_use));
        assertTrue(dialog.isShowing());
        drain(coupons);
        tap(dialog.findViewById(R.id.tv_exchange_course_sure));
        waitFor("exchanged", () -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MyCourseActivity.class.getName(), nextStarted(coupons).getComponent().getClassName());
        assertTrue(ticket(u, "套餐兑换券").get("used").getAsBoolean());
        assertFalse(ticket(u, "课程兑换券").get("used").getAsBoolean());
        assertEquals("2", s(u.orders.get(0), "status"));
        assertTrue(u.owns("102"));
    }

    @Test
    public void choosingNoCouponPaysTheFullPrice() throws Exception {
        mine("13700000023");
        Backend.Account u = backend.account("13700000023");
        u.coins = 100;
        ConfirmOrderActivity c = confirm(submit("102", ""));
        assertEquals("20超级币", c.tvPrice.getText().toString());
        c.onActivityResult(16, 16, new Intent().putExtra("checkedId", "").putExtra("value", "0"));
        assertEquals("暂不使用优惠券", c.couponValueText.getText().toString());
        assertEquals("30超级币", c.tvPrice.getText().toString());
        tap(c.tvSubmitOrder);
        CartAndOrdersTest.clickInDialog("支付");
        waitFor("paid", () -> "2".equals(s(u.orders.get(0), "status")));
        assertEquals(70, u.coins);
        assertFalse(ticket(u, "10元抵扣券").get("used").getAsBoolean());
    }

    static LotteryActivity lottery(String vid) {
        Intent intent = new Intent(app(), LotteryActivity.class).putExtra("hasLotteryCount", 1).putExtra("vid", vid);
        return launch(LotteryActivity.class, intent);
    }

    @Test
    public void lotteryShowsWinnersAndDrawsOnceAfterTheQuiz() {
        Backend.Account winner = backend.newAccount("13700000024", "pw123456"); // with no avatar of its own
        winner.lotteries.put("1001", Backend.obj("id", 2, "name", "5积分", "time", "2001-01-01 10:00:00"));
        Backend.Account u = backend.newAccount("13700000025", "pw123456");
        signIn("13700000025");

        // the quiz of video 1001 is not done yet: the server's message is shown
        LotteryActivity early = lottery("1001");
        waitFor("winners", () -> early.wheelType == 2 && early.nameAdapter.getCount() >= 1);
        assertTrue(texts(early.ListViewLotteryname).contains(winner.nick));
        tap(early.imageStart);
        waitFor("refused", () -> "完成本节练习后才能抽奖".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(u.lotteries.isEmpty());

        u.answers.put("1", Backend.obj("istrue", 1, "answer", "A", "time", Backend.now(), "timelen", 5));
        u.answers.put("2", Backend.obj("istrue", 0, "answer", "B", "time", Backend.now(), "timelen", 5));
        int credits = u.credits;
        ShadowView.setUseRealViewAnimations(true);
        LotteryActivity a = lottery("1001");
        waitFor("wheel", () -> a.wheelType == 2);
        tap(a.imageStart);
        waitFor("drawn", () -> u.lotteries.containsKey("1001"));
        JsonObject prize = u.lotteries.get("1001");
        // Robolectric draws no frames: step the wheel's animation as each frame would, so it runs and ends
        waitFor("result dialog", () -> {
            Animation spin = a.imagePan.getAnimation();
            if (spin != null) {
                if (!spin.isInitialized()) {
                    spin.initialize(48, 48, 1080, 1080);
                    spin.setListenerHandler(new Handler(Looper.getMainLooper()));
                }
                spin.getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return a.resultdDialog != null;
        });
        TextView result = a.resultdDialog.findViewById(R.id.tv_result);
        if ("谢谢参与".equals(s(prize, "name"))) {
            assertEquals("差一点点哦~下次继续", result.getText().toString());
        } else {
            assertEquals("恭喜你抽中了", result.getText().toString());
            assertEquals(s(prize, "name"), ((TextView) a.resultdDialog.findViewById(R.id.tv_prize)).getText().toString());
        }
        assertEquals(credits + (s(prize, "name").equals("10积分") ? 10 : s(prize, "name").equals("5积分") ? 5 : 0), u.credits);

        // the one chance is used up, so a second tap sends no request
        tap(a.imageStart);
        assertEquals("您的抽奖资格已用完", ShadowToast.getTextOfLatestToast());
        tap(a.resultdDialog.findViewById(R.id.btn_ok));
        assertEquals(25, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void cashBackSummaryJoinsWithSmsCodeAndListsRecordsToTheEnd() {
        MineFragment mine = mine("13700000026");
        Backend.Account u = backend.account("13700000026");
        u.rebateMoney = 60;
        u.rebateDrawn = 15;
        u.inviteNum = 4;
        for (int k = 1; k <= 12; k++) {
            u.rebateLog.add(Backend.obj("create_time", "2001-01-" + (10 + k) + " 10:00:00", "desc", "邀请奖励" + k,
                    "money", "+5", "status", 1, "type", "0"));
        }
        WebDisActivity web = open(WebDisActivity.class, mine.rlPromotionCashback, mine.getActivity());
        CashBackActivity cash = open(CashBackActivity.class, web.topbar.getTv_right(), web);
        waitFor("summary", () -> "45".equals(cash.tvCashBalance.getText().toString()));
        assertEquals("60", cash.tvTotalCash.getText().toString());
        assertEquals("4", cash.tvInviteNum.getText().toString());
        assertEquals("15", cash.tvAlreadyGetCash.getText().toString());
        assertEquals("", cash.phoneNum);

        // join the plan: a wrong code gets the server's message, the right one stores the phone
        cash.etPhone.setText("13700000026");
        tap(cash.tvSendCaptcha);
        waitFor("sms", () -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        String code = backend.lastSmsCode("13700000026");
        cash.etVerificationCode.setText("000000".equals(code) ? "111111" : "000000");
        tap(cash.tvGetQualification);
        waitFor("wrong code", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(u.rebateJoined);
        cash.etVerificationCode.setText(code);
        tap(cash.tvGetQualification);
        waitFor("joined", () -> "13700000026".equals(cash.phoneNum));
        assertTrue(u.rebateJoined);
        assertFalse(cash.tvGetQualification.isShown());

        // the record list pages by 10, newest first, and says when there is no more
        CashBackListActivity list = open(CashBackListActivity.class, cash.tvCheckCashDetail, cash);
        waitFor("records", () -> list.adapter.getItemCount() == 10);
        layout(list.rvCashBackList);
        String first = texts(list.rvCashBackList.getChildAt(0));
        assertTrue(first, first.contains("邀请奖励12") && first.contains("已入账"));
        list.onLoadMore();
        waitFor("page 2", () -> list.adapter.getItemCount() == 12);
        list.onLoadMore();
        waitFor("end", () -> list.tvNoMore.getVisibility() == View.VISIBLE);
        assertEquals(12, list.adapter.getItemCount());
    }
}
