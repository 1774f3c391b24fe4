/*
 * Dagger factory yielding a HomeStateProvider from an optional override and a HomeStateUseCase
 * default; get fetches both on every call and passes them to provideHomeUseCase.
 */
package com.aa.swipe.evvetra.feature.presentation.home.di;

import java.util.Optional;

import com.aa.swipe.evvetra.feature.presentation.home.usecases.HomeStateProvider;
import com.aa.swipe.evvetra.feature.presentation.home.usecases.HomeStateUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HomeUseCaseFactory implements Factory<HomeStateProvider> {
    private final Provider<Optional<HomeStateProvider>> overrideProvider;
    private final Provider<HomeStateUseCase> defaultProvider;

    private HomeUseCaseFactory(Provider<Optional<HomeStateProvider>> provider, Provider<HomeStateUseCase> provider2) {
        this.overrideProvider = provider;
        this.defaultProvider = provider2;
    }

    /**
     * HomeDependencyProviders.provideHomeBannerUseCase decides between override and default, and
     * checkNotNullFromProvides returns its result unchanged or throws NullPointerException when it
     * is null.
     */
    public static HomeStateProvider provideHomeUseCase(Optional<HomeStateProvider> optional, HomeStateUseCase homeStateUseCase) {
        return Preconditions.checkNotNullFromProvides(HomeDependencyProviders.Companion.provideHomeBannerUseCase(optional, homeStateUseCase));
    }

    @Override
    public HomeStateProvider get() {
        return provideHomeUseCase(this.overrideProvider.get(), this.defaultProvider.get());
    }
}
