/*
 * Telephone-type result in the ZXing result model, kept as three separate text parts whose display
 * form joins the ones that are present.
 */
package app.phone;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;

public final class PhoneContact extends ParsedResult {
    public final String prefix;
    public final String name;
    public final String suffix;

    
    public PhoneContact(String prefix, String name, String suffix) {
        super(ParsedResultType.TEL);
        this.prefix = prefix;
        this.name = name;
        this.suffix = suffix;
    }

    
    @Override
    public String getDisplayResult() {
        // maybeAppend skips null or empty parts and puts a newline between the rest, so ("+1",
        // "555", null) displays as "+1\n555".
        final StringBuilder result = new StringBuilder(20);
        maybeAppend(prefix, result);
        maybeAppend(name, result);
        maybeAppend(suffix, result);
        return result.toString();
    }

    
    public String getPrefix() {
        return prefix;
    }

    
    public String getName() {
        return name;
    }

    
    public String getSuffix() {
        return suffix;
    }
}
