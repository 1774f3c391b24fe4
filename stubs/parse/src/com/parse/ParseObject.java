// Stand-in for the Parse Android SDK (com.parse), which no registry here serves: only the members the
// live module calls. A row of a Parse class as the server sent it: class name, object id, dates and fields.
package com.parse;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ParseObject {
    private static final Map<String, Class<? extends ParseObject>> SUBCLASSES = new ConcurrentHashMap<>();

    private String className;
    private String objectId;
    private Date createdAt;
    private Date updatedAt;
    private boolean dataAvailable;
    private final Map<String, Object> data = new HashMap<>();

    protected ParseObject() {
        ParseClassName name = getClass().getAnnotation(ParseClassName.class);
        this.className = name != null ? name.value() : null;
    }

    public ParseObject(String className) {
        this.className = className;
    }

    public static void registerSubclass(Class<? extends ParseObject> subclass) {
        SUBCLASSES.put(subclass.getAnnotation(ParseClassName.class).value(), subclass);
    }

    /** An object of the class, as the registered subclass if there is one; no fields yet. */
    public static ParseObject createWithoutData(String className, String objectId) {
        ParseObject object;
        Class<? extends ParseObject> subclass = SUBCLASSES.get(className);
        try {
            object = subclass != null ? subclass.getDeclaredConstructor().newInstance() : new ParseObject(className);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + subclass, e);
        }
        object.className = className;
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

    public String getClassName() {
        return className;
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

    public Set<String> keySet() {
        return Collections.unmodifiableSet(data.keySet());
    }

    public boolean has(String key) {
        return data.containsKey(key);
    }

    public Object get(String key) {
        return data.get(key);
    }

    public void put(String key, Object value) {
        data.put(key, value);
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

    public Date getDate(String key) {
        Object value = data.get(key);
        return value instanceof Date ? (Date) value : null;
    }

    public <T> List<T> getList(String key) {
        Object value = data.get(key);
        return value instanceof List ? (List<T>) value : null;
    }

    public <V> Map<String, V> getMap(String key) {
        Object value = data.get(key);
        return value instanceof Map ? (Map<String, V>) value : null;
    }

    public ParseObject getParseObject(String key) {
        Object value = data.get(key);
        return value instanceof ParseObject ? (ParseObject) value : null;
    }

    public ParseUser getParseUser(String key) {
        Object value = data.get(key);
        return value instanceof ParseUser ? (ParseUser) value : null;
    }
}
