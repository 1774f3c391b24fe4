/*
 * Keeps the clients and services built by a list of providers and republishes them as state flows
 * whenever updateConfig runs. Each update passes the new config to the updater, asks every
 * provider for a client and a service, indexes each set by implemented interface, and replaces
 * both maps whole. ready is false until the first update and afterwards reflects whether both maps
 * are non-empty. The companion holds header names, version strings and timeout numbers.
 */
package app.network

import okhttp3.Dispatcher
import service.ServiceProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.aa.swipe.api.NetworkConfig
import com.aa.swipe.api.network.di.NetworkConfigUpdater

class ApiRegistry(
    clientFactories: List<ServiceProvider<*>>,
    private val networkConfigUpdater: NetworkConfigUpdater,
    private val dispatcher: Dispatcher,
) {
    private val clientFactories: List<ServiceProvider<*>> = clientFactories
    /**
     * Counts only calls the OkHttp dispatcher is executing; queued calls that have not started do
     * not make this true.
     */
    val isDispatchActive
        get() = dispatcher.runningCallsCount() != 0

    private val _services = MutableStateFlow<Map<Class<out Any>, Any>>(emptyMap())
    private val _apis = MutableStateFlow<Map<Class<out Any>, Any>>(emptyMap())

    private val apis: StateFlow<Map<Class<out Any>, Any>> = _apis.asStateFlow()
    val services: StateFlow<Map<Class<out Any>, Any>> = _services.asStateFlow()

    private val _ready: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val ready: StateFlow<Boolean> = _ready.asStateFlow()


    /**
     * Providers are queried only after the updater has received newConfig.
     */
    fun updateConfig(newConfig: NetworkConfig) {
        networkConfigUpdater.updateNetworkConfig(newConfig)

        // Providers returning null are dropped; if two clients share the same first interface,
        // associateBy keeps only the last one.
        val newClients = clientFactories.mapNotNull { it.getValue() }
        _apis.value =
            newClients.associateBy { it.javaClass.genericInterfaces[0] as Class<out Any> }

        // The two maps are assigned one after the other, so a collector can briefly see new apis
        // alongside the previous services.
        val newServices = clientFactories.mapNotNull { it.getService() }
        // keyed by the first implemented interface, or by the service's own class when there is none
        _services.value = newServices.associateBy {
            (it.javaClass.genericInterfaces.firstOrNull() as? Class<out Any>) ?: it.javaClass
        }

        // if either _apis or _services is still empty, we are not ready to serve calls
        _ready.value = (_apis.value.keys.isNotEmpty() && _services.value.keys.isNotEmpty())
    }

    companion object {
        const val API_VERSION = "3.1"
        const val READ_TIMEOUT = 30L
        const val WRITE_TIMEOUT = 60L
        const val CONNECT_TIMEOUT = 30L

        const val WHACK = "/"

        // headers
        const val HEADER_UMID = "UMID"
        const val HEADER_GEOGRAPHY = "X-Geography"
        const val HEADER_GEOGRAPHY_UPDATE = "X-Geography-Updated"
        const val HEADER_ORIGIN = "X-EventOrigin"
        const val HEADER_API_KEY = "Authorization"
        const val HEADER_PLATFORM = "X-Platform"
        const val HEADER_USER_AGENT = "User-Agent"
        const val HEADER_LANGUAGE = "Accept-Language"
        const val HEADER_ADVERTISING_ID = "X-Alternate-Id"
        const val HEADER_GMT_OFFSET = "X-Gmt-Offset"
        const val HEADER_VERSION = "Accept-Version"

        /**
         * Unlike the HEADER_ names, these are complete "Name: value" header lines.
         */
        const val API_VERSION_1 = "Accept-Version: 1"
        const val API_VERSION_2 = "Accept-Version: 2"
        const val API_VERSION_3 = "Accept-Version: 3"
        const val HEADER_REQUIRES_GEOGRAPHY = "X-Requires-Geo"
        const val HEADER_ALLOWS_GEO_UPDATE = "X-Allows-Geo-Update"
        const val HEADER_DONT_ADD_AUTH = "X-Ignore-Auth"
        const val HEADER_DEVICE_ID = "X-Device-Id"
        const val HEADER_CONTENT_TYPE = "Content-Type"
        const val TYPE_APPLICATION = "application/json"
    }

}
