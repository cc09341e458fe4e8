package com.business.xiche.app.event;

public class KeyValuePair {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
