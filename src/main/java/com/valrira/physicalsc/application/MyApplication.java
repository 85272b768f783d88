package com.valrira.physicalsc.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.umeng.analytics.AnalyticsConfig;
import com.valrira.physicalsc.net.TokenStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util.ImageLoader;
import app.util.SharedPrefsUtils;

/**
 * 应用入口：保存全局实例、记录打开的页面以便退出，权限处理后初始化第三方 SDK
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private final List<Activity> activities = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    public static boolean isLoggedIn() {
        return TokenStore.getTokenStore().getToken() != null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ImageLoader.getInstance().setContext(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * 读取统计 SDK 的渠道名，保存给设备信息上报使用；视频下载用设置里选过的下载路径
     */
    public void initThirdPartySdks() {
        String channel = AnalyticsConfig.getChannel(this);
        SharedPrefsUtils.putValue(this, "CHANNEL_NAME", channel == null ? "" : channel);
        String downloadPath = (String) SharedPrefsUtils.getValue(this, "DOWNLOAD_PATH", "none");
        if (!"none".equals(downloadPath)) {
            PolyvSDKClient.getInstance().setDownloadDir(new File(downloadPath + "/physicalsc/VideoDownload"));
        }
    }

    public void exitApp() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
