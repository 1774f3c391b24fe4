package com.aa.swipe.v3.boost.di;

import java.util.Optional;

import boost.BoostHandler;

import app.boost.store.BoostCacheStore;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Provides {@link BoostHandler} from an optional override and the default store.
 */
public final class BoostOverrideFactory implements c_2<BoostHandler> {
    private final g_2<Optional<BoostHandler>> overrideProvider;
    private final g_2<BoostCacheStore> defaultProvider;

    private BoostOverrideFactory(g_2<Optional<BoostHandler>> overrideProvider, g_2<BoostCacheStore> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    /**
     * Both arguments are always supplied, so the default store is built even when an override is
     * present.
     */
    public static BoostHandler newInstance(Optional<BoostHandler> override, BoostCacheStore defaultStore) {
        return f_2.d(CacheBinding.Companion.provide(override, defaultStore));
    }

    @Override
    public BoostHandler get() {
        // Providers are queried on every call; no result is kept here.
        return newInstance(overrideProvider.get(), defaultProvider.get());
    }
}
