// Plain stand-in for the Polyv SDK's download start listener (not the real SDK).
package com.easefun.polyvsdk.download.listener;

public interface IPolyvDownloaderStartListener {
    void onStart();
}
