// Stand-in for the Parse Android SDK (com.parse), which no registry here serves: only the members the
// live module calls. A query on a Parse class: its class name and equality constraints (as sent to the
// live-query server).
package com.parse;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ParseQuery<T extends ParseObject> {
    private final String className;
    private final Map<String, Object> where = new LinkedHashMap<>();

    public ParseQuery(String className) {
        this.className = className;
    }

    public static <T extends ParseObject> ParseQuery<T> getQuery(Class<T> subclass) {
        return new ParseQuery<>(subclass.getAnnotation(ParseClassName.class).value());
    }

    public static <T extends ParseObject> ParseQuery<T> getQuery(String className) {
        return new ParseQuery<>(className);
    }

    public ParseQuery<T> whereEqualTo(String key, Object value) {
        where.put(key, value);
        return this;
    }

    public String getClassName() {
        return className;
    }

    /** The constraints, JSON-ready ("where" of the live-query subscribe message). */
    public Map<String, Object> getConstraints() {
        @SuppressWarnings("unchecked")
        Map<String, Object> encoded = (Map<String, Object>) ParseCloud.encode(where);
        return Collections.unmodifiableMap(encoded);
    }
}
