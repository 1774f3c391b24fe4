package app.registry;

import Af.g_2;

import If.j_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import of.i_2;
import of.s_2;
import x.a_2;

/**
 * A lookup returns null for a triple never stored, and EMPTY_PATH for one stored with a null path.
 * Use isEmptyPath to tell a cached miss from a hit.
 */
public class LoadPathCache {
    // Stored in place of a missing path so that misses are cached as well.
    public static final s_2<?, ?, ?> EMPTY_PATH =
            new s_2<>(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new i_2<>(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new g_2<>(),
                                    null)),
                    null);
    public final a_2<j_2, s_2<?, ?, ?>> cache = new a_2<>();
    // Key object reused between lookups.
    public final AtomicReference<j_2> pendingKey = new AtomicReference<>();

    @SuppressWarnings("unchecked")
    public <Data, TResource, Transcode> s_2<Data, TResource, Transcode> getLoadPath(Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        s_2<Data, TResource, Transcode> loadPath;

        final j_2 key = obtainKey(dataClass, resourceClass, transcodeClass);
        // Only the map access is locked. Taking and returning the key goes through the
        // AtomicReference.
        synchronized (cache) {
            loadPath = (s_2<Data, TResource, Transcode>) cache.get(key);
        }

        // The key goes back for reuse only after the lookup has finished with it.
        pendingKey.set(key);

        return loadPath;
    }

    public final j_2 obtainKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // getAndSet(null) hands the spare key to one caller only, so two threads never refill the
        // same object. A concurrent caller finds null and allocates its own key.
        j_2 key = pendingKey.getAndSet(null);
        if (key == null) {
            key = new j_2();
        }

        key.a(dataClass, resourceClass, transcodeClass);

        return key;
    }

    @SuppressWarnings("unchecked")
    public boolean isEmptyPath(s_2<?, ?, ?> path) {
        return EMPTY_PATH.equals(path);
    }

    public void putLoadPath(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, s_2<?, ?, ?> path) {
        synchronized (cache) {
            // A fresh key is stored because the reused one is refilled by later lookups and would
            // change under the map.
            cache.put(new j_2(dataClass, resourceClass, transcodeClass), path == null ? EMPTY_PATH : path);
        }
    }
}
