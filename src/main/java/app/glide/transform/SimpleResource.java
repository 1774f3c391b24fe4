/*
 * Wraps one value as a Glide Resource: the constructor rejects null through
 * Preconditions.checkNotNull, get returns the value, e gives its runtime class, a reports a size
 * of 1, and d releases nothing.
 */
package app.glide.transform;

import com.bumptech.glide.util.Preconditions;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

public class SimpleResource<T> implements Resource<T> {
    public final T value;

    public SimpleResource(@NonNull T data) {
        this.value = Preconditions.checkNotNull(data);
    }

    @NonNull
    @Override
    public Class<T> e() {
        Class<T> result = (Class<T>) this.value.getClass();
        return result;
    }

    @NonNull
    @Override
    public final T get() {
        return this.value;
    }

    @Override
    public final int a() {
        return 1;
    }

    @Override
    public void d() {
    }
}
