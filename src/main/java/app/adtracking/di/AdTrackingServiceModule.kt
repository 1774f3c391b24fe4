/*
 * Connects the ad tracking Retrofit API to the service layer and looks up the registered service
 * afterwards. createRetrofitService gives a RetrofitServiceProvider the Retrofit provider, the
 * AdTrackingApi interface and a factory that calls createService. getAdTrackingService reads the
 * service back from the ApiRegistry.
 */
package app.adtracking.di

import app.network.ApiRegistry
import javax.inject.Provider
import com.aa.swipe.network.domains.adtracking.api.AdTrackingApi
import com.aa.swipe.network.domains.adtracking.service.AdTrackingService
import com.aa.swipe.network.retrofit.BaseRetrofitService
import retrofit2.Retrofit
import service.RetrofitServiceProvider
import service.ServiceProvider

object AdTrackingServiceModule {
    fun createRetrofitService(
        retrofit: Provider<Retrofit>
    ): ServiceProvider<*> {
        return RetrofitServiceProvider(retrofit, AdTrackingApi::class.java) { provider ->
            createService(provider)
        }
    }

    fun createService(
        retrofit: Provider<AdTrackingApi>
    ): BaseRetrofitService<AdTrackingApi> {
        return AdTrackingService(retrofit)
    }

    /**
     * Fails fast with IllegalStateException when the registry has no entry keyed by the
     * AdTrackingService class. If an entry exists but holds something else, the cast throws
     * instead.
     */
    fun getAdTrackingService(networkClient: ApiRegistry): AdTrackingService {
        val services = networkClient.services.value
        if (services.containsKey(AdTrackingService::class.java)) {
            return services[AdTrackingService::class.java] as AdTrackingService
        } else {
            throw IllegalStateException("${AdTrackingService::class.java.simpleName} is missing.")
        }
    }
}
