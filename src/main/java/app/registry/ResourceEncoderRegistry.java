/*
 * Keeps ResourceEncoder entries in registration order and returns the first whose resource class
 * is the requested class or a supertype of it, or null when none matches.
 */
package app.registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.ResourceEncoder;

public class ResourceEncoderRegistry {
    public final List<ResourceEncoderEntry<?>> entries = new ArrayList<>();

    public synchronized <Z> void register(
            @NonNull Class<Z> resourceClass, @NonNull ResourceEncoder<Z> encoder) {
        entries.add(new ResourceEncoderEntry<>(resourceClass, encoder));
    }

    public synchronized <Z> ResourceEncoder<Z> getEncoder(@NonNull Class<Z> resourceClass) {
        // register is synchronized on the same object, so it cannot add entries through this
        // registry during the scan.
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            ResourceEncoderEntry<?> entry = entries.get(i);
            // The first match wins: with Object registered before Bitmap, a Bitmap lookup gets the
            // Object encoder.
            if (entry.handles(resourceClass)) {
                @SuppressWarnings("unchecked")
                ResourceEncoder<Z> encoder = (ResourceEncoder<Z>) entry.encoder;
                return encoder;
            }
        }

        return null;
    }

    public static final class ResourceEncoderEntry<T> {
        public final Class<T> resourceClass;
        public final ResourceEncoder<T> encoder;

        public ResourceEncoderEntry(
                @NonNull Class<T> resourceClass, @NonNull ResourceEncoder<T> encoder) {
            this.resourceClass = resourceClass;
            this.encoder = encoder;
        }

        public boolean handles(@NonNull Class<?> resourceClass) {
            // Checks the registered class against the query, so an entry for Object.class handles
            // every class.
            return this.resourceClass.isAssignableFrom(resourceClass);
        }
    }
}
