/*
 * Builds a NetworkConfig from dynamic URL prefs and app resources, publishes it through the
 * NetworkConfigUpdater, then asks each injected ClientFactory for a new API client. Clients are
 * kept in a map keyed by the interface they implement, and callers read a copied snapshot.
 * initialize must run before the map is read, and each rerun replaces every client.
 */
package com.aa.swipe.api.network

import android.content.Context
import com.aa.swipe.api.NetworkConfig
import com.aa.swipe.api.NetworkConfigBuilder
import com.aa.swipe.api.network.api.ClientFactory
import com.aa.swipe.api.network.di.NetworkConfigUpdater
import com.aa.swipe.dynamicurls.prefs.DynamicUrlPrefs
import com.aa.swipe.R
import okhttp3.Dispatcher

class NetworkClient(
        private val clientFactories: List<ClientFactory<*>>,
        private val dynamicUrlPrefs: DynamicUrlPrefs,
        private val networkConfigUpdater: NetworkConfigUpdater,
        private val dispatcher: Dispatcher
) {

    /**
     * Changed only by initialize and empty until its first call.
     */
    private val _clients = mutableMapOf<Class<*>, Any>()

    /**
     * A copy, so a map a caller already holds does not change on a later initialize.
     */
    val clients: Map<Class<*>, Any>
        get() = _clients.toMap()

    //can use this to check if it is ok to reinitialize network
    fun hasRunningCalls() = dispatcher.runningCallsCount() != 0

    fun initialize(context: Context) {
        val networkConfig = buildNetworkConfig(context, dynamicUrlPrefs)
        // The config is published before any factory runs, so a Retrofit provider invoked inside
        // createClient can read the new config instead of the old one.
        networkConfigUpdater.updateNetworkConfig(networkConfig)

        val newClients = clientFactories.map { it.createClient() }
        // Each client is keyed by the API interface it implements
        val newClientsMap = newClients.associate { client ->
            client!!
            (client::class.java.genericInterfaces[0] as Class<*>) to client
        }
        // Clearing before putting means the map holds only the clients from this run.
        _clients.clear()
        _clients.putAll(newClientsMap)
    }

    companion object {

        const val CONNECT_TIMEOUT = 30L
        const val HEADER_VERSION = "accept-version"
        const val HEADER_GEOGRAPHY = "X-Geography"
        const val HEADER_CONTENT_TYPE = "Content-Type"
        const val HEADER_API_KEY = "Authorization"
        const val HEADER_LANGUAGE = "Accept-Language"
        const val HEADER_USER_AGENT = "User-Agent"
        const val HEADER_DEVICE_ID = "X-Device-Id"
        const val HEADER_PLATFORM = "X-Platform"
        const val HEADER_ORIGIN = "X-EventOrigin"
        const val TYPE_APPLICATION = "application/json"
        const val WHACK = "/"
        const val READ_TIMEOUT = 30L
        const val WRITE_TIMEOUT = 60L
        const val API_VERSION = "3.1"

        /**
         * Uses system properties and app resources to init the NetworkConfig
         *
         * @param ctx context
         * @return Network Config
         */
        fun buildNetworkConfig(ctx: Context, dynamicUrlPrefs: DynamicUrlPrefs): NetworkConfig {

            // The user agent is the JVM http.agent property, a space, the app name, then a fixed
            // build suffix.
            val appName = System.getProperty("http.agent") + " " + ctx.getString(R.string.app_name) + "/3.18.0b1589"
            val networkConfig = NetworkConfigBuilder()
                    .baseUrl(dynamicUrlPrefs.getDynamicApiUrl())
                    .userAgent(appName)
                    .platformId(ctx.getString(R.string.platform_id))
                    .appVersion("3.18.0")
                    .siteId(ctx.getString(R.string.site_id))
                    .build()

            return networkConfig
        }
    }
}
