package com.valrira.physicalsc;

import android.content.Intent;

import com.valrira.physicalsc.activity.GuideActivity;
import com.valrira.physicalsc.activity.LoginActivity;
import com.valrira.physicalsc.activity.MainActivity;
import com.valrira.physicalsc.activity.SplashActivity;
import com.valrira.physicalsc.net.TokenStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import permission.SplashPermissions;
import prefs.SpUtils;
import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void firstRunShowsTheGuideAndTheSecondGoesStraightToTheMainScreen() {
        shadowOf(app()).grantPermissions(SplashPermissions.splashPermissions);
        Intent next = nextStarted(launch(SplashActivity.class, null));
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = launch(GuideActivity.class, next);
        tap(guide.tvLogin);
        assertEquals(LoginActivity.class.getName(), nextStarted(guide).getComponent().getClassName());

        next = nextStarted(launch(SplashActivity.class, null));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SplashActivity", next.getStringExtra("from"));
    }

    @Test
    public void aRestartWhileSignedInStaysSignedIn() {
        shadowOf(app()).grantPermissions(SplashPermissions.splashPermissions);
        SpUtils.putBoolean(app(), "IS_NOT_FIRST_RUN", true);
        Backend.Account account = signIn(backend.newAccount("13900001301", "123456").phone);
        Intent next = AccountsTest.started(launch(SplashActivity.class, null), "main screen");
        assertEquals(0, next.getIntExtra("loginCode", -1));
        final MainActivity main = launch(MainActivity.class, next);
        tap(main.llMine);
        waitFor("account shown", () -> texts(main.getWindow().getDecorView()).contains("账号：13900001301"));
        assertEquals(account, backend.accountOf(TokenStore.getTokenStore().getToken()));
    }

    @Test
    public void withoutThePermissionsTheSplashWaits() {
        SplashActivity splash = launch(SplashActivity.class, null);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(splash).getAction());
        splash.onRequestPermissionsResult(SplashPermissions.splashRequestCode, SplashPermissions.splashPermissions, new int[]{0, 0, 0, -1});
        assertNull(nextStarted(splash));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = launch(MainActivity.class, new Intent());
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.lastBackPressTime -= 2001;
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
