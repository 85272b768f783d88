// Plain stand-in for the Polyv SDK's download bitrate names (not the real SDK).
package com.easefun.polyvsdk;

public final class BitRateEnum {
    private BitRateEnum() {
    }

    /**
     * The names of the first dfNum download bitrates, from 流畅 upwards; dfNum 2 gives
     * {"流畅", "高清"}.
     */
    public static String[] getBitRateNameArray(int dfNum) {
        int count = Math.max(0, Math.min(dfNum, PolyvBitRate.chaoQing.getNum()));
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            names[i] = PolyvBitRate.getBitRateName(i + 1);
        }
        return names;
    }
}
