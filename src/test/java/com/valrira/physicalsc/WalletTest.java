package com.valrira.physicalsc;

import android.content.Intent;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TextView;

import com.valrira.physicalsc.activity.OnlineRechargeActivity;
import com.valrira.physicalsc.activity.PayActivity;
import com.valrira.physicalsc.activity.RechargeHistoryActivity;
import com.valrira.physicalsc.activity.RequestCashBackActivity;
import com.valrira.physicalsc.activity.WalletActivity;
import com.valrira.physicalsc.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

import static com.valrira.physicalsc.CartAndOrdersTest.mine;
import static com.valrira.physicalsc.CartAndOrdersTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static server.Backend.s;

public class WalletTest extends AppTestBase {

    @Test
    public void walletShowsCoinsAndATopUpStaysUnpaidInTheHistory() {
        MineFragment mine = mine("13700000011");
        Backend.Account u = backend.account("13700000011");
        u.coins = 35;
        WalletActivity wallet = open(WalletActivity.class, mine.llWallet, mine.getActivity());
        waitFor("coins", () -> "35".equals(wallet.tvBalanceValue.getText().toString()));

        OnlineRechargeActivity recharge = open(OnlineRechargeActivity.class, wallet.ivOnlineRecharge, wallet);
        recharge.etRecharge.setText("50");
        assertEquals("(50超级币)", recharge.tvSupermoney.getText().toString());
        PayActivity pay = open(PayActivity.class, recharge.btnPay, recharge);
        assertEquals("¥50", pay.tvPaymoney.getText().toString());
        tap(pay.layoutAlipay);
        tap(pay.tvSurepay);
        waitFor("alipay answer", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付失败"));
        assertEquals(1, u.chargeLog.size());
        assertEquals("1", s(u.chargeLog.get(0), "status"));
        assertEquals(35, u.coins);

        // history: the week filter keeps its range on refresh
        u.chargeLog.add(0, Backend.obj("orderid", "C1", "amount", "9", "coins", "9", "price", "9", "payport", "alipay",
                "status", "2", "status_text", "已支付", "create_time", "2001-01-01 10:00:00", "desc", "充值9超级币"));
        RechargeHistoryActivity history = open(RechargeHistoryActivity.class, wallet.tvRechargeRecord, wallet);
        ListView lv = history.lvRechare;
        waitFor("history", () -> lv.getAdapter().getCount() == 2);
        history.dateType = "week";
        history.onRefresh();
        waitFor("week", () -> lv.getAdapter().getCount() == 1);
        String row = texts(lv.getAdapter().getView(0, null, lv));
        assertTrue(row, row.contains("50"));

        // the range popup: the half year keeps a top-up of 100 days ago too, today only today's
        u.chargeLog.add(0, Backend.obj("orderid", "C2", "amount", "8", "coins", "8", "price", "8", "payport", "alipay",
                "status", "2", "status_text", "已支付", "create_time", Backend.date(Backend.now() - 100 * 86400L), "desc", "充值8超级币"));
        ListView dates = history.datePopup.getContentView().findViewById(R.id.listview_date);
        tap(history.topbar.getTv_right());
        dates.performItemClick(null, 4, 4);
        waitFor("half year", () -> lv.getAdapter().getCount() == 2);
        tap(history.topbar.getTv_right());
        dates.performItemClick(null, 1, 1);
        waitFor("today", () -> lv.getAdapter().getCount() == 1);
        assertEquals("今天", history.topbar.getTv_right().getText().toString());

        // WeChat picked on one visit is not kept: the next pay screen pays by the Alipay it shows checked
        tap(pay.layoutWechatpay);
        pay = open(PayActivity.class, recharge.btnPay, recharge);
        tap(pay.tvSurepay);
        waitFor("second top-up", () -> u.chargeLog.size() == 4);
    }

    @Test
    public void withdrawNeedsTheRightSmsCode() {
        mine("13700000012");
        Backend.Account u = backend.account("13700000012");
        u.rebateJoined = true;
        u.cashBackPhone = "13700000012";
        u.alipayAccount = "pay@example.com";
        u.rebateMoney = 50;
        Intent intent = new Intent(app(), RequestCashBackActivity.class).putExtra("aliAccount", "pay@example.com")
                .putExtra("cashBalance", "50").putExtra("phonenum", "13700000012");
        RequestCashBackActivity a = launch(RequestCashBackActivity.class, intent);
        ((EditText) a.findViewById(R.id.et_cash)).setText("20");
        tap(a.findViewById(R.id.tv_send_captcha));
        waitFor("sms", () -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) a.findViewById(R.id.et_captcha)).setText("000000".equals(backend.lastSmsCode("13700000012")) ? "111111" : "000000");
        tap(a.findViewById(R.id.tv_sure_get_cash));
        TextView title = a.findViewById(R.id.tv_title);
        waitFor("refused", () -> "提现失败".equals(title.getText().toString()));
        assertEquals(0, u.rebateDrawn);

        a = launch(RequestCashBackActivity.class, intent);
        ((EditText) a.findViewById(R.id.et_cash)).setText("20");
        ((EditText) a.findViewById(R.id.et_captcha)).setText(backend.lastSmsCode("13700000012"));
        ((EditText) a.findViewById(R.id.et_cash)).setText("");
        assertFalse(a.findViewById(R.id.tv_sure_get_cash).isEnabled());
        ((EditText) a.findViewById(R.id.et_cash)).setText("20");
        tap(a.findViewById(R.id.tv_sure_get_cash));
        TextView title2 = a.findViewById(R.id.tv_title);
        waitFor("paid out", () -> "提现成功".equals(title2.getText().toString()));
        assertEquals(20, u.rebateDrawn);
    }
}
