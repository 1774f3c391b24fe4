/*
 * Builds the Retrofit-backed service provider for AffinityConfigApi, whose service factory wraps
 * the API provider in an AffinityConfigRepository. It also fetches that repository back out of an
 * ApiRegistry's service map. The fetch only succeeds after a repository has been placed in the
 * registry under its class key.
 */
package app.configapi

import app.network.ApiRegistry
import javax.inject.Provider
import com.aa.swipe.network.domains.config.api.AffinityConfigApi
import com.aa.swipe.network.domains.config.service.AffinityConfigRepository
import retrofit2.Retrofit
import service.RetrofitServiceProvider
import service.ServiceProvider

object AffinityConfigModule {

    fun createAffinityConfigApi(retrofit: Provider<Retrofit>): ServiceProvider<*> =
        RetrofitServiceProvider(
            retrofit = retrofit,
            className = AffinityConfigApi::class.java,
            service = { createConfigService(it) }
        )

    private fun createConfigService(provider: Provider<AffinityConfigApi>): AffinityConfigRepository =
        AffinityConfigRepository(provider)

    /**
     * Fails loudly rather than returning null, so a caller can't go on with a missing repository.
     */
    fun getAffinityConfigService(networkClient: ApiRegistry): AffinityConfigRepository {
        // Reads a snapshot of the current map, so a repository added later is not seen by this
        // call.
        val services = networkClient.services.value
        if (!services.containsKey(AffinityConfigRepository::class.java)) {
            throw IllegalStateException(AffinityConfigRepository::class.java.simpleName + " is missing.")
        }

        // If the entry under this key is not an AffinityConfigRepository, the cast throws
        // ClassCastException.
        return services[AffinityConfigRepository::class.java] as AffinityConfigRepository
    }
}
