package com.valrira.physicalsc;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrira.physicalsc.activity.ConfirmOrderActivity;
import com.valrira.physicalsc.activity.MainActivity;
import com.valrira.physicalsc.activity.ShoppingCartActivity;
import com.valrira.physicalsc.fragment.MineFragment;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrira.physicalsc.activity.MyCouponNoDisActivity;
import com.valrira.physicalsc.activity.OrderActivity;
import com.valrira.physicalsc.activity.RefundWayActivity;
import com.valrira.physicalsc.activity.RequestRefundActivity;
import com.valrira.physicalsc.fragment.OrderFragment;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.SubmitOrderBean;
import com.valrira.physicalsc.net.RetrofitClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Backend.s;

public class CartAndOrdersTest extends AppTestBase {

    /** Signs a fresh account in, opens the Mine tab and returns its fragment. */
    static MineFragment mine(String phone) {
        // an empty avatar makes Picasso throw in MineFragment (not this area): give the account one
        backend.newAccount(phone, "pw123456").avatar = backend.baseUrl() + "avatar.png";
        signIn(phone);
        MainActivity main = launch(MainActivity.class, new Intent());
        tap(main.llMine);
        waitFor("mine tab", () -> find(main) != null);
        // the profile load stores USER_DATA, which WalletActivity reads
        waitFor("profile", () -> find(main).tvUserNick.getText().toString().equals(backend.account(phone).nick));
        drain(main);
        return find(main);
    }

