/*
 * Picks the BoostHandler to inject. get reads the optional override and the default
 * BoostCacheStore from their providers and passes both to CacheBinding.resolveCache, returning its
 * non-null result.
 */
package com.aa.swipe.v3.boost.di;

import java.util.Optional;

import boost.BoostHandler;

import app.boost.store.BoostCacheStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides {@link BoostHandler} from an optional override and the default store.
 */
public final class BoostOverrideFactory implements Factory<BoostHandler> {
    private final Provider<Optional<BoostHandler>> overrideProvider;
    private final Provider<BoostCacheStore> defaultProvider;

    private BoostOverrideFactory(Provider<Optional<BoostHandler>> overrideProvider, Provider<BoostCacheStore> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    public static BoostHandler newInstance(Optional<BoostHandler> override, BoostCacheStore defaultStore) {
        return Preconditions.checkNotNullFromProvides(CacheBinding.Companion.resolveCache(override, defaultStore));
    }

    @Override
    public BoostHandler get() {
        // The default store is obtained even when the Optional holds an override, because both are
        // evaluated before resolveCache runs; a null result throws.
        return newInstance(overrideProvider.get(), defaultProvider.get());
    }
}
