/*
 * A cache with its own validity check, whose Maybe emits only when the cache reports itself valid.
 */
package io.wondrous.sns.repo;

import androidx.annotation.Nullable;

import io.reactivex.Maybe;

public interface ValidatedCache<T> extends Cache<T> {
    boolean isCacheValid();
    @Override
    @Nullable
    T get();
    @Override
    default Maybe<T> asMaybe() {
        return Maybe.defer(() -> {
            // Validity is checked before get(), so an invalid cache completes empty even if get()
            // would return a value.
            T t = isCacheValid() ? get() : null;
            return t == null ? Maybe.empty() : Maybe.just(t);
        });
    }
}
