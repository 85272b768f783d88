package com.valrira.physicalsc;

import android.content.Intent;
import android.os.Looper;

import com.valrira.physicalsc.activity.DialogLoginOutActivity;
import com.valrira.physicalsc.activity.GetPasswordBackActivity;
import com.valrira.physicalsc.activity.LoginActivity;
import com.valrira.physicalsc.activity.OneClickLoginActivity;
import com.valrira.physicalsc.activity.PassWordSetting;
import com.valrira.physicalsc.activity.RestPasswordActivity;
import com.valrira.physicalsc.net.RefreshTokenData;
import com.valrira.physicalsc.net.TokenStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.Backend;

import static com.valrira.physicalsc.AccountsTest.assertSignedInAs;
import static com.valrira.physicalsc.AccountsTest.assertStarts;
import static com.valrira.physicalsc.AccountsTest.openLogin;
import static com.valrira.physicalsc.AccountsTest.started;
import static com.valrira.physicalsc.AccountsTest.startedInApp;
import static com.valrira.physicalsc.AccountsTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the account screens and HttpCallback rest on. */
public class AccountRulesTest extends AppTestBase {

    private static void changePassword(String from, String to) {
        PassWordSetting pw = launch(PassWordSetting.class, new Intent());
        pw.editOldpassword.setText(from);
        pw.editNewpassword.setText(to);
        pw.editSurepassword.setText(to);
        tap(pw.btnSure);
    }

