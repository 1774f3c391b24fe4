package com.aa.swipe.evvetra.feature.presentation.createpost.di;

import com.aa.swipe.evvetra.feature.presentation.createpost.domain.PhotoCropper;
import com.aa.swipe.evvetra.feature.presentation.createpost.domain.UriPhotoCropper;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Each get() call reads both providers, so a UriPhotoCropper is obtained even when an override is
 * present.
 */
public final class CreatePostCoreFactory implements c_2<PhotoCropper> {
    private final g_2<Optional<PhotoCropper>> overrideProvider;

    private final g_2<UriPhotoCropper> defaultProvider;

    private CreatePostCoreFactory(g_2<Optional<PhotoCropper>> overrideProvider,
            g_2<UriPhotoCropper> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public PhotoCropper get() {
        return proxyProvidePhotoCropper(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * Takes resolved values instead of providers, so no factory instance is needed.
     */
    public static PhotoCropper proxyProvidePhotoCropper(Optional<PhotoCropper> override,
            UriPhotoCropper defaultImpl) {
        return f_2.d(CreatePostModule.Companion.providePhotoCropper(override, defaultImpl));
    }
}
