package com.easefun.polyvsdk.endpoints;

/**
 * SDK使用到的主机列表
 */
public class HostNames {
    /** 播放器主机名 */
    public static final String playerHost = "web.vendor.example";
    /** mts主机名 */
    public static final String mtsHost = "secure.cdn-vendor.example";
    /** hls主机名 */
    public static final String hlsHost = "stream.cdn-vendor.example";
    /** 全部主机 */
    public static final String[] allHosts = {playerHost, mtsHost, hlsHost};
}
