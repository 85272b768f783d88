package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;

/**
 * 应用与设备信息
 */
public class AppUtils {

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 本应用的 versionCode，取不到时为 0
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 本应用的 versionName，取不到时为 ""
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 设备标识(ANDROID_ID)，取不到时为 ""
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * 反馈中附带的设备信息：机型、系统版本、应用版本
     */
    public static String getDeviceInfo(Context context) {
        return "设备型号:" + Build.MANUFACTURER + " " + Build.MODEL
                + "\n系统版本:Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"
                + "\n应用版本:" + getVersionName(context) + " (" + getVersionCode(context) + ")";
    }

    /**
     * 当前是否在用移动网络(非 Wi-Fi 的连接)
     */
    public static boolean isMobileNetwork(Context context) {
        int type = NetworkUtils.getNetworkType(context);
        return type != -1 && type != ConnectivityManager.TYPE_WIFI;
    }
}
