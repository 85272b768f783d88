package app.util;

import com.valrira.physicalsc.BuildConfig;

/**
 * 调试开关：调试包可在登录页切换测试服/正式服
 */
public class AppConfig {

    /**
     * 当前选的是否为测试服(只在本次运行中有效)
     */
    private static boolean testServer = false;

    /**
     * 是否调试包；调试包才显示服务器切换
     */
    public static boolean isDebugMode() {
        return BuildConfig.DEBUG;
    }

    public static boolean isTestServer() {
        return testServer;
    }

    public static void setTestServer(boolean isTestServer) {
        testServer = isTestServer;
    }
}
