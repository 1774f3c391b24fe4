/*
 * Caches the LoadPath for each data, resource and transcode class triple in an ArrayMap keyed by
 * MultiClassKey, with every map access synchronized on the map. putLoadPath stores EMPTY_PATH for
 * a null path, so getLoadPath has three outcomes: a real path, EMPTY_PATH for a known miss
 * (checked with isEmptyPath), or null when the triple was never stored. Lookups borrow a pooled
 * key through obtainKey.
 */
package app.registry;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import androidx.collection.ArrayMap;

public class LoadPathCache {
    // Stored in place of a missing path so that misses are cached as well.
    public static final LoadPath<?, ?, ?> EMPTY_PATH =
            new LoadPath<>(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new DecodePath<>(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new UnitTranscoder<>(),
                                    null)),
                    null);
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();
    // Key object reused between lookups.
    public final AtomicReference<MultiClassKey> pendingKey = new AtomicReference<>();

    @SuppressWarnings("unchecked")
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> getLoadPath(Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        LoadPath<Data, TResource, Transcode> loadPath;

        final MultiClassKey key = obtainKey(dataClass, resourceClass, transcodeClass);
        synchronized (cache) {
            loadPath = (LoadPath<Data, TResource, Transcode>) cache.get(key);
        }

        // The key goes back to the pool after the read; putLoadPath builds its own key, so the
        // pooled object is never stored in the map.
        pendingKey.set(key);

        return loadPath;
    }

    public final MultiClassKey obtainKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // getAndSet(null) takes the pooled key out so concurrent lookups never share one key
        // object; a thread that finds the pool empty allocates a new key.
        MultiClassKey key = pendingKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }

        key.a(dataClass, resourceClass, transcodeClass);

        return key;
    }

    @SuppressWarnings("unchecked")
    public boolean isEmptyPath(LoadPath<?, ?, ?> path) {
        // Compares with equals against the shared EMPTY_PATH, the object putLoadPath stores for a
        // null path.
        return EMPTY_PATH.equals(path);
    }

    public void putLoadPath(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, LoadPath<?, ?, ?> path) {
        synchronized (cache) {
            cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), path == null ? EMPTY_PATH : path);
        }
    }
}
