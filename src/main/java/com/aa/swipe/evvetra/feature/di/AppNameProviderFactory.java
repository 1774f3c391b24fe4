/*
 * Supplies an AppNameProvider to Dagger from an optional override binding and an
 * AppNameProviderImpl default. get() resolves both providers and hands them to the static provide,
 * which makes the only call to FeatureOverrides.Companion.provideAppNameProvider.
 */
package com.aa.swipe.evvetra.feature.di;

import com.aa.swipe.evvetra.feature.domain.AppNameProvider;
import com.aa.swipe.evvetra.feature.domain.AppNameProviderImpl;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppNameProviderFactory implements Factory<AppNameProvider> {
    private final Provider<Optional<AppNameProvider>> overrideProvider;
    private final Provider<AppNameProviderImpl> defaultProvider;
    
    private AppNameProviderFactory(Provider<Optional<AppNameProvider>> overrideProvider, Provider<AppNameProviderImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }
    
    /**
     * Both providers are resolved on every call, so defaultProvider.get() runs even when an
     * override is present, and nothing is cached here.
     */
    @Override
    public AppNameProvider get() {
        return provide(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * Can be called without a factory instance; if the companion call returns null,
     * checkNotNullFromProvides throws NullPointerException rather than injecting null.
     */
    public static AppNameProvider provide(
                                          Optional<AppNameProvider> override, AppNameProviderImpl defaultImpl) {
        return Preconditions.checkNotNullFromProvides(FeatureOverrides.Companion.provideAppNameProvider(override, defaultImpl));
    }
}
