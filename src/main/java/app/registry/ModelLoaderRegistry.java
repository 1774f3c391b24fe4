/*
 * Groups ModelLoader entries into named buckets and answers queries by walking the bucket names in
 * the order held in keys, then each bucket in append order. bucketFor creates a bucket and records
 * its name the first time it is used, and reorderKeys changes which buckets are searched first, so
 * the order of results from getModelLoaders and getDataClasses follows that key order.
 */
package app.registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.model.ModelLoader;

public class ModelLoaderRegistry {
    public final List<String> keys = new ArrayList<>();
    public final Map<String, List<ModelEntry<?, ?>>> entriesByKey = new HashMap<>();

    public synchronized <T, R> void append(@NonNull String key, @NonNull ModelLoader<T, R> loader,
            @NonNull Class<T> modelClass, @NonNull Class<R> dataClass) {
        // New loaders go to the end of their bucket, after any already appended under the same
        // key.
        bucketFor(key).add(new ModelEntry<>(modelClass, dataClass, loader));
    }

    @NonNull
    public synchronized <T, R> List<ModelLoader<T, R>> getModelLoaders(
            @NonNull Class<T> modelClass, @NonNull Class<R> dataClass) {
        List<ModelLoader<T, R>> loaders = new ArrayList<>();
        for (String key : keys) {
            List<ModelEntry<?, ?>> entries = entriesByKey.get(key);
            // A name placed in keys by reorderKeys may have no bucket yet, so null is skipped.
            if (entries == null) {
                continue;
            }
            for (ModelEntry<?, ?> entry : entries) {
                if (entry.handles(modelClass, dataClass)) {
                    @SuppressWarnings("unchecked")
                    ModelEntry<T, R> typedEntry = (ModelEntry<T, R>) entry;
                    loaders.add(typedEntry.loader);
                }
            }
        }
        return loaders;
    }

    @NonNull
    public final synchronized List<ModelEntry<?, ?>> bucketFor(@NonNull String key) {
        // Keeps each name in keys once, so repeated appends under one key do not repeat that
        // bucket in queries.
        if (!keys.contains(key)) {
            keys.add(key);
        }
        List<ModelEntry<?, ?>> entries = entriesByKey.get(key);
        if (entries == null) {
            entries = new ArrayList<>();
            entriesByKey.put(key, entries);
        }
        return entries;
    }

    @NonNull
    public synchronized <T, R> List<Class<R>> getDataClasses(
            @NonNull Class<T> modelClass, @NonNull Class<R> dataClass) {
        List<Class<R>> result = new ArrayList<>();
        for (String key : keys) {
            List<ModelEntry<?, ?>> entries = entriesByKey.get(key);
            if (entries == null) {
                continue;
            }
            for (ModelEntry<?, ?> entry : entries) {
                if (entry.handles(modelClass, dataClass)
                        && !result.contains(entry.dataClass)) {
                    @SuppressWarnings("unchecked")
                    Class<R> matched = (Class<R>) entry.dataClass;
                    result.add(matched);
                }
            }
        }
        return result;
    }

    public synchronized void reorderKeys(@NonNull List<String> newKeyOrder) {
        // The copy is taken before clearing so names missing from newKeyOrder can be appended
        // after it in their old order. Example: keys [a, b, c] and newKeyOrder [c, x] give [c, x,
        // a, b].
        List<String> previous = new ArrayList<>(keys);
        keys.clear();
        for (String key : newKeyOrder) {
            keys.add(key);
        }
        for (String key : previous) {
            if (!newKeyOrder.contains(key)) {
                keys.add(key);
            }
        }
    }

    public static class ModelEntry<T, R> {
        public final Class<T> modelClass;
        public final Class<R> dataClass;
        public final ModelLoader<T, R> loader;

        public ModelEntry(@NonNull Class<T> modelClass, @NonNull Class<R> dataClass,
                ModelLoader<T, R> loader) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.loader = loader;
        }

        public boolean handles(@NonNull Class<?> modelClass, @NonNull Class<?> dataClass) {
            // The registered model class must be the requested one or a supertype, and the
            // registered data class the requested one or a subtype. Example: an entry for Object
            // to InputStream matches a query for String to Object.
            return this.modelClass.isAssignableFrom(modelClass)
                    && dataClass.isAssignableFrom(this.dataClass);
        }
    }
}
