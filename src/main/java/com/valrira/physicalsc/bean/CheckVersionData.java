package com.valrira.physicalsc.bean;

/**
 * App version check result (mobile/index/subject_app_version).
 */
public class CheckVersionData {
    public AndroidBean android;

    public AndroidBean getAndroid() {
        return android;
    }

    public static class AndroidBean {
        public int versionCode;
        public String versionName;
        public String changeLog;
        public String url;

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getChangeLog() {
            return changeLog;
        }

        public String getUrl() {
            return url;
        }
    }
}
