/*
 * Builds an empty expiring cache of LikesPlusCount values and a SuperLikeSaver around a supplied
 * cache and dispatcher provider.
 */
package com.aa.swipe.v3.galterex.di

import app.superlike.SuperLikeSaver
import com.aa.swipe.v3.common.cache.ExpiringCache
import coroutine.dispatch.DispatcherProvider
import superlike.model.LikesPlusCount

object GalteRexModule {
    fun createMemCache(): ExpiringCache<LikesPlusCount> = ExpiringCache()

    /**
     * The saver keeps the cache it is given, so pass the createMemCache instance.
     */
    fun createRepository(
        memCache: ExpiringCache<LikesPlusCount>,
        scope: DispatcherProvider
    ) = SuperLikeSaver(memCache, scope)
}
