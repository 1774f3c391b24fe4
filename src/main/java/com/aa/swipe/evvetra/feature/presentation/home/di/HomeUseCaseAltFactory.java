/*
 * Dagger factory yielding a PostViewTrackingUseCase from an optional override and a
 * PostViewTracker default. Each get fetches both and routes them through the static
 * provideHomeUseCaseAlt, which leaves the choice to
 * HomeDependencyProviders.provideHomeProfileUseCase and rejects a null result with
 * NullPointerException.
 */
package com.aa.swipe.evvetra.feature.presentation.home.di;

import com.aa.swipe.evvetra.feature.presentation.home.usecases.PostViewTracker;
import com.aa.swipe.evvetra.feature.presentation.home.usecases.PostViewTrackingUseCase;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HomeUseCaseAltFactory implements Factory<PostViewTrackingUseCase> {
    private final Provider<Optional<PostViewTrackingUseCase>> overrideProvider;
    private final Provider<PostViewTracker> defaultProvider;

    private HomeUseCaseAltFactory(Provider<Optional<PostViewTrackingUseCase>> provider, Provider<PostViewTracker> provider2) {
        this.overrideProvider = provider;
        this.defaultProvider = provider2;
    }

    public static PostViewTrackingUseCase provideHomeUseCaseAlt(Optional<PostViewTrackingUseCase> optional, PostViewTracker postViewTracker) {
        return Preconditions.checkNotNullFromProvides(HomeDependencyProviders.Companion.provideHomeProfileUseCase(optional, postViewTracker));
    }

    @Override
    public PostViewTrackingUseCase get() {
        // The override provider is called first, and a PostViewTracker is fetched even when the
        // Optional already holds a value.
        return provideHomeUseCaseAlt(this.overrideProvider.get(), this.defaultProvider.get());
    }
}
