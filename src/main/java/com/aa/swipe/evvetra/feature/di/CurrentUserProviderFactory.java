package com.aa.swipe.evvetra.feature.di;

import com.aa.swipe.evvetra.feature.domain.CurrentUserProvider;
import com.aa.swipe.evvetra.feature.domain.CurrentUserProviderImpl;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies CurrentUserProvider from an optional override and a CurrentUserProviderImpl default.
 * Both providers are read on every get(), so the default is built even if overridden.
 */
public final class CurrentUserProviderFactory implements c_2<CurrentUserProvider> {
    private final g_2<Optional<CurrentUserProvider>> overrideProvider;
    private final g_2<CurrentUserProviderImpl> defaultProvider;
    
    private CurrentUserProviderFactory(g_2<Optional<CurrentUserProvider>> overrideProvider, g_2<CurrentUserProviderImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }
    
    @Override
    public CurrentUserProvider get() {
        return provide(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * The choice between override and default is made by FeatureOverrides; this only wraps its
     * result.
     */
    public static CurrentUserProvider provide(
                                              Optional<CurrentUserProvider> override, CurrentUserProviderImpl defaultImpl) {
        return f_2.d(FeatureOverrides.Companion.provideCurrentUserProvider(override, defaultImpl));
    }
}
