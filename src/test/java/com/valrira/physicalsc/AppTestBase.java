package com.valrira.physicalsc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrira.physicalsc.activity.MainActivity;
import com.valrira.physicalsc.fragment.HostFragment;
import com.valrira.physicalsc.net.RefreshTokenData;
import com.valrira.physicalsc.net.TokenStore;

import org.junit.Before;

import butterknife.internal.DebouncingOnClickListener;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import server.Backend;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend replacement once per test JVM, points the app at it, and offers the waits that
 * network answers (delivered on the main looper from OkHttp's threads) need.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static Backend backend;

    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty("physicalsc.api", backend.baseUrl());
        }
        // ButterKnife re-enables clicks by a runnable posted after each click; Robolectric drops
        // it when it resets the looper between tests, so clicks would stay off for later tests.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper until the condition holds, for at most 10 s; then a little longer, so
     * that the app's callback for an answer the backend already gave has arrived too.
     */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    for (int i = 0; i < 10; i++) {
                        Thread.sleep(20);
                        shadowOf(Looper.getMainLooper()).idle();
                    }
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** Signs the app in as a backend account, as a finished login leaves it. */
    protected static Backend.Account signIn(String phone) {
        Backend.Account account = backend.account(phone);
        String token = backend.login(account);
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(token, backend.csrfOf(token)));
        return account;
    }

    /** Lays a view out on a tall screen, so that lists bind their rows. */
    protected static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    /** Makes the active network Wi-Fi or mobile data (ConnectivityManager.TYPE_*). */
    protected static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The home tab of a main screen. */
    protected static HostFragment homeTab(MainActivity main) {
        HostFragment host = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            host = f instanceof HostFragment ? (HostFragment) f : host;
        }
        return host;
    }

    /** Opens the main screen and taps the home banner page of the given ad; returns what it started. */
    protected static Intent bannerLink(String adId) {
        MainActivity main = launch(MainActivity.class, new Intent());
        final HostFragment home = homeTab(main);
        waitFor("banner", () -> !home.ads.isEmpty());
        int i = 0;
        while (!adId.equals(home.ads.get(i).getId())) {
            i++;
        }
        ViewPager pager = (ViewPager) home.banner.getChildAt(0);
        pager.setCurrentItem(i, false);
        layout(home.banner);
        for (int k = 0; k < pager.getChildCount(); k++) {
            if (pager.getChildAt(k).getLeft() == pager.getScrollX()) {
                tap(pager.getChildAt(k));
            }
        }
        return nextStarted(main);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps a view as a person does: it must be shown and have a size on the screen. */
    protected static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        String name = v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId());
        assertTrue(name + " is not shown", v.isShown());
        assertTrue(name + " has no size", v.getWidth() > 0 && v.getHeight() > 0);
        v.performClick();
    }

    /** The next activity the given one started, or null. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** All the texts a screen shows, in view order. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
