// Stand-in for the Parse Android SDK (com.parse), which no registry here serves: only the members the
// live module calls. Runs a cloud function on the Parse server over HTTP, as the SDK does:
// POST <server>functions/<name> with the parameters as JSON; the answer's "result" is decoded
// (Parse objects, pointers and dates to their types), an "error" answer becomes a ParseException.
package com.parse;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class ParseCloud {
    private static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .serializeNulls()
            .create();

    private ParseCloud() {
    }

    public static <T> T callFunction(String name, Map<String, ?> params) throws ParseException {
        Parse.Configuration config = Parse.configuration();
        Map<String, Object> answer;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(config.server + "functions/" + name).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (config.applicationId != null) connection.setRequestProperty("X-Parse-Application-Id", config.applicationId);
            if (config.clientKey != null) connection.setRequestProperty("X-Parse-Client-Key", config.clientKey);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(GSON.toJson(encode(params)).getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            InputStream body = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (body == null) throw new ParseException(ParseException.CONNECTION_FAILED, "HTTP " + status);
            try (InputStreamReader reader = new InputStreamReader(body, StandardCharsets.UTF_8)) {
                answer = GSON.fromJson(reader, Map.class);
            }
        } catch (IOException e) {
            throw new ParseException(e);
        }
        if (answer == null) throw new ParseException(ParseException.CONNECTION_FAILED, "empty answer to " + name);
        if (answer.containsKey("error")) {
            Object code = answer.get("code");
            throw new ParseException(code instanceof Number ? ((Number) code).intValue() : ParseException.SCRIPT_ERROR,
                    String.valueOf(answer.get("error")));
        }
        return (T) decode(answer.get("result"));
    }

    private static Object encode(Object value) {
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
