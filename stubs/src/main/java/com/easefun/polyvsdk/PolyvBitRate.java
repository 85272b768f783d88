// Plain stand-in for the Polyv SDK's bitrate enum (not the real SDK): the four bitrates the app
// names, with their numbers and display names.
package com.easefun.polyvsdk;

public enum PolyvBitRate {
    ziDong(0, "自动"),
    liuChang(1, "流畅"),
    gaoQing(2, "高清"),
    chaoQing(3, "超清");

    private final int num;
    private final String name;

    PolyvBitRate(int num, String name) {
        this.num = num;
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    /** The display name of bitrate number num, or "" for an unknown number. */
    public static String getBitRateName(int num) {
        for (PolyvBitRate bitRate : values()) {
            if (bitRate.num == num) {
                return bitRate.name;
            }
        }
        return "";
    }
}
