/*
 * Builds the precheck request headers. These are fixed client fields, the package name and
 * signature, an Authorization value and a sign header. Authorization is a JSON description of the
 * device, URL-encoded and then encrypted with Config's auth key. sign is a hash over the other
 * header values in a fixed order. Any exception stops construction silently, so the caller can get
 * a partly filled map, for example one without Authorization or sign.
 */
package com.unicom.xiaowo.verify.d;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.unicom.xiaowo.verify.a.KeyProvider;
import com.unicom.xiaowo.verify.sms.DualSimPlatform;

import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONObject;

public final class HeaderBuilder {

  public static HashMap<String, String> buildHeaders(Context context) {
    HashMap<String, String> headers = new HashMap<String, String>();
    try {
      String pkgName = context.getPackageName();
      // A null package name or signature is stored as "", so these headers never hold null.
      String pkgSign = StringUtil.getAesSign(context, context.getPackageName());
      headers.put("client_id", Config.getClientId());
      headers.put("client_type", "30100");
      headers.put("version", "2.0.0AM00B0801");
      headers.put("packname", (pkgName == null) ? "" : pkgName);
      headers.put("packsign", (pkgSign == null) ? "" : pkgSign);
      headers.put("encrypt", "AES");
      JSONObject obj = new JSONObject();
      obj.put("brand", Build.BRAND);
      obj.put("model", Build.MODEL);
      obj.put("system", Build.VERSION.RELEASE);
      obj.put("networktype", StringUtil.getNetworkType(context));
      obj.put("onlinetype", StringUtil.getDataTrafficState(context));
      obj.put("timeStamp", System.currentTimeMillis() + "");
      String imsi1 = DualSimPlatform.getInstance().getIMSI(0);
      String imsi2 = DualSimPlatform.getInstance().getIMSI(1);
      // Combining the IMSIs: both valid gives "imsi1,imsi2". Only imsi1 valid matches neither
      // branch and keeps imsi1. Only imsi2 valid gives imsi2, and neither valid gives "".
      String operatorType = imsi1;
      if (StringUtil.isValidImsi(imsi1) && StringUtil.isValidImsi(imsi2)) {
        operatorType = imsi1 + "," + imsi2;
      } else if (!StringUtil.isValidImsi(imsi1)) {
        operatorType = StringUtil.isValidImsi(imsi2) ? imsi2 : "";
      }
      obj.put("operatorType", operatorType);
      String localIp = StringUtil.getDeviceIp(context);
      obj.put("pIp", localIp);
      String imei1 = DualSimPlatform.getInstance().getIMEI(0);
      String imei2 = DualSimPlatform.getInstance().getIMEI(1);
      // The IMEIs are merged by emptiness alone, with no validity check. Both present gives "a,b";
      // otherwise the non-empty one is used, or "" if both are empty.
      String imei = "";
      if (!TextUtils.isEmpty(imei1) && !TextUtils.isEmpty(imei2)) {
        imei = imei1 + "," + imei2;
      } else if (!TextUtils.isEmpty(imei1)) {
        imei = imei1;
      } else if (!TextUtils.isEmpty(imei2)) {
        imei = imei2;
      }
      obj.put("imei", imei);
      obj.put("mac", StringUtil.getMacAddress2(context));
      Logger.logDebug("authroize:" + obj.toString());
      // The JSON is URL-encoded as UTF-8 before encryption. It depends on the auth key that
      // PrecheckManager stores in Config beforehand.
      String authorization =
          KeyProvider.encrypt(URLEncoder.encode(obj.toString(), "UTF-8"), Config.getAuthKey());
      headers.put("Authorization", authorization);
      // The sign input joins values in ASCII key order: Authorization, client_id, client_type,
      // encrypt, packname, packsign, version. Changing the order or any of these values changes
      // the sign, and a missing value adds "".
      String v = getHeaderValue(headers, "Authorization") +
          getHeaderValue(headers, "client_id") +
          getHeaderValue(headers, "client_type") +
          getHeaderValue(headers, "encrypt") +
          getHeaderValue(headers, "packname") +
          getHeaderValue(headers, "packsign") +
          getHeaderValue(headers, "version");
      Logger.logDebug("sign:" + v);
      String sign = StringUtil.hashString(v);
      headers.put("sign", sign);
    } catch (Exception e) {}
    Logger.logDebug("precheckH:" + headers.toString());
    return headers;
  }

  /**
   * Returns "" for an absent or null value, so the sign string never contains the text "null".
   */
  public static String getHeaderValue(HashMap<String, String> headers, String key) {
    try {
      String v = headers.get(key);
      return v == null ? "" : v;
    } catch (Exception e) {}
    return "";
  }
}
