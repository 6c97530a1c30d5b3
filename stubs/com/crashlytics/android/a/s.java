// Stand-in for the event kit's custom event (not served here): a name and its attributes.
package com.crashlytics.android.a;

import java.util.LinkedHashMap;
import java.util.Map;

public class s {

    private final String name;
    private final Map<String, String> attributes = new LinkedHashMap<>();

    public s(String name) {
        this.name = name;
    }

    public s a(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return name + " " + attributes;
    }
}
