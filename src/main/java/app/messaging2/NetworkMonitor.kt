/*
 * Reports, as a StateFlow, whether the device has an internet-capable network. A callbackFlow
 * registers a NetworkCallbackListener, which keeps the set of such networks and sends whether that
 * set is non-empty; before any callback fires, the flow sends whether an active network exists.
 * stateIn shares the result in the given scope, starting at true and unregistering the callback
 * five seconds after the last subscriber leaves.
 */
package app.messaging2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn

class NetworkMonitor(
    private val context: Context,
    private val scope: CoroutineScope
) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    val connected: StateFlow<Boolean> = callbackFlow {
        val manager = connectivityManager
        if (manager == null) {
            // Without a ConnectivityManager the device is reported as connected, and the flow
            // stays open without monitoring anything.
            trySend(true)
            awaitClose { }
        } else {
            // This set is created on each collection, so a restart after the sharing timeout
            // begins with an empty set.
            val activeNetworks = MutableStateFlow(emptySet<Network>())
            val callback = NetworkCallbackListener(activeNetworks, this)

            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            manager.registerNetworkCallback(request, callback)
            // Emit initial status using activeNetwork
            trySend(manager.activeNetwork != null)

            awaitClose {
                // runCatching absorbs any exception from unregistering, so closing the flow cannot
                // fail here.
                runCatching { manager.unregisterNetworkCallback(callback) }
            }
        }
    }
        .distinctUntilChanged()
        .stateIn(
            scope,
            SharingStarted.WhileSubscribed(5_000),
            true
        )
}

private class NetworkCallbackListener(
    private val activeNetworks: MutableStateFlow<Set<Network>>,
    private val producer: ProducerScope<Boolean>,
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        activeNetworks.value = activeNetworks.value + network
        producer.trySend(activeNetworks.value.isNotEmpty())
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        // A network that loses internet capability is removed from the set here, even though
        // onLost has not fired for it.
        val hasInternet = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        activeNetworks.value = if (hasInternet) {
            activeNetworks.value + network
        } else {
            activeNetworks.value - network
        }
        producer.trySend(activeNetworks.value.isNotEmpty())
    }

    override fun onLost(network: Network) {
        // Removing a network not in the set leaves the set unchanged, so the same value is sent
        // again and distinctUntilChanged drops it.
        activeNetworks.value = activeNetworks.value - network
        producer.trySend(activeNetworks.value.isNotEmpty())
    }
}
