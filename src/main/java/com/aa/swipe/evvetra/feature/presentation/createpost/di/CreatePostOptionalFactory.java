/*
 * Supplies CreatePostResources by passing an injected optional override to the CreatePost module's
 * provideResources and returning its result, with no default implementation provider involved.
 */
package com.aa.swipe.evvetra.feature.presentation.createpost.di;

import java.util.Optional;

import createpost.resources.CreatePostResources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CreatePostOptionalFactory implements Factory<CreatePostResources> {
    private final Provider<Optional<CreatePostResources>> overrideProvider;

    private CreatePostOptionalFactory(Provider<Optional<CreatePostResources>> overrideProvider) {
        this.overrideProvider = overrideProvider;
    }

    @Override
    public CreatePostResources get() {
        // The optional is read from its provider on each call.
        return proxyProvideCreatePostResources(overrideProvider.get());
    }

    public static CreatePostResources proxyProvideCreatePostResources(
            Optional<CreatePostResources> override) {
        // A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(CreatePostModule.Companion.provideResources(override));
    }
}
