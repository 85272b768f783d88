/*
 * Holds the cookies parsed from a request's cookie header, alongside a separate list of cookies to
 * send back. Parsed values are read through getValue and iteration. Additions and deletions go
 * only to the outgoing list, which applyTo writes as headers onto an HttpRequest.
 */
package net.garvevia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import http.HttpRequest;

public class CookieJar implements Iterable<String> {
    public final HashMap<String, String> cookieMap = new HashMap<>();
    public final ArrayList<Cookie> cookies = new ArrayList<>();

    
    public CookieJar(Map<String, String> headers) {
        // Lookup uses the exact key "cookie", so a map that stores the header under a differently
        // cased key yields an empty jar.
        String cookieData = headers.get("cookie");
        if (cookieData != null) {
            String[] entries = cookieData.split(";");
            for (String entry : entries) {
                // The split limit of 2 keeps '=' inside values, so "a=b=c" stores a → "b=c".
                // Entries without '=' are dropped, and a repeated name keeps its last value.
                String[] keyValue = entry.trim().split("=", 2);
                if (keyValue.length == 2) {
                    this.cookieMap.put(keyValue[0], keyValue[1]);
                }
            }
        }
    }

    
    public void deleteCookie(String name) {
        // Deletion adds an outgoing cookie with a sentinel value that expired 30 days ago. The
        // parsed map is left untouched, so getValue still returns the old value.
        putCookie(name, "-delete-", -30);
    }

    
    public String getValue(String name) {
        return this.cookieMap.get(name);
    }

    
    @Override
    public Iterator<String> iterator() {
        // Iterates the parsed cookie names only, not the outgoing list.
        return this.cookieMap.keySet().iterator();
    }

    
    public void addCookie(Cookie cookie) {
        this.cookies.add(cookie);
    }

    
    public void putCookie(String name, String value, int days) {
        // The expiry is formatted right away. Entries are never merged, so putting the same name
        // twice emits two headers.
        this.cookies.add(new Cookie(name, value, Cookie.formatExpires(days)));
    }

    
    public void applyTo(HttpRequest response) {
        // Headers are added in the order the cookies were added.
        for (Cookie cookie : this.cookies) {
            response.addCookieHeader(cookie.toHeader());
        }
    }
}
