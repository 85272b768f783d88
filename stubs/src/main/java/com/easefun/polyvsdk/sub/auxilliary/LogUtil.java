// Plain stand-in for the Polyv SDK's log helper (not the real SDK): it writes to logcat.
package com.easefun.polyvsdk.sub.auxilliary;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
