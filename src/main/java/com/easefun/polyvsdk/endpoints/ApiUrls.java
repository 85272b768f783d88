/*
 * Holds the fixed request URLs the SDK uses as string constants. Those containing %s are
 * templates: the caller fills in one value, such as a video id or a query suffix, before
 * requesting. The rest are used as they stand.
 */
package com.easefun.polyvsdk.endpoints;

/**
 * SDK请求接口链接, %s为参数
 */
public class ApiUrls {
    /** 视频信息请求 */
    public static final String videoJsonUrl = "https://web.vendor.example/videojson/%s.json";
    /** v3安全接口 */
    public static final String v3SecureJsonUrl = "https://api3.vendor.example/secure/%s.json";
    /** 安全视频信息请求 */
    public static final String playerSecureJsonUrl = "https://web.vendor.example/secure/%s.json";
    /** v3安全接口 */
    public static final String v3SecureJsonAltUrl = "https://api3.vendor.example/secure/%s.json";
    /** 获取token的地址 */
    public static final String tokenUrl = "https://stream.cdn-vendor.example/service/v1/token";
    /** 获取token的备用地址 */
    public static final String backupTokenUrl = "https://stream2.cdn-vendor.example/service/v1/token";
    /** 创建子token */
    public static final String childTokenUrl = "https://stream.cdn-vendor.example/service/v2/token/create-child";
    /** 获取考试相关数据 */
    public static final String examUrl = "https://app.vendor.example/uc/exam/get?vid=%s";
    /** 保存答题结果 */
    public static final String examLogSaveUrl = "https://app.vendor.example/uc/examlog/save";
    /**
     * %s follows the path directly with no separator, so the value must bring its own leading
     * delimiter; for example '?a=1' yields .../qos?a=1.
     */
    public static final String qosUrl = "https://stats.cdn-vendor.example/qos%s";
    /**
     * Same append-at-end template as qosUrl, under the v2/view path, so the substituted value
     * again needs its own leading separator.
     */
    public static final String viewV2PrtasUrl = "https://stats.cdn-vendor.example/v2/view%s";
    /**
     * Differs from viewV2PrtasUrl only in host and takes the same kind of appended suffix.
     */
    public static final String viewV2RtasUrl = "https://report.cdn-vendor.example/v2/view%s";
    /** elog存储 */
    public static final String elogStoreUrl = "https://service.vendor.example/v2/elog/%s/store";
    /** 直播频道elog */
    public static final String liveElogUrl = "https://service.vendor.example/live/v2/channels/%s/elog";
    /** 检测PPT压缩包是否存在 */
    public static final String pptZipExistUrl = "https://service.vendor.example/v2/video/ppt/zip/exist%s";
    /** pptjson地址 */
    public static final String pptJsonUrl = "https://web.vendor.example/pptjson/%s.js";

    /** 密钥地址 */
    public static final String keyUrl = "https://stream.cdn-vendor.example/sign/%s.key";

}
