/*
 * Supplies a PagedUpdatesSource to Dagger from an optional override binding and a
 * PagedUpdatesSourceImpl default, which are passed to
 * OverridableProviders.Companion.provideRepository. get() resolves both providers and defers to
 * the static provide.
 */
package com.aa.swipe.evvetra.feature.presentation.activity.di;

import app.activity.PagedUpdatesSource;
import app.activity.PagedUpdatesSourceImpl;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PagedUpdatesSourceFactory implements Factory<PagedUpdatesSource> {
    private final Provider<Optional<PagedUpdatesSource>> overrideProvider;
    private final Provider<PagedUpdatesSourceImpl> defaultProvider;
    
    private PagedUpdatesSourceFactory(Provider<Optional<PagedUpdatesSource>> overrideProvider, Provider<PagedUpdatesSourceImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }
    
    /**
     * defaultProvider.get() is called even when the Optional holds an override, so the default is
     * always requested.
     */
    @Override
    public PagedUpdatesSource get() {
        return provide(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * Usable without a factory instance; a null from provideRepository makes
     * checkNotNullFromProvides throw NullPointerException.
     */
    public static PagedUpdatesSource provide(
                                             Optional<PagedUpdatesSource> override, PagedUpdatesSourceImpl defaultImpl) {
        return Preconditions.checkNotNullFromProvides(OverridableProviders.Companion.provideRepository(override, defaultImpl));
    }
}
