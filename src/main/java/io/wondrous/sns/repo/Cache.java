/*
 * A holder for one nullable value that can be read, replaced or cleared, and can hand the current
 * value to RxJava as a Maybe. Factory builds the in-memory version, where each instance keeps its
 * value in a volatile field.
 */
package io.wondrous.sns.repo;

import androidx.annotation.Nullable;

import io.reactivex.Maybe;

import javax.inject.Inject;

public interface Cache<T> {
    @Nullable
    T get();
    void put(@Nullable T data);
    void clear();
    /**
     * The Maybe is deferred, so get() runs at subscribe time, not when asMaybe() is called; a null
     * value completes empty instead of emitting.
     */
    default Maybe<T> asMaybe() {
        return Maybe.defer(() -> {
            T t = get();
            return t == null ? Maybe.empty() : Maybe.just(t);
        });
    }

    /** Makes in-memory caches, each valid while it holds a value (until clear()). */
    final class Factory {
        @Inject
        public Factory() {
        }

        /**
         * Each call returns a new, independent cache, and the volatile field makes a put on one
         * thread visible to reads on others. Validity is just "non-null", so put(null) invalidates
         * it exactly as clear() does.
         */
        public <T> ValidatedCache<T> create() {
            return new ValidatedCache<T>() {
                @Nullable
                private volatile T data;

                @Override
                public boolean isCacheValid() {
                    return data != null;
                }

                @Nullable
                @Override
                public T get() {
                    return data;
                }

                @Override
                public void put(@Nullable T data) {
                    this.data = data;
                }

                @Override
                public void clear() {
                    data = null;
                }
            };
        }
    }
}
