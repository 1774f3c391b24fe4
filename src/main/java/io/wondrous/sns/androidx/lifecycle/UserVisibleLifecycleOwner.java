package io.wondrous.sns.androidx.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Implemented by classes that expose a lifecycle tied to what the user can see.
 */
public interface UserVisibleLifecycleOwner {

    @NonNull
    Lifecycle getUserVisibleLifecycle();

    @NonNull
    default LifecycleOwner getUserVisibleLifecycleOwner() {
        // The method reference works because LifecycleOwner has one abstract method, so the
        // returned owner reports the user-visible lifecycle.
        return this::getUserVisibleLifecycle;
    }
}
