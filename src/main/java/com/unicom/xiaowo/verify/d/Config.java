/*
 * Process-wide static holder for values shared between precheck steps. PrecheckManager writes
 * unikey and authKey, and HeaderBuilder reads clientId and authKey. Fields start as empty strings,
 * so readers get "" rather than null before any setter runs.
 */
package com.unicom.xiaowo.verify.d;

/**
 * 配置
 */
public final class Config {

  /**
   * unikey and appToken have setters but no getters in this class, so they are read through the
   * public fields.
   */
  public static String unikey;

  public static String clientId;

  public static String clientSecret;

  public static String appToken;

  public static String authKey;

  static {
    unikey = "";
    clientId = "";
    clientSecret = "";
    appToken = "";
    authKey = "";
  }

  public static String getAuthKey() {
    return authKey;
  }

  public static void setUnikey(String unikey) {
    Config.unikey = unikey;
  }

  public static void setClientId(String clientId) {
    Config.clientId = clientId;
  }

  public static void setClientSecret(String clientSecret) {
    Config.clientSecret = clientSecret;
  }

  public static void setAppToken(String appToken) {
    Config.appToken = appToken;
  }

  public static void setAuthKey(String authKey) {
    Config.authKey = authKey;
  }

  public static String getClientId() {
    return clientId;
  }

  public static String getClientSecret() {
    return clientSecret;
  }
}
