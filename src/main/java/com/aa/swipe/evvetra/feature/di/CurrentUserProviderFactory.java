/*
 * Supplies a CurrentUserProvider to Dagger from an optional override binding and a
 * CurrentUserProviderImpl default, both handed to
 * FeatureOverrides.Companion.provideCurrentUserProvider. get() resolves the two providers and
 * routes them through the static provide, so both paths share one selection call.
 */
package com.aa.swipe.evvetra.feature.di;

import com.aa.swipe.evvetra.feature.domain.CurrentUserProvider;
import com.aa.swipe.evvetra.feature.domain.CurrentUserProviderImpl;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CurrentUserProviderFactory implements Factory<CurrentUserProvider> {
    private final Provider<Optional<CurrentUserProvider>> overrideProvider;
    private final Provider<CurrentUserProviderImpl> defaultProvider;
    
    private CurrentUserProviderFactory(Provider<Optional<CurrentUserProvider>> overrideProvider, Provider<CurrentUserProviderImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }
    
    /**
     * Both values are fetched on each call, so the default is requested even when an override
     * exists.
     */
    @Override
    public CurrentUserProvider get() {
        return provide(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * Any null from the companion call ends in a NullPointerException from
     * checkNotNullFromProvides instead of a null binding.
     */
    public static CurrentUserProvider provide(
                                              Optional<CurrentUserProvider> override, CurrentUserProviderImpl defaultImpl) {
        return Preconditions.checkNotNullFromProvides(FeatureOverrides.Companion.provideCurrentUserProvider(override, defaultImpl));
    }
}
