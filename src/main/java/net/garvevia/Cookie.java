/*
 * Immutable cookie whose expires string is fixed at construction, either given directly or
 * computed as a day offset from now. toHeader renders it as a single header value.
 */
package net.garvevia;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class Cookie {
    public final String name;
    public final String value;
    public final String expires;

    
    public Cookie(String name, String value) {
        // Defaults to an expiry 30 days from now.
        this(name, value, 30);
    }

    
    public static String formatExpires(int days) {
        Calendar calendar = Calendar.getInstance();
        // A fixed US locale and GMT zone keep day names, month names and the zone label
        // independent of device settings. Negative days produce a past date, which
        // CookieJar.deleteCookie relies on.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return dateFormat.format(calendar.getTime());
    }

    
    public Cookie(String name, String value, int days) {
        this.name = name;
        this.value = value;
        this.expires = formatExpires(days);
    }

    
    public Cookie(String name, String value, String expires) {
        this.name = name;
        this.value = value;
        this.expires = expires;
    }

    
    public String toHeader() {
        // Name, value and expiry are inserted without escaping, and no path or domain attributes
        // are added.
        return String.format("%s=%s; expires=%s", name, value, expires);
    }
}
