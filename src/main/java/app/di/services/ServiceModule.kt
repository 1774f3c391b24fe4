/*
 * Registers Retrofit-backed network services and looks them up again from an ApiRegistry. Each
 * service has three functions. A source packs the Retrofit Provider, the AffinityNetworkApi
 * interface class and a factory reference into a RetrofitServiceProvider. A factory wraps a
 * Provider of that API in the concrete service, and a getter reads the registry's current service
 * map, keyed by service class. A getter succeeds only if that map already holds the service's
 * class when it is called.
 */
package app.di.services

import app.network.ApiRegistry
import com.aa.swipe.network.affinitynetwork.AffinityNetworkApi
import com.aa.swipe.network.domains.chivalrymode.service.DramerenService
import com.aa.swipe.network.domains.dordaria.service.DordaRiaService
import com.app.swipe.network.domains.events.service.EventService
import com.app.swipe.network.domains.events.service.EventsApiService
import com.aa.swipe.network.domains.interactions.service.AffinityMatchesService
import com.aa.swipe.network.retrofit.BaseRetrofitService
import javax.inject.Provider
import retrofit2.Retrofit
import service.RetrofitServiceProvider
import service.ServiceProvider

object ServiceModule {

    /**
     * Every source in this object passes AffinityNetworkApi as the class to create, so all five
     * services share one Retrofit interface and differ only in their factory reference.
     */
    fun dramerenModeServiceSource(retrofit: Provider<Retrofit>): ServiceProvider<*> =
        RetrofitServiceProvider(
            retrofit = retrofit,
            className = AffinityNetworkApi::class.java,
            service = ::createDramerenModeServiceFactory
        )

    /**
     * Receives the API as a Provider, so the service obtains the Retrofit-created interface on
     * demand instead of at factory time. The return type is widened to BaseRetrofitService.
     */
    internal fun createDramerenModeServiceFactory(it: Provider<AffinityNetworkApi>): BaseRetrofitService<AffinityNetworkApi> =
        DramerenService(it)

    fun getDramerenModeService(networkClient: ApiRegistry): DramerenService {
        // Reads the map's value at call time, so a service added to the registry later is not seen
        // by an earlier call.
        val services = networkClient.services.value
        return if (services.containsKey(DramerenService::class.java)) {
            // The cast assumes the entry under this class key is an instance of that class; a
            // value of a different type under the key would fail with ClassCastException.
            services[DramerenService::class.java] as DramerenService
        } else {
            // The message uses the simple class name, for example "DramerenService is missing."
            throw IllegalStateException(
                "${DramerenService::class.java.simpleName} is missing."
            )
        }
    }

    /**
     * Same pattern as the Drameren source, with DordaRiaService as the produced service.
     */
    fun dordaRiaServiceSource(retrofit: Provider<Retrofit>): ServiceProvider<*> =
        RetrofitServiceProvider(
            retrofit = retrofit,
            className = AffinityNetworkApi::class.java,
            service = ::createDordaRiaServiceFactory
        )

    internal fun createDordaRiaServiceFactory(it: Provider<AffinityNetworkApi>): BaseRetrofitService<AffinityNetworkApi> =
        DordaRiaService(it)

    /**
     * Same contract as getDramerenModeService: it throws IllegalStateException when the service is
     * absent.
     */
    fun getDordaRiaService(networkClient: ApiRegistry): DordaRiaService {
        val services = networkClient.services.value
        return if (services.containsKey(DordaRiaService::class.java)) {
            services[DordaRiaService::class.java] as DordaRiaService
        } else {
            throw IllegalStateException(
                "${DordaRiaService::class.java.simpleName} is missing."
            )
        }
    }

    /**
     * EventService and EventsApiService get separate sources and separate map keys.
     */
    fun eventPostServiceSource(retrofit: Provider<Retrofit>): ServiceProvider<*> =
        RetrofitServiceProvider(
            retrofit = retrofit,
            className = AffinityNetworkApi::class.java,
            service = ::createEventPostServiceFactory
        )

    /**
     * Returned as BaseRetrofitService, so the registry entry is only turned back into an
     * EventService by the getter's cast.
     */
    internal fun createEventPostServiceFactory(it: Provider<AffinityNetworkApi>): BaseRetrofitService<AffinityNetworkApi> =
        EventService(it)

    /**
     * Throws IllegalStateException when EventService is absent.
     */
    fun getEventPostService(networkClient: ApiRegistry): EventService {
        val services = networkClient.services.value
        return if (services.containsKey(EventService::class.java)) {
            services[EventService::class.java] as EventService
        } else {
            throw IllegalStateException(
                "${EventService::class.java.simpleName} is missing."
            )
        }
    }

    /**
     * Differs from eventPostServiceSource only in the factory reference.
     */
    fun eventsServiceSource(retrofit: Provider<Retrofit>): ServiceProvider<*> =
        RetrofitServiceProvider(
            retrofit = retrofit,
            className = AffinityNetworkApi::class.java,
            service = ::createEventsServiceFactory
        )

    internal fun createEventsServiceFactory(it: Provider<AffinityNetworkApi>): BaseRetrofitService<AffinityNetworkApi> =
        EventsApiService(it)

    /**
     * Throws IllegalStateException when EventsApiService is absent.
     */
    fun getEventsService(networkClient: ApiRegistry): EventsApiService {
        val services = networkClient.services.value
        return if (services.containsKey(EventsApiService::class.java)) {
            services[EventsApiService::class.java] as EventsApiService
        } else {
            throw IllegalStateException(
                "${EventsApiService::class.java.simpleName} is missing."
            )
        }
    }

    /**
     * Registers AffinityMatchesService, which the getter below looks up under that class.
     */
    fun matchesGroupBySectionServiceSource(retrofit: Provider<Retrofit>): ServiceProvider<*> =
        RetrofitServiceProvider(
            retrofit = retrofit,
            className = AffinityNetworkApi::class.java,
            service = ::createMatchesGroupBySectionServiceFactory
        )

    internal fun createMatchesGroupBySectionServiceFactory(
        it: Provider<AffinityNetworkApi>
    ): BaseRetrofitService<AffinityNetworkApi> = AffinityMatchesService(it)

    /**
     * Throws IllegalStateException when AffinityMatchesService is absent.
     */
    fun getMatchesGroupBySectionService(networkClient: ApiRegistry): AffinityMatchesService {
        // As in the other getters, containsKey and the indexed read are two separate operations on
        // the single map snapshot taken on this line.
        val services = networkClient.services.value
        return if (services.containsKey(AffinityMatchesService::class.java)) {
            services[AffinityMatchesService::class.java] as AffinityMatchesService
        } else {
            throw IllegalStateException(
                "${AffinityMatchesService::class.java.simpleName} is missing."
            )
        }
    }

}
