/*
 * Supplies the FetchActivityFeedUpdatesUseCase binding to Dagger from an optional override and a
 * FetchActivityFeedUpdatesUseCaseImpl default. get() resolves both providers and hands them to the
 * static provide, which is the only caller of OverridableProviders.Companion.provideUseCase, so
 * both routes apply the same choice.
 */
package com.aa.swipe.evvetra.feature.presentation.activity.di;

import com.aa.swipe.evvetra.feature.presentation.activity.usecases.FetchActivityFeedUpdatesUseCase;
import com.aa.swipe.evvetra.feature.presentation.activity.usecases.FetchActivityFeedUpdatesUseCaseImpl;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityUseCaseFactory implements Factory<FetchActivityFeedUpdatesUseCase> {
    private final Provider<Optional<FetchActivityFeedUpdatesUseCase>> overrideProvider;
    private final Provider<FetchActivityFeedUpdatesUseCaseImpl> defaultProvider;
    
    /**
     * Stores the providers without calling them, so nothing is built until get() runs.
     */
    private ActivityUseCaseFactory(
            Provider<Optional<FetchActivityFeedUpdatesUseCase>> overrideProvider,
            Provider<FetchActivityFeedUpdatesUseCaseImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }
    
    /**
     * Both providers are resolved on every call; the Impl is requested even when an override is
     * bound, and no result is cached here.
     */
    @Override
    public FetchActivityFeedUpdatesUseCase get() {
        return provide(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * Can be called without a factory instance; if provideUseCase returns null,
     * checkNotNullFromProvides throws NullPointerException instead of injecting null.
     */
    public static FetchActivityFeedUpdatesUseCase provide(
                                                          Optional<FetchActivityFeedUpdatesUseCase> override,
                                                          FetchActivityFeedUpdatesUseCaseImpl defaultImpl) {
        return Preconditions.checkNotNullFromProvides(OverridableProviders.Companion.provideUseCase(override, defaultImpl));
    }
}
