// Stand-in for the Parse Android SDK (com.parse), which no registry here serves: only the members the
// live module calls. A row of a Parse class as the server sent it: class name, object id, dates and fields;
// subclasses registered for their @ParseClassName; pinned objects kept in an in-memory local datastore.
package com.parse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import bolts.Task;

public class ParseObject {
    private static final Map<String, Class<? extends ParseObject>> SUBCLASSES = new ConcurrentHashMap<>();
    private static final Map<String, ParseObject> LOCAL_DATASTORE = new ConcurrentHashMap<>();

    private final String className;
    private String objectId;
    private Date createdAt;
    private Date updatedAt;
    private boolean dataAvailable;
    private final Map<String, Object> data = new HashMap<>();

    public ParseObject(String className) {
        this.className = className;
    }

    /** For subclasses: the class name comes from their @ParseClassName. */
    protected ParseObject() {
        ParseClassName name = getClass().getAnnotation(ParseClassName.class);
        if (name == null) throw new IllegalArgumentException(getClass() + " has no @ParseClassName");
        this.className = name.value();
    }

    public static void registerSubclass(Class<? extends ParseObject> subclass) {
        SUBCLASSES.put(subclass.getAnnotation(ParseClassName.class).value(), subclass);
    }

    /** An object of the class known by its id (of its registered subclass); no fields yet. */
    public static ParseObject createWithoutData(String className, String objectId) {
        Class<? extends ParseObject> subclass = SUBCLASSES.get(className);
        ParseObject object;
        try {
            object = subclass != null ? subclass.getDeclaredConstructor().newInstance() : new ParseObject(className);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't create " + subclass, e);
        }
        object.objectId = objectId;
        return object;
    }

    /** An object of the subclass known by its id; no fields yet. */
    @SuppressWarnings("unchecked")
    public static <T extends ParseObject> T createWithoutData(Class<T> subclass, String objectId) {
        return (T) createWithoutData(subclass.getAnnotation(ParseClassName.class).value(), objectId);
    }

    /** Fills this object from the server (GET classes/<className>/<objectId>, sent as a POST with "_method"). */
    @SuppressWarnings("unchecked")
    public <T extends ParseObject> T fetch() throws ParseException {
        Map<String, Object> json = new HashMap<>(ParsePlugins.get().restClient().post("classes/" + className + "/" + objectId,
                Collections.singletonMap("_method", "GET"), ParseUser.getCurrentSessionToken()));
        json.put("__type", "Object");
        json.put("className", className);
        ParseObject fetched = (ParseObject) ParseCloud.decode(json);
        setServerData(fetched.data, fetched.createdAt, fetched.updatedAt);
        return (T) this;
    }

    /** Keeps the objects in the local datastore (they must have ids). */
    public static <T extends ParseObject> Task<Void> pinAllInBackground(List<T> objects) {
        for (ParseObject object : objects) LOCAL_DATASTORE.put(object.className + "/" + object.objectId, object);
        return Task.forResult(null);
    }

    /** Fills this object from its pinned copy; fails with CACHE_MISS when none was pinned. */
    @SuppressWarnings("unchecked")
    public <T extends ParseObject> Task<T> fetchFromLocalDatastoreAsync() {
        ParseObject pinned = LOCAL_DATASTORE.get(className + "/" + objectId);
        if (pinned == null || !pinned.dataAvailable) {
            return Task.forError(new ParseException(ParseException.CACHE_MISS, "object not found in the local datastore"));
        }
        if (pinned != this) setServerData(pinned.data, pinned.createdAt, pinned.updatedAt);
        return Task.forResult((T) this);
    }

    public String getClassName() {
        return className;
    }

    public boolean has(String key) {
        return data.containsKey(key);
    }

    public Object get(String key) {
        return data.get(key);
    }

    public Set<String> keySet() {
        return Collections.unmodifiableSet(data.keySet());
    }

    public Date getDate(String key) {
        Object value = data.get(key);
        return value instanceof Date ? (Date) value : null;
    }

    public ParseUser getParseUser(String key) {
        Object value = data.get(key);
        return value instanceof ParseUser ? (ParseUser) value : null;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getList(String key) {
        Object value = data.get(key);
        return value instanceof List ? new ArrayList<>((List<T>) value) : null;
    }

    @SuppressWarnings("unchecked")
    public <V> Map<String, V> getMap(String key) {
        Object value = data.get(key);
        return value instanceof Map ? (Map<String, V>) value : null;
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

    /** A nested object field (decoded as a map) as a JSONObject; null when absent or of another type. */
    public org.json.JSONObject getJSONObject(String key) {
        Object value = data.get(key);
        if (value instanceof Map) {
            return new org.json.JSONObject((Map<?, ?>) value);
        }
        return value instanceof org.json.JSONObject ? (org.json.JSONObject) value : null;
    }
}
