package app.glide.transform;

import If.k_2;

import androidx.annotation.NonNull;

import of.u_2;

public class SimpleResource<T> implements u_2<T> {
    public final T value;

    public SimpleResource(@NonNull T data) {
        this.value = k_2.d(data);
    }

    @NonNull
    @Override
    public Class<T> e() {
        // Runtime class of value, so a subclass instance reports the subclass; the cast is
        // unchecked.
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
        // Fixed at 1 whatever the value.
        return 1;
    }

    /**
     * Empty: nothing is released.
     */
    @Override
    public void d() {
    }
}
