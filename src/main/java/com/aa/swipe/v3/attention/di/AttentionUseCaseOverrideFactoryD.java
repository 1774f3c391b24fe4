/*
 * Yields the swipe-action use case by handing an optional override and the default
 * SwipeActionUseCaseImpl to AttentionBindings.bindSwipeActionUseCase. get evaluates both providers
 * before binding, and this factory keeps no instance between calls.
 */
package com.aa.swipe.v3.attention.di;

import java.util.Optional;

import com.aa.swipe.v3.attention.domain.usecases.SwipeActionUseCase;
import com.aa.swipe.v3.attention.domain.usecases.SwipeActionUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides SwipeActionUseCase through AttentionBindings from an optional override and the default
 * SwipeActionUseCaseImpl.
 */
@SuppressWarnings("checkstyle:MissingJavadocType")
public final class AttentionUseCaseOverrideFactoryD implements Factory<SwipeActionUseCase> {
    private final Provider<Optional<SwipeActionUseCase>> overrideProvider;

    private final Provider<SwipeActionUseCaseImpl> defaultProvider;

    private AttentionUseCaseOverrideFactoryD(Provider<Optional<SwipeActionUseCase>> overrideProvider,
            Provider<SwipeActionUseCaseImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public SwipeActionUseCase get() {
        // The default implementation is requested on every call, whether or not the override
        // Optional holds a value.
        return provideAttentionUseCaseOverrideD(overrideProvider.get(), defaultProvider.get());
    }

    public static SwipeActionUseCase provideAttentionUseCaseOverrideD(
            Optional<SwipeActionUseCase> override, SwipeActionUseCaseImpl defaultSwipeActionUseCase) {
        // checkNotNullFromProvides rejects a null binding result with a NullPointerException
        // instead of returning it.
        return Preconditions.checkNotNullFromProvides(AttentionBindings.Companion.bindSwipeActionUseCase(override, defaultSwipeActionUseCase));
    }
}
