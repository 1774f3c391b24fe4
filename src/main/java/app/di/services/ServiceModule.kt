package app.di.services

import app.network.NetworkClient
import com.aa.swipe.network.affinitynetwork.AffinityNetworkApi
import com.aa.swipe.network.domains.chivalrymode.service.DramerenModeService
import com.aa.swipe.network.domains.dordaria.service.DordaRiaService
import com.app.swipe.network.domains.events.service.EventPostService
import com.app.swipe.network.domains.events.service.EventsService
import com.aa.swipe.network.domains.interactions.service.MatchesGroupBySectionService
import com.aa.swipe.network.retrofit.BaseRetrofitService
import javax.inject.Provider
import retrofit2.Retrofit
import service.RetrofitServiceProvider
import service.ServiceProvider

/**
 * Builds the Retrofit-backed service sources and looks up the built services from a NetworkClient.
 */
object ServiceModule {

    /**
     * Every source in this module pairs AffinityNetworkApi with a factory that turns the Retrofit
     * provider into the matching service.
     */
    fun dramerenModeServiceSource(retrofit: Provider<Retrofit>): ServiceProvider<*> =
        RetrofitServiceProvider(
            retrofitProvider = retrofit,
            bothServicesApiClass = AffinityNetworkApi::class.java,
            factory = ::createDramerenModeServiceFactory
        )

    /**
     * The factory is passed by reference, so RetrofitServiceProvider decides when the service is
     * created.
     */
    internal fun createDramerenModeServiceFactory(it: Provider<Retrofit>): BaseRetrofitService =
        DramerenModeService(it)

    /**
     * Lookup is by exact class key. An absent service fails fast with IllegalStateException naming
     * the class, rather than returning null.
     */
    fun getDramerenModeService(networkClient: NetworkClient): DramerenModeService {
        // The map is read once, so the containsKey check and the get see the same map.
        val services = networkClient.services.value
        return if (services.containsKey(DramerenModeService::class.java)) {
            // The cast throws ClassCastException if a different type is stored under this key.
            services[DramerenModeService::class.java] as DramerenModeService
        } else {
            throw IllegalStateException(
                "${DramerenModeService::class.java.simpleName} is missing."
            )
        }
    }

    /**
     * Same shape as the other sources; only the factory differs.
     */
    fun dordaRiaServiceSource(retrofit: Provider<Retrofit>): ServiceProvider<*> =
        RetrofitServiceProvider(
            retrofitProvider = retrofit,
            bothServicesApiClass = AffinityNetworkApi::class.java,
            factory = ::createDordaRiaServiceFactory
        )

    internal fun createDordaRiaServiceFactory(it: Provider<Retrofit>): BaseRetrofitService =
        DordaRiaService(it)

    /**
     * Same contract as getDramerenModeService: it throws IllegalStateException when the service is
     * absent.
     */
    fun getDordaRiaService(networkClient: NetworkClient): DordaRiaService {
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
     * EventPostService and EventsService get separate sources and separate map keys.
     */
    fun eventPostServiceSource(retrofit: Provider<Retrofit>): ServiceProvider<*> =
        RetrofitServiceProvider(
            retrofitProvider = retrofit,
            bothServicesApiClass = AffinityNetworkApi::class.java,
            factory = ::createEventPostServiceFactory
        )

    internal fun createEventPostServiceFactory(it: Provider<Retrofit>): BaseRetrofitService =
        EventPostService(it)

    /**
     * Throws IllegalStateException when EventPostService is absent.
     */
    fun getEventPostService(networkClient: NetworkClient): EventPostService {
        val services = networkClient.services.value
        return if (services.containsKey(EventPostService::class.java)) {
            services[EventPostService::class.java] as EventPostService
        } else {
            throw IllegalStateException(
                "${EventPostService::class.java.simpleName} is missing."
            )
        }
    }

    fun eventsServiceSource(retrofit: Provider<Retrofit>): ServiceProvider<*> =
        RetrofitServiceProvider(
            retrofitProvider = retrofit,
            bothServicesApiClass = AffinityNetworkApi::class.java,
            factory = ::createEventsServiceFactory
        )

    internal fun createEventsServiceFactory(it: Provider<Retrofit>): BaseRetrofitService =
        EventsService(it)

    /**
     * Throws IllegalStateException when EventsService is absent.
     */
    fun getEventsService(networkClient: NetworkClient): EventsService {
        val services = networkClient.services.value
        return if (services.containsKey(EventsService::class.java)) {
            services[EventsService::class.java] as EventsService
        } else {
            throw IllegalStateException(
                "${EventsService::class.java.simpleName} is missing."
            )
        }
    }

    fun matchesGroupBySectionServiceSource(retrofit: Provider<Retrofit>): ServiceProvider<*> =
        RetrofitServiceProvider(
            retrofitProvider = retrofit,
            bothServicesApiClass = AffinityNetworkApi::class.java,
            factory = ::createMatchesGroupBySectionServiceFactory
        )

    internal fun createMatchesGroupBySectionServiceFactory(
        it: Provider<Retrofit>
    ): BaseRetrofitService = MatchesGroupBySectionService(it)

    /**
     * Throws IllegalStateException when MatchesGroupBySectionService is absent.
     */
    fun getMatchesGroupBySectionService(networkClient: NetworkClient): MatchesGroupBySectionService {
        val services = networkClient.services.value
        return if (services.containsKey(MatchesGroupBySectionService::class.java)) {
            services[MatchesGroupBySectionService::class.java] as MatchesGroupBySectionService
        } else {
            throw IllegalStateException(
                "${MatchesGroupBySectionService::class.java.simpleName} is missing."
            )
        }
    }

}
