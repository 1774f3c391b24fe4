/*
 * Keeps encoders in registration order and returns the first whose data class is the same as, or a
 * supertype of, the requested class.
 */
package app.registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.Encoder;

public class EncoderRegistry {
    public final List<Entry<?>> entries = new ArrayList<>();

    public synchronized <T> void register(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
        entries.add(new Entry<>(dataClass, encoder));
    }

    public synchronized <T> Encoder<T> getEncoder(@NonNull Class<T> dataClass) {
        for (Entry<?> entry : entries) {
            // Order matters: an encoder for Object registered before one for String wins every
            // String lookup.
            if (entry.handles(dataClass)) {
                @SuppressWarnings("unchecked")
                Encoder<T> encoder = (Encoder<T>) entry.encoder;
                return encoder;
            }
        }
        // Reached only when no entry handles the class.
        return null;
    }

    public static final class Entry<T> {
        public final Class<T> dataClass;
        public final Encoder<T> encoder;

        public Entry(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        public boolean handles(@NonNull Class<?> dataClass) {
            // isAssignableFrom is called on the registered class, so Object.class handles
            // String.class but String.class does not handle Object.class.
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