    @Test
    public void expiredStaleAndCsrfFailedCallsAreRenewedAndSentAgain() {
        Backend.Account account = backend.newAccount("13900002001", "pass01");
        signIn("13900002001");

        String token = TokenStore.getTokenStore().getToken();
        backend.expireToken(token);                           // 40000: token login, then retry
        changePassword("pass01", "pass02");
        waitToast("密码修改成功");
        assertEquals("pass02", account.password);
        assertNotEquals(token, TokenStore.getTokenStore().getToken());
        assertSignedInAs(account);

        token = TokenStore.getTokenStore().getToken();
        backend.makeStale(token);                             // 40005: token refresh, then retry
        changePassword("pass02", "pass03");
        waitFor("refreshed", () -> "pass03".equals(account.password));
        assertNotEquals(token, TokenStore.getTokenStore().getToken());
        assertSignedInAs(account);

        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(null, "old-csrf"));
        changePassword("pass03", "pass04");                  // 40009: new CSRF token, then retry
        waitFor("csrf renewed", () -> "pass04".equals(account.password));
        assertEquals(backend.csrfOf(TokenStore.getTokenStore().getToken()), TokenStore.getTokenStore().getCsrfToken());
    }

    @Test
    public void endedSessionsLogOutWithTheExpiredNotice() {
        Backend.Account account = backend.newAccount("13900002002", "pass01");
        signIn("13900002002");
        backend.endSessions(account, 40003);                  // e.g. the password was reset on another phone
        changePassword("pass01", "pass02");
        Intent next = startedInApp("logout notice");
        assertStarts(DialogLoginOutActivity.class, next);
        assertFalse(next.getBooleanExtra("isOtherLogin", true));
        assertNull(TokenStore.getTokenStore().getToken());
        DialogLoginOutActivity notice = launch(DialogLoginOutActivity.class, next);
        assertTrue(texts(notice.getWindow().getDecorView()).contains("登录已过期，请重新登录"));
        notice.onBackPressed();
        assertFalse(notice.isFinishing());
        assertEquals("pass01", account.password);
    }

    @Test
    public void loginChecksTheAgreementTheFieldsAndShowsServerMessages() {
        backend.newAccount("13900002003", "pass01");
        LoginActivity login = launch(LoginActivity.class, new Intent(app(), LoginActivity.class));
        login.etPhone.setText("13900002003");
        login.etPassword.setText("pass01");
        tap(login.flLogin);
        assertEquals("请先阅读并勾选用户协议和隐私保护政策", ShadowToast.getTextOfLatestToast());
        tap(login.tvChangeLoginType);
        assertEquals(android.view.View.VISIBLE, login.llPasswordLogin.getVisibility());
        tap(login.imgQQ);
        assertEquals("请先阅读并勾选用户协议和隐私保护政策", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(nextStarted(login));

        login.cbAgreement.setChecked(true);
        login.etPhone.setText("");
        assertFalse(login.flLogin.isEnabled());
        login.etPhone.setText("13900002003");
        assertTrue(login.flLogin.isEnabled());
        login.etPassword.setText("");
        tap(login.flLogin);
        waitToast("请输入密码");
        login.etPhone.setText("13900002999");
        login.etPassword.setText("pass01");
        tap(login.flLogin);
        waitToast("账号不存在");
        assertNull(nextStarted(login));
    }

    @Test
    public void theSmsButtonCountsDownSixtySecondsAndWrongCodesAreRefused() {
        backend.newAccount("13900002004", "pass01");
        LoginActivity login = openLogin();
        tap(login.tvChangeLoginType);
        login.etSecondPhone.setText("13900002005");
        tap(login.tvSendCaptcha);
        waitToast("发送成功");
        assertFalse(login.tvSendCaptcha.isClickable());
        for (int second = 60; second > 0; second--) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(second + "秒后重新获取", login.tvSendCaptcha.getText().toString());
            assertFalse(login.tvSendCaptcha.isClickable());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("重新获取", login.tvSendCaptcha.getText().toString());
        assertTrue(login.tvSendCaptcha.isClickable());
        login.etCaptcha.setText("000000".equals(backend.lastSmsCode("13900002005")) ? "111111" : "000000");
        tap(login.flLogin);
        waitToast("注册失败，请重试！");
        assertNull(backend.account("13900002005"));

        GetPasswordBackActivity back = launch(GetPasswordBackActivity.class,
                new Intent().putExtra("account", "13900002004"));
        waitToast("发送成功");
        back.vbVerification.getEditText().setText("12345");
        assertFalse(back.tvNextStep.isEnabled());
        back.vbVerification.getEditText().setText("000000".equals(backend.lastSmsCode("13900002004")) ? "111111" : "000000");
        tap(back.tvNextStep);
        waitToast("验证码错误");
        assertNull(nextStarted(back));
        String code = backend.lastSmsCode("13900002004");
        back.vbVerification.getEditText().setText(code); // the right code pasted over the wrong one
        assertEquals(code.substring(0, 1), back.vbVerification.boxViews.get(0).getText().toString());
        tap(back.tvNextStep);
        assertStarts(RestPasswordActivity.class, started(back, "reset screen"));

        launch(GetPasswordBackActivity.class, new Intent().putExtra("account", "13900002998"));
        waitToast("该手机号未注册");
    }

    @Test
    public void newPasswordsMustMatchTheirConfirmation() {
        Backend.Account account = backend.newAccount("13900002006", "pass01");
        String code = backend.sendSms("forgot", "13900002006");
        RestPasswordActivity reset = launch(RestPasswordActivity.class,
                new Intent().putExtra("phone", "13900002006").putExtra("code", code));
        reset.etPassword.setText("pass02");
        reset.etPasswordSure.setText("pass03");
        tap(reset.tvReset);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

        signIn("13900002006");
        PassWordSetting pw = launch(PassWordSetting.class, new Intent());
        pw.editOldpassword.setText("pass01");
        pw.editNewpassword.setText("pass02");
        pw.editSurepassword.setText("pass03");
        tap(pw.btnSure);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("pass01", account.password);
    }

    @Test
    public void oneClickWithARegisteredNumberFallsBackToPasswordLogin() {
        Backend.Account account = backend.newAccount("13900002007", "pass01");
        OneClickLoginActivity oneClick = launch(OneClickLoginActivity.class, new Intent(app(), OneClickLoginActivity.class));
        oneClick.etPhone.setText("13900002007");
        tap(oneClick.tvLogin);
        Intent next = started(oneClick, "fallback");
        assertStarts(LoginActivity.class, next);
        assertEquals("13900002007", next.getStringExtra("account"));
        LoginActivity login = launch(LoginActivity.class, next);
        assertEquals("13900002007", login.etPhone.getText().toString());
        assertEquals(0, account.loginTimes);
    }
}
