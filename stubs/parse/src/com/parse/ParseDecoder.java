// Stand-in for the Parse Android SDK (com.parse), which no registry here serves: only the members the
// live module calls. Decodes values in Parse's JSON encoding (objects, pointers, dates), already parsed to maps and lists.
package com.parse;

import java.util.HashMap;
import java.util.Map;

public class ParseDecoder {
    private static final ParseDecoder INSTANCE = new ParseDecoder();

    public static ParseDecoder get() {
        return INSTANCE;
    }

    public Object decode(Object value) {
        return ParseCloud.decode(value);
    }

    /** A full object of the class as sent without "__type" (live-query events). */
    @SuppressWarnings("unchecked")
    public <T extends ParseObject> T decodeObject(Map<String, ?> json) {
        Map<String, Object> typed = new HashMap<>(json);
        typed.put("__type", "Object");
        return (T) ParseCloud.decode(typed);
    }
}
