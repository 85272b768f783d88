package app.model;

import java.io.Serializable;

public class RecordData implements Serializable {
    public String code;
    public String name;
    public String imageUrl;
    public String extra;
    public String description;
}
