/*
 * Caches decode class lists per data, resource and transcode class triple in an ArrayMap keyed by
 * MultiClassKey, with every map access synchronized on the map. Lookups borrow a pooled key while
 * stores build a fresh one.
 */
package app.registry;

import com.bumptech.glide.util.MultiClassKey;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;

public class DecodeTypesCache {
    // Key object reused between lookups.
    public final AtomicReference<MultiClassKey> pendingKey =
            new AtomicReference<>();
    public final ArrayMap<MultiClassKey, List<Class<?>>>
            cache = new ArrayMap<>();


    public List<Class<?>> getDecodeTypes(
            @NonNull Class<?> dataClass, @NonNull Class<?> resourceClass,
            @NonNull Class<?> transcodeClass) {

        // getAndSet(null) takes the pooled key out so no two threads share it; a new key is built
        // when the pool is empty.
        MultiClassKey key = pendingKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(dataClass, resourceClass, transcodeClass);
        } else {
            key.a(dataClass, resourceClass, transcodeClass);
        }

        List<Class<?>> decodeTypes;
        synchronized (cache) {
            decodeTypes = cache.get(key);
        }

        // The pooled key is never stored in the map, since putDecodeTypes builds its own; a miss
        // returns null.
        pendingKey.set(key);

        return decodeTypes;
    }

    public void putDecodeTypes(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass,
            @NonNull Class<?> transcodeClass, @NonNull List<Class<?>> decodeTypes) {
        synchronized (cache) {
            cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), decodeTypes);
        }
    }

}
