package io.wondrous.sns.broadcast.service

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.meetme.broadcast.BroadcastService

/**
 * A simple [StreamingServiceReceiver] implementation that stores the [BroadcastService] in a nullable
 * field and registers a listener of the lifecycle that clears the service on destruction
 */
open class StreamingServiceHolder(parent: LifecycleOwner) : StreamingServiceLifecycleReceiver() {

    var service: BroadcastService? = null
        private set

    init {
        // When the owner is destroyed, the lifecycle drops to CREATED and the service is cleared,
        // even if the provider never unbound.
        parent.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                onServiceDisconnected()
            }
        })
    }

    override fun storeService(service: BroadcastService) {
        this.service = service
    }

    override fun clearService() {
        this.service = null
    }
}
