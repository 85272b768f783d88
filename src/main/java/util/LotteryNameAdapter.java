package util;

import android.os.Build;

/**
 * System check for the image pickers: on Xiaomi phones the gallery is opened with
 * ACTION_GET_CONTENT instead of ACTION_OPEN_DOCUMENT / ACTION_PICK.
 */
public class LotteryNameAdapter {

    public static boolean shouldUseGetContent() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
