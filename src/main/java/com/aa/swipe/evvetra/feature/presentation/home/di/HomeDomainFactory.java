/*
 * Dagger factory yielding a HomeProfileRepository. On each call, get fetches an optional override
 * and a default implementation and passes both through the static provideHomeDomain. There
 * HomeDependencyProviders makes the choice, and a null result throws NullPointerException.
 */
package com.aa.swipe.evvetra.feature.presentation.home.di;

import java.util.Optional;

import com.aa.swipe.evvetra.feature.presentation.home.domain.HomeProfileRepository;
import com.aa.swipe.evvetra.feature.presentation.home.domain.HomeProfileRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HomeDomainFactory implements Factory<HomeProfileRepository> {
    private final Provider<Optional<HomeProfileRepository>> overrideProvider;
    private final Provider<HomeProfileRepositoryImpl> defaultProvider;

    private HomeDomainFactory(Provider<Optional<HomeProfileRepository>> provider, Provider<HomeProfileRepositoryImpl> provider2) {
        this.overrideProvider = provider;
        this.defaultProvider = provider2;
    }

    public static HomeProfileRepository provideHomeDomain(Optional<HomeProfileRepository> optional, HomeProfileRepositoryImpl homeProfileRepositoryImpl) {
        return Preconditions.checkNotNullFromProvides(HomeDependencyProviders.Companion.provideHomeProfileRepository(optional, homeProfileRepositoryImpl));
    }

    @Override
    public HomeProfileRepository get() {
        // Java evaluates arguments left to right, so the override provider is asked first and the
        // default implementation is fetched even when an override is present.
        return provideHomeDomain(this.overrideProvider.get(), this.defaultProvider.get());
    }
}
