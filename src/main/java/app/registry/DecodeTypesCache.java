package app.registry;

import If.j_2;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import x.a_2;

public class DecodeTypesCache {
    // Key object reused between lookups.
    public final AtomicReference<j_2> pendingKey =
            new AtomicReference<>();
    public final a_2<j_2, List<Class<?>>>
            cache = new a_2<>();


    public List<Class<?>> getDecodeTypes(
            @NonNull Class<?> dataClass, @NonNull Class<?> resourceClass,
            @NonNull Class<?> transcodeClass) {

        // Takes the spare key exclusively. A concurrent caller gets null and builds its own key.
        j_2 key = pendingKey.getAndSet(null);
        if (key == null) {
            key = new j_2(dataClass, resourceClass, transcodeClass);
        } else {
            key.a(dataClass, resourceClass, transcodeClass);
        }

        List<Class<?>> decodeTypes;
        synchronized (cache) {
            // Returns null when the triple was never stored. An empty list is a stored result.
            decodeTypes = cache.get(key);
        }

        pendingKey.set(key);

        return decodeTypes;
    }

    public void putDecodeTypes(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass,
            @NonNull Class<?> transcodeClass, @NonNull List<Class<?>> decodeTypes) {
        synchronized (cache) {
            // A fresh key is stored because the reused key is refilled by later lookups.
            cache.put(new j_2(dataClass, resourceClass, transcodeClass), decodeTypes);
        }
    }

}
