package com.aa.swipe.evvetra.feature.presentation.activity.di;

import com.aa.swipe.evvetra.feature.presentation.activity.usecases.FetchActivityFeedUpdatesUseCase;
import com.aa.swipe.evvetra.feature.presentation.activity.usecases.FetchActivityFeedUpdatesUseCaseImpl;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies FetchActivityFeedUpdatesUseCase from an optional override and a
 * FetchActivityFeedUpdatesUseCaseImpl default. Both providers are read on every get(), so the
 * default is constructed even when an override is present.
 */
public final class ActivityUseCaseFactory implements c_2<FetchActivityFeedUpdatesUseCase> {
    private final g_2<Optional<FetchActivityFeedUpdatesUseCase>> overrideProvider;
    private final g_2<FetchActivityFeedUpdatesUseCaseImpl> defaultProvider;
    
    private ActivityUseCaseFactory(
            g_2<Optional<FetchActivityFeedUpdatesUseCase>> overrideProvider,
            g_2<FetchActivityFeedUpdatesUseCaseImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }
    
    @Override
    public FetchActivityFeedUpdatesUseCase get() {
        return provide(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * Static, so callers can pass resolved values directly. OverridableProviders picks between
     * override and default.
     */
    public static FetchActivityFeedUpdatesUseCase provide(
                                                          Optional<FetchActivityFeedUpdatesUseCase> override,
                                                          FetchActivityFeedUpdatesUseCaseImpl defaultImpl) {
        return f_2.d(OverridableProviders.Companion.provideFetchActivityFeedUpdatesUseCase(override, defaultImpl));
    }
}
