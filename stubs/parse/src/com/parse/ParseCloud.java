// Stand-in for the Parse Android SDK (com.parse), which no registry here serves: only the members the
// live module calls. Runs a cloud function on the Parse server, as the SDK does, through the cloud-code
// controller (ParseCloudCodeController: POST <server>functions/<name>); decodes the answer's "result"
// (Parse objects, pointers and dates to their types).
package com.parse;

import bolts.Task;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class ParseCloud {
    private ParseCloud() {
    }

    public static <T> T callFunction(String name, Map<String, ?> params) throws ParseException {
        return ParseTaskUtils.wait(ParseCloud.<T>callFunctionInBackground(name, params));
    }

    /** Runs through the registered cloud-code controller with the current user's session token. */
    public static <T> Task<T> callFunctionInBackground(String name, Map<String, ?> params) {
        return ParseCorePlugins.getInstance().getCloudCodeController()
                .callFunctionInBackground(name, params, ParseUser.getCurrentSessionToken());
    }

    /**
     * Dates and Parse objects pass through unchanged here, unlike the SDK's encoder, which writes
     * them as {"__type": "Date"} maps and pointers.
     */
    static Object encode(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), encode(entry.getValue()));
            }
            return map;
        }
        if (value instanceof Iterable) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Iterable<?>) value) list.add(encode(item));
            return list;
        }
        if (value instanceof CharSequence) return value.toString();
        return value;
    }

    static Object decode(Object value) {
        if (value instanceof Long) {
            long number = (Long) value;
            return number == (int) number ? Integer.valueOf((int) number) : value;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) list.add(decode(item));
            return list;
        }
        if (!(value instanceof Map)) return value;
        Map<?, ?> map = (Map<?, ?>) value;
        Object type = map.get("__type");
        if ("Date".equals(type)) return parseDate(map.get("iso"));
        if ("Pointer".equals(type)) {
            return ParseObject.createWithoutData((String) map.get("className"), (String) map.get("objectId"));
        }
        if ("Object".equals(type)) {
            ParseObject object = ParseObject.createWithoutData((String) map.get("className"), (String) map.get("objectId"));
            Map<String, Object> fields = new HashMap<>();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                String key = String.valueOf(entry.getKey());
                if (!key.equals("__type") && !key.equals("className") && !key.equals("objectId")
                        && !key.equals("createdAt") && !key.equals("updatedAt")) {
                    fields.put(key, decode(entry.getValue()));
                }
            }
            object.setServerData(fields, parseDate(map.get("createdAt")), parseDate(map.get("updatedAt")));
            return object;
        }
        // Other typed maps stay plain maps here, with their "__type" key kept. The SDK's decoder
        // turns "Bytes", "File", "GeoPoint" and "Relation" maps into their types.
        Map<String, Object> decoded = new HashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) decoded.put(String.valueOf(entry.getKey()), decode(entry.getValue()));
        return decoded;
    }

    private static Date parseDate(Object iso) {
        if (!(iso instanceof String)) return null;
        try {
            return isoFormat().parse((String) iso);
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    private static SimpleDateFormat isoFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
