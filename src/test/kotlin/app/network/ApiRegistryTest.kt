/*
 * Tests ApiRegistry after updateConfig. The config is always handed to the NetworkConfigUpdater,
 * but ready turns true only when at least one ServiceProvider supplies a client and service.
 * isDispatchActive is asserted false at the end.
 */
package app.network

import com.aa.swipe.api.NetworkConfig
import com.aa.swipe.api.network.di.NetworkConfigUpdater
import com.aa.swipe.network.retrofit.BaseRetrofitService
import javax.inject.Provider
import okhttp3.Dispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import service.ServiceProvider

class ApiRegistryTest {
    interface ProfilesApi

    private class ProfilesClient : ProfilesApi

    private class ProfilesService(api: ProfilesApi) : BaseRetrofitService<ProfilesApi>(Provider { api })

    /**
     * The registry is built against this config but no request is made in the test.
     */
    private val config = NetworkConfig("http://127.0.0.1:1/", "http://127.0.0.1:1/", "key", 1, "host", "oauth", 2, "agent", "12.20.0", 0L, false)

    private class Updater : NetworkConfigUpdater {
        var applied: NetworkConfig? = null
        // The non-null assertion throws until updateNetworkConfig has run, so reading config
        // earlier fails the test.
        override val config: NetworkConfig get() = applied!!
        override fun updateNetworkConfig(networkConfig: NetworkConfig) {
            applied = networkConfig
        }
    }

    @Test
    fun becomesReadyOnlyWhenClientsAndServicesArePresentAfterTheConfigIsApplied() {
        val client = ProfilesClient()
        val provider = object : ServiceProvider<ProfilesApi> {
            override fun getService() = ProfilesService(client)
            override fun getValue(): ProfilesApi = client
        }
        val updater = Updater()

        // With no providers the config is still applied, yet the registry never becomes ready.
        val empty = ApiRegistry(emptyList(), updater, Dispatcher())
        empty.updateConfig(config)
        assertFalse(empty.ready.value)
        assertSame(config, updater.applied)

        // The same updater is reused, and the second registry applies the same config again.
        val registry = ApiRegistry(listOf(provider), updater, Dispatcher())
        registry.updateConfig(config)
        assertTrue(registry.ready.value)
        // A service with no interface of its own is keyed by its class.
        assertEquals(setOf(ProfilesService::class.java), registry.services.value.keys)
        assertFalse(registry.isDispatchActive)
    }
}
