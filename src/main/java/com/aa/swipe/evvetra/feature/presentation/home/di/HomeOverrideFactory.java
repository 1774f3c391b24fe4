/*
 * Dagger factory for HomeResources with a single input: get fetches the optional override on each
 * call and passes it to provideHomeOverride, which asks
 * HomeDependencyProviders.provideHomeStateProvider for the value and throws NullPointerException
 * if it returns null.
 */
package com.aa.swipe.evvetra.feature.presentation.home.di;

import java.util.Optional;

import app.home.resources.HomeResources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HomeOverrideFactory implements Factory<HomeResources> {
    private final Provider<Optional<HomeResources>> overrideProvider;

    private HomeOverrideFactory(Provider<Optional<HomeResources>> provider) {
        this.overrideProvider = provider;
    }

    public static HomeResources provideHomeOverride(Optional<HomeResources> optional) {
        return Preconditions.checkNotNullFromProvides(HomeDependencyProviders.Companion.provideHomeStateProvider(optional));
    }

    @Override
    public HomeResources get() {
        return provideHomeOverride(this.overrideProvider.get());
    }
}
