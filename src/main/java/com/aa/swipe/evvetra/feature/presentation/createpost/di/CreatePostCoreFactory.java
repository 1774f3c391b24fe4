/*
 * Supplies a PhotoCropper by passing an optional override and a UriPhotoCropper default, both read
 * from providers, to the CreatePost module's provideSelector and returning its result.
 */
package com.aa.swipe.evvetra.feature.presentation.createpost.di;

import com.aa.swipe.evvetra.feature.presentation.createpost.domain.PhotoCropper;
import com.aa.swipe.evvetra.feature.presentation.createpost.domain.UriPhotoCropper;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CreatePostCoreFactory implements Factory<PhotoCropper> {
    private final Provider<Optional<PhotoCropper>> overrideProvider;

    private final Provider<UriPhotoCropper> defaultProvider;

    private CreatePostCoreFactory(Provider<Optional<PhotoCropper>> overrideProvider,
            Provider<UriPhotoCropper> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public PhotoCropper get() {
        // Each get reads both providers, so a UriPhotoCropper is obtained even when an override is
        // supplied.
        return proxyProvidePhotoCropper(overrideProvider.get(), defaultProvider.get());
    }

    public static PhotoCropper proxyProvidePhotoCropper(Optional<PhotoCropper> override,
            UriPhotoCropper defaultImpl) {
        // A null from provideSelector raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(CreatePostModule.Companion.provideSelector(override, defaultImpl));
    }
}
