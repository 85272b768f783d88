package com.valrira.physicalsc;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valrira.physicalsc.activity.AccountSafeActivity;
import com.valrira.physicalsc.activity.AddAccountActivity;
import com.valrira.physicalsc.activity.BindAccountActivity;
import com.valrira.physicalsc.activity.DialogLoginOutActivity;
import com.valrira.physicalsc.activity.EmailSettingActivity;
import com.valrira.physicalsc.activity.GetPasswordBackActivity;
import com.valrira.physicalsc.activity.LoadAssetHtmlActivity;
import com.valrira.physicalsc.activity.LoginActivity;
import com.valrira.physicalsc.activity.MainActivity;
import com.valrira.physicalsc.activity.MyCourseActivity;
import com.valrira.physicalsc.activity.OneClickLoginActivity;
import com.valrira.physicalsc.activity.PassWordSetting;
import com.valrira.physicalsc.activity.PhoneSettingActivity;
import com.valrira.physicalsc.activity.RegisterActivity;
import com.valrira.physicalsc.activity.RestPasswordActivity;
import com.valrira.physicalsc.activity.UseAgreementActivity;
import com.valrira.physicalsc.net.TokenStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs, each driven through the app's own screens against the backend replacement. */
public class AccountsTest extends AppTestBase {

    /** Waits until the activity starts another one, and returns its intent. */
    static Intent started(final Activity from, String what) {
        final AtomicReference<Intent> next = new AtomicReference<>();
        waitFor(what, () -> {
            next.compareAndSet(null, nextStarted(from));
            return next.get() != null;
        });
        return next.get();
    }

    static Intent startedInApp(String what) {
        final AtomicReference<Intent> next = new AtomicReference<>();
        waitFor(what, () -> {
            next.compareAndSet(null, shadowOf(app()).getNextStartedActivity());
            return next.get() != null;
        });
        return next.get();
    }

    static void waitToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void assertStarts(Class<?> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static LoginActivity openLogin() {
        LoginActivity login = launch(LoginActivity.class, new Intent(app(), LoginActivity.class));
        login.cbAgreement.setChecked(true);
        return login;
    }

    static void assertSignedInAs(Backend.Account account) {
        assertEquals(account, backend.accountOf(TokenStore.getTokenStore().getToken()));
    }

    @Test
    public void logInWithPhoneAndPasswordThenTheMainScreenShowsTheAccount() {
        Backend.Account account = backend.newAccount("13900001001", "abc123");
        LoginActivity login = openLogin();
        login.etPhone.setText("13900001001");
        login.etPassword.setText("abc999");
        tap(login.flLogin);
        waitToast("密码错误");
        assertNull(nextStarted(login));

        login.etPassword.setText("abc123");
        tap(login.flLogin);
        Intent next = started(login, "main screen");
        assertStarts(MainActivity.class, next);
        assertSignedInAs(account);

        final MainActivity main = launch(MainActivity.class, next);
        tap(main.llMine);
        waitFor("account shown", () -> texts(main.getWindow().getDecorView()).contains("账号：13900001001"));
        assertTrue(texts(main.getWindow().getDecorView()).contains(account.nick));
    }

    @Test
    public void logInWithAnSmsCodeRegistersANewNumber() {
        LoginActivity login = openLogin();
        tap(login.tvChangeLoginType);
        assertEquals(View.VISIBLE, login.llVerifyLogin.getVisibility());
        login.etSecondPhone.setText("13900001002");
        tap(login.tvSendCaptcha);
        waitToast("发送成功");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("60秒后重新获取", login.tvSendCaptcha.getText().toString());

        login.etCaptcha.setText(backend.lastSmsCode("13900001002"));
        tap(login.flLogin);
        assertStarts(MainActivity.class, started(login, "main screen"));
        Backend.Account created = backend.account("13900001002");
        assertNotNull(created);
        assertSignedInAs(created);
    }

    @Test
    public void forgottenPasswordIsResetBySmsAndTheNewOneLogsIn() {
        Backend.Account account = backend.newAccount("13900001003", "old111");
        LoginActivity login = openLogin();
        login.etPhone.setText("13900001003");
        tap(login.tvForgetPassword);
        Intent next = nextStarted(login);
        assertEquals("13900001003", next.getStringExtra("account"));

        GetPasswordBackActivity back = launch(GetPasswordBackActivity.class, next);
        waitToast("发送成功");
        back.vbVerification.getEditText().setText(backend.lastSmsCode("13900001003"));
        assertTrue(back.tvNextStep.isEnabled());
        tap(back.tvNextStep);
        next = started(back, "reset screen");

        RestPasswordActivity reset = launch(RestPasswordActivity.class, next);
        reset.etPassword.setText("new222");
        reset.etPasswordSure.setText("new222");
        tap(reset.tvReset);
        assertStarts(LoginActivity.class, started(reset, "login screen"));
        assertEquals("new222", account.password);

        login = openLogin();
        login.etPhone.setText("13900001003");
        login.etPassword.setText("new222");
        tap(login.flLogin);
        assertStarts(MainActivity.class, started(login, "main screen"));
        assertSignedInAs(account);
    }

    @Test
    public void oneClickLoginIsUnavailableSoANewNumberRegistersBySmsAndIsOfferedTheCoupon() {
        OneClickLoginActivity oneClick = launch(OneClickLoginActivity.class, new Intent(app(), OneClickLoginActivity.class));
        oneClick.etPhone.setText("13900001004");
        tap(oneClick.tvLogin);
        Intent next = started(oneClick, "fallback");
        assertStarts(RegisterActivity.class, next);
        assertEquals("13900001004", next.getStringExtra("account"));

        RegisterActivity register = launch(RegisterActivity.class, next);
        waitToast("发送成功");
        ((com.valrira.physicalsc.view.VerificationBoxView) register.findViewById(R.id.vb_verification))
                .getEditText().setText(backend.lastSmsCode("13900001004"));
        tap(register.findViewById(R.id.tv_register));
        next = started(register, "main screen");
        assertStarts(MainActivity.class, next);
        assertSignedInAs(backend.account("13900001004"));

        // the new user is offered the coupon, and taking it opens the exchanged courses
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE); // granted at the splash
        MainActivity main = launch(MainActivity.class, next);
        waitFor("coupon and free-course notice", () -> inShownDialog(R.id.iv_cancel) != null && inShownDialog(R.id.iv_coupon_dialog_enter) != null);
        tap(inShownDialog(R.id.iv_cancel)); // the free-course notice on top of it
        tap(inShownDialog(R.id.iv_coupon_dialog_enter));
        next = started(main, "my courses");
        assertStarts(MyCourseActivity.class, next);
        assertEquals("exchangeAllCourse", next.getStringExtra("action"));
    }

