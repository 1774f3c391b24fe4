package com.aa.swipe.evvetra.feature.presentation.createpost.di;

import com.aa.swipe.evvetra.feature.presentation.createpost.domain.CreatePostRepository;
import com.aa.swipe.evvetra.feature.presentation.createpost.domain.CreatePostRepositoryImpl;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Each get() call reads both providers, so a default repository is obtained even when an override
 * is present and may go unused.
 */
public final class CreatePostDomainFactory implements c_2<CreatePostRepository> {
    private final g_2<Optional<CreatePostRepository>> overrideProvider;

    private final g_2<CreatePostRepositoryImpl> defaultProvider;

    private CreatePostDomainFactory(
            g_2<Optional<CreatePostRepository>> overrideProvider,
            g_2<CreatePostRepositoryImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public CreatePostRepository get() {
        return proxyProvideCreatePostRepository(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * Static, so callers can build the repository from already-resolved values without a factory
     * instance or any providers.
     */
    public static CreatePostRepository proxyProvideCreatePostRepository(
            Optional<CreatePostRepository> override,
            CreatePostRepositoryImpl defaultImpl) {
        return f_2.d(CreatePostModule.Companion.provideCreatePostRepository(override, defaultImpl));
    }
}
