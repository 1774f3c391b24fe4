package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.di;

import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.usecases.FeedPostCommentsUseCase;
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.usecases.FeedPostCommentsUseCaseImpl;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Each get() call reads both providers, so a default use case is obtained even when an override is
 * present and may go unused.
 */
public final class FeedPostCommentsUseCaseFactory implements c_2<FeedPostCommentsUseCase> {
    private final g_2<Optional<FeedPostCommentsUseCase>> overrideProvider;

    private final g_2<FeedPostCommentsUseCaseImpl> defaultProvider;

    private FeedPostCommentsUseCaseFactory(
            g_2<Optional<FeedPostCommentsUseCase>> overrideProvider,
            g_2<FeedPostCommentsUseCaseImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public FeedPostCommentsUseCase get() {
        return proxyProvideFeedPostCommentsUseCase(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * Static, so callers can build the use case from already-resolved values without a factory
     * instance or any providers.
     */
    public static FeedPostCommentsUseCase proxyProvideFeedPostCommentsUseCase(
            Optional<FeedPostCommentsUseCase> override, FeedPostCommentsUseCaseImpl defaultImpl) {
        return f_2.d(FeedPostCommentsModule.Companion.provideFeedPostCommentsUseCase(override, defaultImpl));
    }
}
