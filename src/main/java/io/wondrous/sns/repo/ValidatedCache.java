package io.wondrous.sns.repo;

import androidx.annotation.Nullable;

import reactive.RxMaybe;

public interface ValidatedCache<T> extends Cache<T> {
    boolean isCacheValid();
    @Override
    @Nullable
    T get();
    @Override
    default RxMaybe<T> asMaybe() {
        return RxMaybe.defer(() -> {
            // An invalid cache completes empty without calling get(), even when data is stored.
            T t = isCacheValid() ? get() : null;
            return t == null ? RxMaybe.empty() : RxMaybe.just(t);
        });
    }
}
