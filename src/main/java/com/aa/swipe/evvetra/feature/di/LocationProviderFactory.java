package com.aa.swipe.evvetra.feature.di;

import com.aa.swipe.evvetra.feature.domain.LocationProvider;
import com.aa.swipe.evvetra.feature.domain.LocationProviderImpl;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies LocationProvider from an optional override and a LocationProviderImpl default. Both are
 * fetched on every get(), so the default is created even when unused.
 */
public final class LocationProviderFactory implements c_2<LocationProvider> {
    private final g_2<Optional<LocationProvider>> overrideProvider;
    private final g_2<LocationProviderImpl> defaultProvider;
    
    private LocationProviderFactory(g_2<Optional<LocationProvider>> overrideProvider, g_2<LocationProviderImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }
    
    @Override
    public LocationProvider get() {
        return provide(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * Static, so the values can be passed in directly. FeatureOverrides decides which one is
     * returned.
     */
    public static LocationProvider provide(
                                           Optional<LocationProvider> override, LocationProviderImpl defaultImpl) {
        return f_2.d(FeatureOverrides.Companion.provideLocationProvider(override, defaultImpl));
    }
}