    private static MineFragment find(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment && f.getView() != null) {
                return (MineFragment) f;
            }
        }
        return null;
    }

    /** Starts the screen the view's click opens, as the app does. */
    /** Forgets the starts recorded so far (Robolectric records them for the whole app). */
    static void drain(Activity a) {
        while (nextStarted(a) != null) {
            continue;
        }
    }

    static <T extends Activity> T open(Class<T> type, View view, Activity from) {
        drain(from);
        tap(view);
        return started(type, from);
    }

    static <T extends Activity> T started(Class<T> type, Activity from) {
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return launch(type, next);
    }

    static View row(RecyclerView rv, int i) {
        layout(rv);
        return rv.getChildAt(i);
    }

    private static Backend.Account account(String phone) {
        return backend.account(phone);
    }

    @Test
    public void cartSelectsDeletesAndChecksOut() {
        MineFragment mine = mine("13700000001");
        Backend.Account u = account("13700000001");
        u.cartChapters.add("102");
        u.cartChapters.add("103");
        u.cartPackages.add("201");
        u.cartChapters.add("104");
        tap(mine.llShoppingCart);
        ShoppingCartActivity cart = started(ShoppingCartActivity.class, mine.getActivity());
        waitFor("cart", () -> cart.adapter.getItems().size() == 4);
        assertEquals("170超级币", cart.tvPrice.getText().toString());
        layout(cart.rvActivityShoppingcart);
        assertTrue(texts(cart.rvActivityShoppingcart).contains("初中物理全套(套餐)"));

        // all rows start selected: select-all first clears, then selects everything once
        tap(cart.relativelayoutShoppingcartSelectAll);
        assertEquals("0超级币", cart.tvPrice.getText().toString());
        tap(cart.relativelayoutShoppingcartSelectAll);
        assertEquals("170超级币", cart.tvPrice.getText().toString());

        // delete the first row (102) in edit mode
        tap(cart.relativelayoutShoppingcartSelectAll);
        tap(row(cart.rvActivityShoppingcart, 0));
        assertEquals("30超级币", cart.tvPrice.getText().toString());
        assertFalse(cart.tvDelete.isShown());
        tap(cart.topbar.getTv_right());
        tap(cart.tvDelete);
        waitFor("deleted", () -> cart.adapter.getItems().size() == 3);
        assertFalse(u.cartChapters.contains("102"));

        // check out 103 and the package; the cart reloads on return with the rest
        assertEquals("0超级币", cart.tvPrice.getText().toString());
        tap(row(cart.rvActivityShoppingcart, 0));
        tap(row(cart.rvActivityShoppingcart, 2));
        assertEquals("120超级币", cart.tvPrice.getText().toString());
        drain(cart);
        tap(cart.tvAccounts);
        waitFor("order", () -> shadowOf(cart).peekNextStartedActivity() != null);
        Intent confirm = nextStarted(cart);
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("120", s(u.orders.get(0), "amount"));
        assertEquals(s(u.orders.get(0), "id"), confirm.getStringExtra("id"));
        assertEquals("[104]", u.cartChapters.toString());
        cart.onActivityResult(1210, 1210, confirm);
        waitFor("reload", () -> cart.adapter.getItems().size() == 1);
        assertEquals("20超级币", cart.tvPrice.getText().toString());
        assertTrue(cart.adapter.selectedMap.get(0));
    }

    @Test
    public void selectAllAfterARowWasDeselectedTotalsEachRowOnce() {
        MineFragment mine = mine("13700000131");
        account("13700000131").cartChapters.add("102");
        account("13700000131").cartChapters.add("103");
        ShoppingCartActivity cart = open(ShoppingCartActivity.class, mine.llShoppingCart, mine.getActivity());
        waitFor("cart", () -> cart.adapter.getItems().size() == 2);
        tap(cart.rvActivityShoppingcart.getChildAt(0));
        assertEquals("40超级币", cart.tvPrice.getText().toString());
        tap(cart.relativelayoutShoppingcartSelectAll);
        assertEquals("70超级币", cart.tvPrice.getText().toString());
    }

    @Test
    public void aMixedOrderListsItsCourseAndItsPackage() {
        MineFragment mine = mine("13700000132");
        account("13700000132").cartChapters.add("102");
        account("13700000132").cartPackages.add("201");
        ShoppingCartActivity cart = open(ShoppingCartActivity.class, mine.llShoppingCart, mine.getActivity());
        waitFor("cart", () -> cart.adapter.getItems().size() == 2);
        drain(cart);
        tap(cart.tvAccounts);
        waitFor("order", () -> shadowOf(cart).peekNextStartedActivity() != null);
        ConfirmOrderActivity c = launch(ConfirmOrderActivity.class, nextStarted(cart));
        waitFor("order info", () -> c.orderItems.size() > 0);
        layout(c.lvConfirmorder);
        String shown = texts(c.lvConfirmorder);
        assertTrue(shown, shown.contains("力的合成与分解") && shown.contains("初中物理全套"));
    }

    static String submit(String chapters, String packages) throws Exception {
        BaseResponse<SubmitOrderBean> r = RetrofitClient.getAPIService().postSubmitOrder(chapters, packages, "").execute().body();
        assertNotNull(r.getMsg(), r.getData());
        return String.valueOf(r.getData().getId());
    }

    static ConfirmOrderActivity confirm(String id) {
        ConfirmOrderActivity c = launch(ConfirmOrderActivity.class, new Intent(app(), ConfirmOrderActivity.class).putExtra("id", id));
        waitFor("order info", () -> c.orderItems.size() > 0);
        return c;
    }

    /** Clicks the view showing the text inside the latest dialog. */
    static void clickInDialog(String text) {
        View v = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull(text, v);
        tap(v);
    }

    static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.getVisibility() == View.VISIBLE) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View f = withText(((ViewGroup) v).getChildAt(k), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    @Test
    public void confirmOrderWithCouponPaysWithCoins() throws Exception {
        mine("13700000002");
        Backend.Account u = account("13700000002");
        u.coins = 100;
        ConfirmOrderActivity c = confirm(submit("102", ""));
        assertEquals("立减10元", c.couponValueText.getText().toString());
        assertEquals("20超级币", c.tvPrice.getText().toString());
        assertEquals("100", c.coinCountText.getText().toString());

        // the coupon row lists the coupons usable for this order (not the package one, not the expired one)
        tap(c.couponLayout);
        Intent pick = nextStarted(c);
        assertEquals(1, pick.getIntExtra("inWay", 0));
        MyCouponNoDisActivity coupons = launch(MyCouponNoDisActivity.class, pick);
        RecyclerView rv = coupons.findViewById(R.id.rv_my_coupon_no_dis);
        waitFor("coupons", () -> rv.getAdapter().getItemCount() == 2);
        layout(rv);
        String shown = texts(rv);
        assertTrue(shown, shown.contains("课程兑换券") && shown.contains("10元抵扣券") && !shown.contains("套餐兑换券"));
        tap(withText(rv, "立即使用"));
        assertEquals(16, shadowOf(coupons).getResultCode());
        c.onActivityResult(16, 16, shadowOf(coupons).getResultIntent());
        assertEquals("立减10元", c.couponValueText.getText().toString());

        drain(c);
        tap(c.tvSubmitOrder);
        clickInDialog("支付");
        waitFor("paid", () -> shadowOf(c).peekNextStartedActivity() != null);
        Intent main = nextStarted(c);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("TabFragment", 0));
        assertEquals("购买成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(80, u.coins);
        assertEquals("2", s(u.orders.get(0), "status"));
        assertTrue(u.owns("102"));
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaidAndAFreeOrderCompletesOnSubmit() throws Exception {
        mine("13700000003");
        Backend.Account u = account("13700000003");
        u.coins = 10;
        ConfirmOrderActivity c = confirm(submit("103", ""));
        assertEquals("20元", c.tvPrice.getText().toString());
        tap(c.tvSubmitOrder);
        waitFor("alipay answer", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付失败"));
        JsonObject order = u.orders.get(0);
        assertEquals("1", s(order, "status"));
        assertEquals(10, u.coins);
        assertFalse(u.owns("103"));

        tap(c.wechatLayout);
        tap(c.tvSubmitOrder);
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());

        u.coins = 0;
        ConfirmOrderActivity free = confirm(submit("101", ""));
        assertEquals("0超级币", free.tvPrice.getText().toString());
        assertEquals("1", s(u.orders.get(1), "status"));
        drain(free);
        tap(free.tvSubmitOrder);
        waitFor("free order " + ShadowToast.getTextOfLatestToast(), () -> "购买成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", s(u.orders.get(1), "status"));
        assertTrue(u.owns("101"));
    }

    static OrderFragment tab(OrderActivity oa, int position) {
        oa.vpMyOrder.setCurrentItem(position);
        OrderFragment f = (OrderFragment) oa.fragments.get(position);
        waitFor("tab " + position, () -> f.getView() != null && !f.loadingDialog.isShowing());
        return f;
    }

    static View button(OrderFragment f, String orderid, int id) {
        layout(f.rvFragmentOrder);
        for (int k = 0; k < f.rvFragmentOrder.getChildCount(); k++) {
            View row = f.rvFragmentOrder.getChildAt(k);
            if (texts(row).contains("订单号:" + orderid)) {
                return row.findViewById(id);
            }
        }
        throw new AssertionError("no row for " + orderid);
    }

    static String orderid(Backend.Account u, String id) {
        for (JsonObject o : u.orders) {
            if (s(o, "id").equals(id)) {
                return s(o, "orderid");
            }
        }
        return null;
    }

    static String status(Backend.Account u, String id) {
        for (JsonObject o : u.orders) {
            if (s(o, "id").equals(id)) {
                return o.has("_deleted") ? "deleted" : s(o, "status");
            }
        }
        return null;
    }

    @Test
    public void ordersTabsCancelDeleteBuyAgainAndRefund() throws Exception {
        MineFragment mine = mine("13700000004");
        Backend.Account u = account("13700000004");
        u.coins = 200;
        String paid = submit("102", "");
        RetrofitClient.getAPIService().postPayOrder(paid, 1, "").execute();
        String unpaid = submit("103", "");
        String other = submit("104", "");
        OrderActivity oa = open(OrderActivity.class, mine.llMyOrder, mine.getActivity());
        assertEquals(0, oa.vpMyOrder.getCurrentItem());
        int[] sizes = {3, 2, 1, 0, 0};
        for (int k = 0; k < 5; k++) {
            assertEquals("tab " + k, sizes[k], tab(oa, k).adapter.getItems().size());
        }
        assertEquals("您没有取消的订单哦", ((OrderFragment) oa.fragments.get(4)).tvBlankDes.getText().toString());

        // cancel two unpaid orders; the cancelled tab shows them; buy one again, delete the other
        OrderFragment unpaidTab = tab(oa, 1);
        assertFalse(button(unpaidTab, orderid(u, unpaid), R.id.btn_refund).isShown());
        for (String id : new String[]{other, unpaid}) {
            tap(button(unpaidTab, orderid(u, id), R.id.btn_cancel_order));
            clickInDialog("确定");
            waitFor("cancelled", () -> "4".equals(status(u, id)));
        }
        OrderFragment cancelled = tab(oa, 4);
        waitFor("cancelled tab", () -> cancelled.adapter.getItems().size() == 2);
        drain(oa);
        tap(button(cancelled, orderid(u, other), R.id.btn_newlybuy));
        waitFor("buy again", () -> shadowOf(oa).peekNextStartedActivity() != null);
        assertEquals(other, nextStarted(oa).getStringExtra("id"));
        assertEquals("1", status(u, other));
        tap(button(cancelled, orderid(u, unpaid), R.id.btn_delete_order));
        clickInDialog("确定");
        waitFor("deleted", () -> "deleted".equals(status(u, unpaid)));

        // refund the paid order with a reason; the refund tab next to it reloads
        OrderFragment paidTab = tab(oa, 2);
        RequestRefundActivity refund = open(RequestRefundActivity.class, button(paidTab, orderid(u, paid), R.id.btn_refund), oa);
        tap(refund.findViewById(R.id.btn_commit));
        waitFor("empty reason", () -> "请填写退款原因".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) refund.findViewById(R.id.edit_reason)).setText("买错了");
        tap(refund.findViewById(R.id.btn_commit));
        waitFor("refund", () -> refund.isFinishing());
        assertEquals(5017, shadowOf(refund).getResultCode());
        assertEquals("3", status(u, paid));
        OrderFragment refunds = (OrderFragment) oa.fragments.get(3);
        oa.onActivityResult(5004, 5017, null);
        waitFor("refund tab", () -> refunds.adapter.getItems().size() == 1);

        // track the refund, then cancel it: the order is paid again
        RefundWayActivity way = open(RefundWayActivity.class, button(refunds, orderid(u, paid), R.id.btn_refundway), oa);
        waitFor("refund detail", () -> way.tvDesc1.getText().toString().equals("申请原因：买错了"));
        assertEquals("审核中", way.tvStatus2.getText().toString());
        oa.vpMyOrder.setCurrentItem(3);
        tap(button(refunds, orderid(u, paid), R.id.btn_cancel_refund));
        waitFor("refund cancelled", () -> "2".equals(status(u, paid)) && refunds.adapter.getItems().isEmpty());
    }
}
