/*
 * Groups native string and byte helpers with one Java method, postRequest, which sends a
 * form-encoded HTTPS POST and returns the response body as text. postRequest uses d to drop
 * parameters, URL-encodes the values it keeps, writes them as the body and reads the reply line by
 * line. Any failure while connecting or reading is printed and yields null rather than an
 * exception. Only closing the streams can throw.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.upload;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public final class HttpUtil {
    static {
        System.loadLibrary("aar_alijtca_plus");
    }

    public static native String a(String text);

    public static native String b(String text);

    public static native String a(byte[] data);

    public static native byte[] a(String text, String key);

    public static native byte[] b(byte[] data);

    public static native boolean d(String text);

    public static native String a(Map<String, String> params, String appKey, String appSecret);

    public static native Map<String, String> c(String text);

    public static String postRequest(URL url, Map<String, String> map) throws IOException {
        String queryString = null;
        // A null or empty map leaves queryString null, so the body is sent as zero bytes.
        if (map != null && !map.isEmpty()) {
            StringBuilder query = new StringBuilder();
            boolean hasParam = false;
            // Pairs follow the map's own iteration order; names are appended as they are, and only
            // values are URL-encoded.
            for (String name : map.keySet()) {
                String value = map.get(name);
                // A pair is kept only when d accepts both its name and its value; other pairs are
                // skipped without error.
                if (d(name) && d(value)) {
                    // The flag puts an ampersand before every kept pair except the first, so a=1
                    // and b=x y give a=1&b=x+y.
                    if (hasParam) {
                        query.append("&");
                    } else {
                        hasParam = true;
                    }
                    query.append(name).append("=").append(URLEncoder.encode(value, "utf-8"));
                }
            }
            queryString = query.toString();
        }
        byte[] content = new byte[0];
        if (queryString != null) {
            content = queryString.getBytes("utf-8");
        }
        SSLContext sslctx = null;
        try {
            sslctx = SSLContext.getInstance("SSL");
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        }
        try {
            // Null key and trust managers make the context use the platform defaults.
            sslctx.init(null, null, new SecureRandom());
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        SSLSocketFactory ssf = sslctx.getSocketFactory();
        HttpsURLConnection connection = null;
        OutputStream out = null;
        InputStream in = null;
        InputStreamReader reader = null;
        BufferedReader bufferedReader = null;
        String responseText = null;
        try {
            connection = (HttpsURLConnection)url.openConnection();
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setSSLSocketFactory(ssf);
            // Connecting and reading each get three seconds, regardless of the clients' timeout
            // field.
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);

            connection.setRequestProperty("Host", url.getHost());
            connection.setRequestProperty("Accept", "text/xml,text/javascript");
            connection.setRequestProperty("User-Agent", "top-sdk-java");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
            connection.connect();

            out = connection.getOutputStream();
            out.write(content);

            in = connection.getInputStream();
            reader = new InputStreamReader(in, "utf-8");
            bufferedReader = new BufferedReader(reader);
            StringBuffer strBuf = new StringBuffer();
            String line = null;
            // readLine strips line endings and they are not added back, so a multi-line reply
            // comes back as one joined line.
            while ((line = bufferedReader.readLine()) != null) {
                strBuf.append(line);
            }
            responseText = new String(strBuf);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each stream is closed separately, and a close that throws IOException propagates out
            // of this method.
            if (in != null) {
                in.close();
            }
            if (reader != null) {
                reader.close();
            }
            if (bufferedReader != null) {
                bufferedReader.close();
            }
            if (out != null) {
                out.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return responseText;
    }
}
