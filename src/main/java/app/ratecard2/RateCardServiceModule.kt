/*
 * Wires and retrieves the rate card service. The factory method registers a
 * RetrofitServiceProvider under AffinityRateCardApi, whose lambda builds an
 * AffinityRateCardService from a Retrofit provider and the track API provider. getRateCardService
 * then fetches that service from an ApiRegistry's service map by its class, failing if it was
 * never registered.
 */
package app.ratecard2

import app.network.ApiRegistry
import javax.inject.Provider
import com.aa.swipe.network.domains.ratecard.api.AffinityRateCardApi
import com.aa.swipe.network.domains.ratecard.service.AffinityRateCardService
import com.aa.swipe.network.retrofit.BaseRetrofitService
import com.e2p.network._openapigen.billingpresentation._api.GoogleproductratesTrackApi
import retrofit2.Retrofit
import service.RetrofitServiceProvider
import service.ServiceProvider

class RateCardServiceModule {
    
    fun rateCardServiceFactory(
        retrofit: Provider<Retrofit>,
        googleproductratesTrackApi: Provider<GoogleproductratesTrackApi>,
    ): ServiceProvider<*> {
        return RetrofitServiceProvider(
            retrofit,
            AffinityRateCardApi::class.java,
            { retrofit ->
                createRateCardService(googleproductratesTrackApi, retrofit)
            },
        )
    }

    companion object {
        private fun createRateCardService(
            googleproductratesTrackApi: Provider<GoogleproductratesTrackApi>,
            retrofit: Provider<Retrofit>,
        ) : BaseRetrofitService {
            return AffinityRateCardService(retrofit, googleproductratesTrackApi)
        }
    }

    public fun getRateCardService(networkClient: ApiRegistry): AffinityRateCardService {
        // Reads the registry's current map once; services added afterwards are not seen by this
        // call.
        var services = networkClient.services.value
        if (!services.containsKey(AffinityRateCardService::class.java)) {
            // error throws IllegalStateException naming the missing class.
            error("${AffinityRateCardService::class.java.simpleName} is missing.")
        }
        // The lookup is keyed by class, but the value still needs an unchecked cast; a mismatched
        // entry would throw here.
        val rateCardService = services[AffinityRateCardService::class.java] as AffinityRateCardService
        return rateCardService
    }
}
