/*
 * Supplies a LifecycleOwner from AttentionBindings with no inputs, rejecting a null result with a
 * NullPointerException.
 */
package com.aa.swipe.v3.attention.di;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"checkstyle:MissingJavadocType"})
public final class LifecycleOwnerFactory implements Factory<LifecycleOwner> {
    @Override
    public LifecycleOwner get() {
        // get and direct callers of the static method share the same null check.
        return provideLifecycleOwner();
    }

    // Takes no dependencies; each call goes to AttentionBindings.Companion.provideProcessLifecycleOwner()
    // again.
    public static LifecycleOwner provideLifecycleOwner() {
        return Preconditions.checkNotNullFromProvides(AttentionBindings.Companion.provideProcessLifecycleOwner());
    }
}
