package app.phone;

public final class PhoneContact extends PhoneEntry {
    public final String prefix;
    public final String name;
    public final String suffix;

    
    public PhoneContact(String prefix, String name, String suffix) {
        super(PhoneType.TEL);
        this.prefix = prefix;
        this.name = name;
        this.suffix = suffix;
    }

    
    @Override
    public String format() {
        final StringBuilder result = new StringBuilder(20);
        appendPart(prefix, result);
        appendPart(suffix, result);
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
