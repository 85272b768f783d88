// Plain stand-in for the Polyv video SDK client (not the real SDK): it only keeps the download
// folder the app sets and reads; it loads no native library and talks to no server.
package com.easefun.polyvsdk;

import android.os.Environment;

import java.io.File;

public class PolyvSDKClient {
    private static PolyvSDKClient instance;

    private File downloadDir;

    private PolyvSDKClient() {
    }

    public static synchronized PolyvSDKClient getInstance() {
        if (instance == null) {
            instance = new PolyvSDKClient();
        }
        return instance;
    }

    /**
     * The folder set by setDownloadDir; before that, "polyvdownload" under the primary external
     * storage.
     */
    public File getDownloadDir() {
        if (downloadDir == null) {
            downloadDir = new File(Environment.getExternalStorageDirectory(), "polyvdownload");
        }
        return downloadDir;
    }

    public void setDownloadDir(File downloadDir) {
        this.downloadDir = downloadDir;
    }
}
