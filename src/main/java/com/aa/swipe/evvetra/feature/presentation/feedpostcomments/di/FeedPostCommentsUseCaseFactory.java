/*
 * Supplies a FeedPostCommentsUseCase by reading an optional override and a
 * FeedPostCommentsUseCaseImpl default from their providers and passing both to the
 * FeedPostComments module's observeCommentsUseCase, returning its result.
 */
package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.di;

import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.usecases.FeedPostCommentsUseCase;
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.usecases.FeedPostCommentsUseCaseImpl;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeedPostCommentsUseCaseFactory implements Factory<FeedPostCommentsUseCase> {
    private final Provider<Optional<FeedPostCommentsUseCase>> overrideProvider;

    private final Provider<FeedPostCommentsUseCaseImpl> defaultProvider;

    private FeedPostCommentsUseCaseFactory(
            Provider<Optional<FeedPostCommentsUseCase>> overrideProvider,
            Provider<FeedPostCommentsUseCaseImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public FeedPostCommentsUseCase get() {
        // Both providers are read on each call, so the default implementation is obtained even
        // when an override holds a value; this factory keeps no instance between calls.
        return proxyProvideFeedPostCommentsUseCase(overrideProvider.get(), defaultProvider.get());
    }

    public static FeedPostCommentsUseCase proxyProvideFeedPostCommentsUseCase(
            Optional<FeedPostCommentsUseCase> override, FeedPostCommentsUseCaseImpl defaultImpl) {
        // A null from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(FeedPostCommentsModule.Companion.observeCommentsUseCase(override, defaultImpl));
    }
}
