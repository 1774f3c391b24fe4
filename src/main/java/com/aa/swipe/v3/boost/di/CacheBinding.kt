package com.aa.swipe.v3.boost.di

import boost.BoostHandler
import java.util.Optional
import app.util.OptionalDefaults
import app.boost.store.BoostCacheStore

/**
 * Resolves the boost cache from an optional override and the default
 * [BoostCacheStore].
 */
interface CacheBinding {
    /**
     * Holds no state; choosing between the override and the default store is left entirely to
     * OptionalDefaults.resolve.
     */
    companion object {
        /**
         * Given an optional override and the default store, returns the cache
         * used for boost lookups.
         */
        fun resolveCache(
            override: Optional<BoostHandler>,
            default: BoostCacheStore,
        ): BoostHandler = OptionalDefaults.resolve(override, default)
    }
}
