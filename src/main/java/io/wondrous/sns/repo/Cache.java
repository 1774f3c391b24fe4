package io.wondrous.sns.repo;

import androidx.annotation.Nullable;

import io.reactivex.Maybe;

public interface Cache<T> {
    @Nullable
    T get();
    void put(@Nullable T data);
    void clear();
    /**
     * Deferred so get() runs at each subscription; a null value completes empty.
     */
    default Maybe<T> asMaybe() {
        return Maybe.defer(() -> {
            T t = get();
            return t == null ? Maybe.empty() : Maybe.just(t);
        });
    }
}
