/*
 * Base class for the Parse-backed SNS model objects, whose getters read fields through these
 * helpers. Required getters throw NullPointerException naming the key when the value is absent,
 * optional ones return null, and primitive ones fall back to false or zero. fetchWait blocks on
 * fetchAsync, so loading follows one path: either this instance when its data is already loaded,
 * or a local datastore fetch on the given executor. toString prints the class name and id and,
 * once data is loaded, every field except ACL in sorted key order.
 */
package io.wondrous.sns.api.parse.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bolts.Task;

import com.parse.Hoist;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import executor.FetchExecutor;

public abstract class BaseSnsObject extends ParseObject {

    /**
     * Blocks through Hoist.wait on the task from fetchAsync. The cast to T is unchecked, so asking
     * for the wrong subclass fails at the caller's assignment, not here.
     */
    public <T extends BaseSnsObject> T fetchWait(FetchExecutor executor) throws ParseException {
        return (T) Hoist.wait(fetchAsync(executor));
    }

    // Returns this object directly when its data is already loaded, otherwise fetches it from the local datastore
    public final <T extends BaseSnsObject> Task<T> fetchAsync(FetchExecutor executor) {
        if (isDataAvailable()) {
            return Task.forResult((T) this);
        }
        return Hoist.fetchFromLocalDatastoreAsync(executor, this);
    }

    @Nullable
    public String getStringValue(@NonNull String key) {
        // Converts any stored value to text with String.valueOf, so a stored number 5 gives "5".
        // getOptionalString instead goes through getString.
        return has(key) ? String.valueOf(get(key)) : null;
    }

    @NonNull
    public String getRequiredString(@NonNull String key) {
        // Presence is checked through getOptionalString, so a missing key throws
        // NullPointerException with a message naming the key.
        return Objects.requireNonNull(getOptionalString(key), "Required string '" + key + "' is not present.");
    }

    @Nullable
    public String getOptionalString(@NonNull String key) {
        return has(key) ? getString(key) : null;
    }

    @NonNull
    public <T extends ParseObject> T getRequiredObject(@NonNull String key) {
        return Objects.requireNonNull(getOptionalObject(key), "Required object '" + key + "' is not present.");
    }

    @Nullable
    public <T extends ParseObject> T getOptionalObject(@NonNull String key) {
        return has(key) ? (T) getParseObject(key) : null;
    }

    @NonNull
    public ParseUser getRequiredUser(@NonNull String key) {
        // Unlike the other required getters, this passes getParseUser's result straight to
        // requireNonNull without checking has(key) first.
        return Objects.requireNonNull(getParseUser(key), "Required ParseUser '" + key + "' is not present.");
    }

    @NonNull
    public <T> List<T> getRequiredList(@NonNull String key) {
        return Objects.requireNonNull(getList(key), "Required list '" + key + "' is not present.");
    }

    @Nullable
    public Map getOptionalMap(String key) {
        return has(key) ? getMap(key) : null;
    }

    public boolean getBooleanOrFalse(String key) {
        return has(key) ? getBoolean(key) : false;
    }

    public int getIntOrZero(String key) {
        return has(key) ? getInt(key) : 0;
    }

    public long getLongOrZero(String key) {
        return has(key) ? getLong(key) : 0L;
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder sb = new StringBuilder(getClassName() + "{id=" + getObjectId());
        if (!isDataAvailable()) {
            sb.append("; data unavailable");
        } else {
            // Copies the key set so that ACL can be dropped and the rest sorted, which gives
            // stable output such as SNSChat{id=abc, isPrivate=false, name=x}.
            List<String> keys = new ArrayList<>(keySet());
            keys.remove("ACL");
            Collections.sort(keys);
            for (int i = 0; i < keys.size(); i++) {
                String key = keys.get(i);
                sb.append(", ").append(key).append("=").append(get(key));
            }
        }
        sb.append("}");
        return sb.toString();
    }
}
