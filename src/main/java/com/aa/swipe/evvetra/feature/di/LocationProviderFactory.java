/*
 * Supplies a LocationProvider to Dagger from an optional override binding and a
 * LocationProviderImpl default, which FeatureOverrides.Companion.provideLocationProvider receives
 * together. get() resolves both providers and delegates to the static provide, the only place that
 * call is made.
 */
package com.aa.swipe.evvetra.feature.di;

import com.aa.swipe.evvetra.feature.domain.LocationProvider;
import com.aa.swipe.evvetra.feature.domain.LocationProviderImpl;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocationProviderFactory implements Factory<LocationProvider> {
    private final Provider<Optional<LocationProvider>> overrideProvider;
    private final Provider<LocationProviderImpl> defaultProvider;
    
    private LocationProviderFactory(Provider<Optional<LocationProvider>> overrideProvider, Provider<LocationProviderImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }
    
    /**
     * Both providers are resolved on each call, and the default is fetched even if the Optional is
     * non-empty.
     */
    @Override
    public LocationProvider get() {
        return provide(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * Usable without a factory instance; a null from the companion call makes
     * checkNotNullFromProvides throw NullPointerException.
     */
    public static LocationProvider provide(
                                           Optional<LocationProvider> override, LocationProviderImpl defaultImpl) {
        return Preconditions.checkNotNullFromProvides(FeatureOverrides.Companion.provideLocationProvider(override, defaultImpl));
    }
}
