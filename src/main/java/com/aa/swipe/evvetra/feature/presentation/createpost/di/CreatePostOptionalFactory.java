package com.aa.swipe.evvetra.feature.presentation.createpost.di;

import java.util.Optional;

import createpost.resources.CreatePostResources;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * There is no default implementation here, so the result depends on the Optional alone, which may
 * be empty.
 */
public final class CreatePostOptionalFactory implements c_2<CreatePostResources> {
    private final g_2<Optional<CreatePostResources>> overrideProvider;

    private CreatePostOptionalFactory(g_2<Optional<CreatePostResources>> overrideProvider) {
        this.overrideProvider = overrideProvider;
    }

    @Override
    public CreatePostResources get() {
        return proxyProvideCreatePostResources(overrideProvider.get());
    }

    /**
     * Static, so callers can pass an already-resolved Optional without creating a factory
     * instance.
     */
    public static CreatePostResources proxyProvideCreatePostResources(
            Optional<CreatePostResources> override) {
        return f_2.d(CreatePostModule.Companion.provideCreatePostResources(override));
    }
}
