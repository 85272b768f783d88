package app.util;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * WebView 请求过滤：拦截广告/劫持域名的请求，并给 UA 加随机后缀
 * 被拦截的域名列表放在 assets/adblock_hosts.txt，每行一个域名(# 开头为注释)；没有该文件时不拦截
 */
public class UrlFilter {

    public static final String HOSTS_ASSET = "adblock_hosts.txt";
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom random = new SecureRandom();
    private static Set<String> blockedHosts;

    /**
     * url 的域名是否在拦截列表中(列表中的域名及其子域名都拦截)
     */
    public static boolean isBlockedUrl(Context context, String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.US);
        Set<String> hosts = getBlockedHosts(context);
        // 依次去掉最左边的一级，a.b.c.com 会检查 a.b.c.com、b.c.com、c.com
        String h = host;
        while (true) {
            if (hosts.contains(h)) {
                return true;
            }
            int dot = h.indexOf('.');
            if (dot < 0) {
                return false;
            }
            h = h.substring(dot + 1);
        }
    }

    /**
     * length 个随机字母数字，拼在 WebView 的 UA 后面
     */
    public static String getUserAgentSuffix(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    private static synchronized Set<String> getBlockedHosts(Context context) {
        if (blockedHosts == null) {
            Set<String> hosts = new HashSet<>();
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(
                        context.getApplicationContext().getAssets().open(HOSTS_ASSET), "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim().toLowerCase(Locale.US);
                    if (line.length() > 0 && !line.startsWith("#")) {
                        hosts.add(line);
                    }
                }
            } catch (IOException e) {
                // 没有列表文件：不拦截任何请求
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            blockedHosts = hosts;
        }
        return blockedHosts;
    }
}