    @Test
    public void socialLoginIsNotInstalledAndAThirdPartyLoginBindsToAnOldOrANewAccount() {
        LoginActivity login = openLogin();
        tap(login.imgQQ);
        assertEquals("请先安装QQ应用", ShadowToast.getTextOfLatestToast());
        tap(login.imgWechat);
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());

        // what the login screen hands on when the server answers 40001 (not bound yet)
        Backend.Account old = backend.newAccount("13900001005", "abc123");
        BindAccountActivity bind = launch(BindAccountActivity.class, bindIntent("qq_app", "qq-openid-1005"));
        bind.haveAccountFragment.etPhone.setText("13900001005");
        bind.haveAccountFragment.etPassword.setText("abc123");
        tap(bind.haveAccountFragment.tvBindLogin);
        assertStarts(MainActivity.class, started(bind, "main screen"));
        assertEquals("qq-openid-1005", old.openidQq);
        assertSignedInAs(old);

        bind = launch(BindAccountActivity.class, bindIntent("weixin_app", "wx-openid-1006"));
        tap(bind.tlBindAccount.getTabAt(1));
        bind.noAccountFragment.etPhone.setText("13900001006");
        tap(bind.noAccountFragment.tvSendCaptcha);
        waitToast("发送成功");
        bind.noAccountFragment.etCaptcha.setText(backend.lastSmsCode("13900001006"));
        bind.noAccountFragment.etSetPassword.setText("pass66");
        tap(bind.noAccountFragment.tvRegisterBind);
        assertStarts(MainActivity.class, started(bind, "main screen"));
        Backend.Account created = backend.account("13900001006");
        assertEquals("wx-openid-1006", created.openidWeixin);
        assertEquals("pass66", created.password);
        assertSignedInAs(created);
    }

    static Intent bindIntent(String type, String openid) {
        return new Intent(app(), BindAccountActivity.class)
                .putExtra("openid", openid).putExtra("type", type).putExtra("access_token", "at-" + openid);
    }

    @Test
    public void accountSafetyChangesPasswordPhoneEmailAndCashBackAccount() {
        Backend.Account account = backend.newAccount("13900001007", "abc123");
        signIn("13900001007");

        PassWordSetting pw = launch(PassWordSetting.class, new Intent());
        pw.editOldpassword.setText("abc123");
        pw.editNewpassword.setText("xyz789");
        pw.editSurepassword.setText("xyz789");
        tap(pw.btnSure);
        waitToast("密码修改成功");
        assertEquals("xyz789", account.password);

        // settings hands the profile's phone to the safety screen
        AccountSafeActivity safe = launch(AccountSafeActivity.class, new Intent().putExtra("phoneNum", "13900001007"));
        assertEquals("139****1007", ((TextView) safe.findViewById(R.id.tv_phonenum)).getText().toString());
        click(safe, R.id.btn_bind);
        PhoneSettingActivity phone = launch(PhoneSettingActivity.class, nextStarted(safe));
        phone.editOldphonenum.setText("13900001007");
        phone.editPhonenum.setText("13900001008");
        tap(phone.btnSendsms);
        waitToast("发送成功");
        phone.editCaptcha.setText(backend.lastSmsCode("13900001008"));
        tap(phone.btnComplete);
        waitToast("修改成功");
        assertEquals("13900001008", account.phone);

        EmailSettingActivity email = launch(EmailSettingActivity.class, new Intent().putExtra("type", 0));
        email.editEmail.setText("kid@school.example");
        tap(email.btnGetemail);
        waitToast("验证邮件发送成功，请登录邮箱验证");
        assertEquals("kid@school.example", account.email);

        email = launch(EmailSettingActivity.class, new Intent().putExtra("type", 1));
        email.editPassword.setText("xyz789");
        email.editEmail.setText("new@school.example");
        tap(email.btnGetemail);
        waitFor("email changed", () -> "new@school.example".equals(account.email));

        AddAccountActivity add = launch(AddAccountActivity.class, new Intent());
        type(add, R.id.et_account, "kid@alipay.example");
        type(add, R.id.et_true_name, "小明");
        click(add, R.id.tv_bind_sure);
        waitToast("绑定成功！");
        assertEquals(5023, shadowOf(add).getResultCode());
        assertEquals("kid@alipay.example", account.alipayAccount);
    }

    @Test
    public void bindingAPhoneBindsTheNumberTheLastCodeWentTo() {
        Backend.Account account = backend.newAccount("13900001009", "abc123");
        account.phone = "";
        signIn("13900001009");
        AccountSafeActivity safe = launch(AccountSafeActivity.class, new Intent().putExtra("phoneNum", ""));
        click(safe, R.id.btn_bind);
        PhoneSettingActivity phone = launch(PhoneSettingActivity.class, nextStarted(safe));
        phone.editPhonenum.setText("13900001010");
        tap(phone.btnSendsms);
        waitToast("发送成功");
        phone.editCaptcha.setText(backend.lastSmsCode("13900001010"));
        tap(phone.btnComplete);
        waitToast("绑定成功");
        assertEquals("13900001010", account.phone);
    }

    @Test
    public void aLoginOnAnotherDeviceLogsOutToTheLoginScreen() {
        Backend.Account account = backend.newAccount("13900001011", "abc123");
        signIn("13900001011");
        backend.loginElsewhere(account);

        PassWordSetting pw = launch(PassWordSetting.class, new Intent());
        pw.editOldpassword.setText("abc123");
        pw.editNewpassword.setText("xyz789");
        pw.editSurepassword.setText("xyz789");
        tap(pw.btnSure);
        Intent next = startedInApp("logout notice");
        assertStarts(DialogLoginOutActivity.class, next);
        assertNull(TokenStore.getTokenStore().getToken());
        assertEquals("abc123", account.password);

        DialogLoginOutActivity notice = launch(DialogLoginOutActivity.class, next);
        assertTrue(texts(notice.getWindow().getDecorView()).contains("检测到您的账号在其他设备登录"));
        tap(notice.findViewById(R.id.btn_confirm));
        assertStarts(LoginActivity.class, nextStarted(notice));
    }

    @Test
    public void theUserAgreementAndTheOfflinePolicyPageOpenFromLogin() throws Exception {
        LoginActivity login = openLogin();
        tap(login.tvUserAgreement);
        UseAgreementActivity agreement = launch(UseAgreementActivity.class, nextStarted(login));
        assertTrue(texts(agreement.getWindow().getDecorView()).contains("用户协议"));

        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(login.tvPolicy);
        LoadAssetHtmlActivity page = launch(LoadAssetHtmlActivity.class, nextStarted(login));
        assertEquals("隐私保护政策", page.topbar.getTv_title().getText().toString());
        assertEquals("file:///android_asset/physics.html", shadowOf(page.webView).getLastLoadedUrl());
        assertNotNull(app().getAssets().open("physics.html"));
    }

    private static View inShownDialog(int id) {
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                .map(d -> (View) d.findViewById(id)).filter(Objects::nonNull).findFirst().orElse(null);
    }
}
