// Plain stand-in for the Polyv SDK's storage helper (not the real SDK): it reports the device's
// primary storage and no removable SD card.
package com.easefun.polyvsdk;

import android.os.Environment;

public class PolyvDevMountInfo {
    private static PolyvDevMountInfo instance;

    public static synchronized PolyvDevMountInfo getInstance() {
        if (instance == null) {
            instance = new PolyvDevMountInfo();
        }
        return instance;
    }

    /** No removable SD card is looked for, so this is always null. */
    public String getExternalSDCardPath() {
        return null;
    }

    public long getSDCardTotalSpace() {
        return 0;
    }

    public long getSDCardAvailSpace() {
        return 0;
    }

    public String getInternalSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static long getTotalInternalMemorySize() {
        return Environment.getDataDirectory().getTotalSpace();
    }

    public static long getAvailableInternalMemorySize() {
        return Environment.getDataDirectory().getUsableSpace();
    }
}
