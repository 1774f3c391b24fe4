/*
 * Injects a target. andThen combines two injectors into one that runs this injector and then the
 * other on the same target.
 */
package io.wondrous.sns.di;

import androidx.annotation.NonNull;

import java.util.Objects;

public interface SnsInjector<T> {

    void inject(@NonNull T component);

    default SnsInjector<T> andThen(@NonNull SnsInjector<? super T> after) {
        Objects.requireNonNull(after, "after should not be null");
        return (T t) -> {
            inject(t);
            after.inject(t);
        };
    }
}
