/*
 * Supplies a CreatePostRepository by reading an optional override and the CreatePostRepositoryImpl
 * default from their providers and passing both to the CreatePost module's provideRepository,
 * returning whatever it yields.
 */
package com.aa.swipe.evvetra.feature.presentation.createpost.di;

import com.aa.swipe.evvetra.feature.presentation.createpost.domain.CreatePostRepository;
import com.aa.swipe.evvetra.feature.presentation.createpost.domain.CreatePostRepositoryImpl;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CreatePostDomainFactory implements Factory<CreatePostRepository> {
    private final Provider<Optional<CreatePostRepository>> overrideProvider;

    private final Provider<CreatePostRepositoryImpl> defaultProvider;

    private CreatePostDomainFactory(
            Provider<Optional<CreatePostRepository>> overrideProvider,
            Provider<CreatePostRepositoryImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public CreatePostRepository get() {
        // Both providers are read on every call, so the default implementation is fetched even
        // when an override exists; this factory holds no instance between calls.
        return proxyProvideCreatePostRepository(overrideProvider.get(), defaultProvider.get());
    }

    public static CreatePostRepository proxyProvideCreatePostRepository(
            Optional<CreatePostRepository> override,
            CreatePostRepositoryImpl defaultImpl) {
        // Null from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(CreatePostModule.Companion.provideRepository(override, defaultImpl));
    }
}
