/*
 * Gives each receiver its own Lifecycle that tracks the service connection. Connecting stores the
 * service, then moves to RESUMED. Disconnecting moves to CREATED, then clears it. Subclasses only
 * supply storage. The final callbacks fix this order, so observers never see RESUMED without a
 * stored service.
 */
package io.wondrous.sns.broadcast.service

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.meetme.broadcast.BroadcastService

/**
 * A [StreamingServiceReceiver] that uses a [androidx.lifecycle.LifecycleRegistry] to
 * delegate the lifecycle events of the [BroadcastService] to concrete classes
 */
abstract class StreamingServiceLifecycleReceiver : StreamingServiceReceiver, LifecycleOwner {

    private val lazyLifecycle = lazy { LifecycleRegistry(this) }
    private val lifecycleRegistry get() = lazyLifecycle.value

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    abstract fun storeService(service: BroadcastService)

    abstract fun clearService()

    final override fun onServiceConnected(service: BroadcastService) {
        storeService(service)
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    final override fun onServiceDisconnected() {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        clearService()
    }
}
