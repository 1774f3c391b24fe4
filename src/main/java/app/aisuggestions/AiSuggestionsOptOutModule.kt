/*
 * Registers the AI-suggestions opt-out API with the app's Retrofit service registry and looks the
 * built service up again. provideServiceProvider gives a RetrofitServiceProvider the API interface
 * class and a factory that wraps the API provider in AiSuggestionsOptOutService. provideService
 * later reads that service from the registry's map, which is keyed by service class.
 */
package app.aisuggestions

import javax.inject.Provider
import com.aa.swipe.network.domains.aisuggestionsoptout.api.AiSuggestionsOptOutApi
import com.aa.swipe.network.domains.aisuggestionsoptout.service.AiSuggestionsOptOutService
import com.aa.swipe.network.retrofit.BaseRetrofitService
import app.network.ApiRegistry
import retrofit2.Retrofit
import service.RetrofitServiceProvider
import service.ServiceProvider

object AiSuggestionsOptOutModule {
    private fun createService(provider: Provider<AiSuggestionsOptOutApi>): BaseRetrofitService<AiSuggestionsOptOutApi> {
        return AiSuggestionsOptOutService(provider)
    }

    fun provideServiceProvider(retrofit: Provider<Retrofit>): ServiceProvider<*> {
        return RetrofitServiceProvider(retrofit, AiSuggestionsOptOutApi::class.java) { createService(it) }
    }

    fun provideService(networkClient: ApiRegistry): AiSuggestionsOptOutService {
        val serviceMap = networkClient.services.value
        val clazz = AiSuggestionsOptOutService::class.java

        // The service must already be in the registry's current map when this runs. If it is
        // absent, error() throws an IllegalStateException that names the class.
        return if (serviceMap.containsKey(clazz)) {
             serviceMap[clazz] as AiSuggestionsOptOutService
        } else {
            error("${clazz.simpleName} is missing.")
        }
    }
}
