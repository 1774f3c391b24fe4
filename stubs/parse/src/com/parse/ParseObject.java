// Stand-in for the Parse Android SDK (com.parse), which no registry here serves: only the members the
// live module calls. A row of a Parse class as the server sent it: class name, object id, dates and fields.
package com.parse;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ParseObject {
    private final String className;
    private String objectId;
    private Date createdAt;
    private Date updatedAt;
    private boolean dataAvailable;
    private final Map<String, Object> data = new HashMap<>();

    public ParseObject(String className) {
        this.className = className;
    }

    /** An object of the class known by its id; no fields yet. */
    public static ParseObject createWithoutData(String className, String objectId) {
        ParseObject object = new ParseObject(className);
        object.objectId = objectId;
        return object;
    }

    /** Fills the object from the server's fields (already decoded); createdAt/updatedAt are read apart. */
    void setServerData(Map<String, Object> fields, Date createdAt, Date updatedAt) {
        data.putAll(fields);
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.dataAvailable = true;
    }

    public String getObjectId() {
        return objectId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public boolean isDataAvailable() {
        return dataAvailable;
    }

    public String getString(String key) {
        Object value = data.get(key);
        return value instanceof String ? (String) value : null;
    }

    public int getInt(String key) {
        Object value = data.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public long getLong(String key) {
        Object value = data.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public boolean getBoolean(String key) {
        Object value = data.get(key);
        return value instanceof Boolean && (Boolean) value;
    }

    public ParseObject getParseObject(String key) {
        Object value = data.get(key);
        return value instanceof ParseObject ? (ParseObject) value : null;
    }
}
