package io.wondrous.sns.repo;

import androidx.annotation.Nullable;

import reactive.RxMaybe;

public interface Cache<T> {
    @Nullable
    T get();
    void put(@Nullable T data);
    void clear();
    /**
     * Deferred so get() runs at each subscription; a null value completes empty.
     */
    default RxMaybe<T> asMaybe() {
        return RxMaybe.defer(() -> {
            T t = get();
            return t == null ? RxMaybe.empty() : RxMaybe.just(t);
        });
    }
}
