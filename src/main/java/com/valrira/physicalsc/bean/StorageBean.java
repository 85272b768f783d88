package com.valrira.physicalsc.bean;

/**
 * A storage place for downloads (SD card or internal storage), built on the device.
 */
public class StorageBean {
    public String storageName;
    public String storagePath;
    public long totalSize;
    public long avaSize;

    public String getStoragePath() {
        return storagePath;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }

    public void setStoragePath(String storagePath) {
        this.storagePath = storagePath;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setAvaSize(long avaSize) {
        this.avaSize = avaSize;
    }
}
