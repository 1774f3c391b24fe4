package app.counts

import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider
import com.aa.swipe.network.domains.counts.service.AffinityCountsService
import app.coroutine.scope.CoroutineScopeProvider
import app.featureflags.PhoenixFeatureProvider

/**
 * Creates AffinityCountsProvider instances.
 */
object CountsProviderFactory {
    /**
     * Creates a new AffinityCountsProvider instance.
     *
     * @param service Service for affinity counts
     * @param scopeManager Manager for coroutine scopes
     * @param phoenixFeatureProvider Feature provider
     * @return A new AffinityCountsProvider instance
     */
    fun createCountsProvider(
        service: AffinityCountsService,
        scopeManager: CoroutineScopeProvider,
        phoenixFeatureProvider: PhoenixFeatureProvider
    ): AffinityCountsProvider {
        // Each call builds a new provider and nothing is cached, so callers that need one shared
        // instance must keep it.
        return AffinityCountsProvider(service, scopeManager, phoenixFeatureProvider)
    }
}
