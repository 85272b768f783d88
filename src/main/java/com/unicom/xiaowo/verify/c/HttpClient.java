/*
 * Performs HTTP GET requests, optionally over a specific Android Network, and turns successful
 * response bodies into strings. httpGet opens and configures the connection, applies caller
 * headers and, on status 200, hands the input stream to readStream. Any other status or any
 * exception gives null, so callers see null as the only failure signal.
 */
package com.unicom.xiaowo.verify.c;

import android.net.Network;

import com.unicom.xiaowo.verify.d.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Set;

public final class HttpClient {

  /**
   * Copies the stream in 1024-byte chunks until read returns -1, then decodes the bytes with the
   * platform default charset. It closes the stream itself, so callers must not reuse it. Returns
   * null on any read error.
   */
  public static String readStream(InputStream stream) {
    try {
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
      byte[] buf = new byte[1024];
      int len;
      while ((len = stream.read(buf)) != -1) {
        outputStream.write(buf, 0, len);
      }
      outputStream.close();
      stream.close();
      byte[] payload = outputStream.toByteArray();
      return new String(payload);
    } catch (Exception e) {
      Logger.logError("streamToString:" + e.getMessage());
    }
    return null;
  }

  public static String httpGet(String url, HashMap<String, String> headers, Network network) {
    HttpURLConnection urlConn = null;
    try {
      Logger.logDebug(url);
      URL aURL = new URL(url);
      // With no Network the connection uses the default route. A supplied Network sends the
      // request over that interface, even when another network is the default.
      if (network == null) {
        urlConn = (HttpURLConnection) aURL.openConnection();
      } else {
        urlConn = (HttpURLConnection) network.openConnection(aURL);
      }
      urlConn.setConnectTimeout(10 * 1000);
      urlConn.setReadTimeout(30 * 1000);
      urlConn.setUseCaches(true);
      urlConn.setRequestMethod("GET");
      urlConn.setRequestProperty("Content-Type", "application/json");
      //设置请求头
      if (headers != null) {
        Set<String> set = headers.keySet();
        // Caller headers are applied after the Content-Type default, so a caller value for that
        // key replaces it.
        for (String key : set) {
          urlConn.setRequestProperty(key, headers.get(key));
        }
      }
      urlConn.addRequestProperty("Connection", "close");
      urlConn.connect();
      String responseText = null;
      int responseCode = urlConn.getResponseCode();
      // Only exactly 200 reads a body; any other code, such as 204 or 302, returns null without
      // reading.
      if (responseCode == 200) {
        InputStream inputStream = urlConn.getInputStream();
        responseText = readStream(inputStream);
      }
      urlConn.disconnect();
      return responseText;
    } catch (Exception e) {
      Logger.logError("requestGet:" + e.getMessage());
      if (urlConn != null) {
        urlConn.disconnect();
      }
    }
    return null;
  }
}
