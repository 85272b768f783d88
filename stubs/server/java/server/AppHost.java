// The host's part for the start command (README): Android is the app's host, and Robolectric stands in
// for it here. It starts the backend replacement, launches the manifest's launcher activity, lets the
// app's own code move from screen to screen, and prints what each screen shows. Not a test of the app.
package server;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrira.physicalsc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import permission.SplashPermissions;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start(0);
        System.setProperty("physicalsc.api", backend.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // the person using the phone allows what the app asks for
        shadowOf(app).grantPermissions(SplashPermissions.splashPermissions);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

        System.out.println("== first run ==");
        Activity guide = follow(show(launcher));
        if (guide != null) {
            guide.findViewById(R.id.tv_login).performClick();
            follow(guide);
        }
        System.out.println("== second run ==");
        follow(show(launcher));
        backend.stop();
    }

    /** Shows the screen the intent names, and returns the screen it then moved on to (shown too). */
    private static Activity follow(Activity screen) throws Exception {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            settle(50);
            next = shadowOf(screen).getNextStartedActivity();
        }
        return next == null ? null : show(next);
    }

    private static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        settle(1500);
        StringBuilder out = new StringBuilder();
        texts(screen.getWindow().getDecorView(), out);
        System.out.println("-- " + type.getSimpleName() + " --\n" + out);
        return screen;
    }

    /** Lets the app's main looper run while its network answers arrive. */
    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
