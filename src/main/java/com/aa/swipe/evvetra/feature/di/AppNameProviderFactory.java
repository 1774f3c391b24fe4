package com.aa.swipe.evvetra.feature.di;

import com.aa.swipe.evvetra.feature.domain.AppNameProvider;
import com.aa.swipe.evvetra.feature.domain.AppNameProviderImpl;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies AppNameProvider from an optional override and an AppNameProviderImpl default. Both are
 * resolved on each get(), so the default is created even when an override exists.
 */
public final class AppNameProviderFactory implements c_2<AppNameProvider> {
    private final g_2<Optional<AppNameProvider>> overrideProvider;
    private final g_2<AppNameProviderImpl> defaultProvider;
    
    private AppNameProviderFactory(g_2<Optional<AppNameProvider>> overrideProvider, g_2<AppNameProviderImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }
    
    @Override
    public AppNameProvider get() {
        return provide(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * Static, so the override and default can be passed in directly without a factory instance.
     */
    public static AppNameProvider provide(
                                          Optional<AppNameProvider> override, AppNameProviderImpl defaultImpl) {
        return f_2.d(FeatureOverrides.Companion.provideAppNameProvider(override, defaultImpl));
    }
}
