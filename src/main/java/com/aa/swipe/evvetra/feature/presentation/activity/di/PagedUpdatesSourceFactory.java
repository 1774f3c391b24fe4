package com.aa.swipe.evvetra.feature.presentation.activity.di;

import app.activity.PagedUpdatesSource;
import app.activity.PagedUpdatesSourceImpl;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies PagedUpdatesSource from an optional override and a PagedUpdatesSourceImpl default. Both
 * are resolved on every get(), so the default is built even when overridden.
 */
public final class PagedUpdatesSourceFactory implements c_2<PagedUpdatesSource> {
    private final g_2<Optional<PagedUpdatesSource>> overrideProvider;
    private final g_2<PagedUpdatesSourceImpl> defaultProvider;
    
    private PagedUpdatesSourceFactory(g_2<Optional<PagedUpdatesSource>> overrideProvider, g_2<PagedUpdatesSourceImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }
    
    @Override
    public PagedUpdatesSource get() {
        return provide(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * Here the choice is made by OverridableProviders, not FeatureOverrides as in the feature
     * factories.
     */
    public static PagedUpdatesSource provide(
                                             Optional<PagedUpdatesSource> override, PagedUpdatesSourceImpl defaultImpl) {
        return f_2.d(OverridableProviders.Companion.providePagedUpdatesSource(override, defaultImpl));
    }
}
