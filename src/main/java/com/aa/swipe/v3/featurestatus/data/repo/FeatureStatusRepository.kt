/*
 * Serves the feature status from an expiring in-memory cache, loading it from the config
 * repository on a miss. Loads run on the IO context. Refresh waits for the cache clear to finish
 * before loading, so the reload runs only after the entry has been cleared.
 */
package com.aa.swipe.v3.featurestatus.data.repo

import app.features.FeaturesStatus
import com.aa.swipe.network.domains.config.service.AffinityConfigRepository
import com.aa.swipe.v3.common.cache.ExpiringCache
import coroutine.dispatch.DispatcherProvider
import featuresource.FeatureStatusSource
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeatureStatusRepository(
    private val affinityConfigServiceProvider: javax.inject.Provider<AffinityConfigRepository>,
    private val memCache: ExpiringCache<FeaturesStatus>,
    private val scope: DispatcherProvider,
) : FeatureStatusSource {

    override fun refresh() = scope.ioScope
        .launch {
            invalidateCache().join()
            fetchAndCacheStatus()
        }

    override suspend fun fetchAndCacheStatus(): FeaturesStatus? = withContext(scope.ioContext) {
        memCache.getOrLoad {
            val apiResponse = affinityConfigServiceProvider.get().getFeaturesStatus()
            val mapped = apiResponse.data?.let { dto -> dto.toFeatureStatus() }
            // A response without data maps to a null entry instead of an Entry, so the call
            // returns null.
            return@getOrLoad mapped?.let { ExpiringCache.Entry(it) }
        }
    }

    fun invalidateCache() = scope.ioScope.launch {
        memCache.clearEntry()
    }
}
