/*
 * Ties a provider's binding to a LifecycleOwner. Each ON_START binds the provider to the holder,
 * and each ON_STOP unbinds it, so binding follows the owner's started period.
 */
package io.wondrous.sns.broadcast.service

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * A LifecycleObserver that works with a StreamingServiceHolder to bind/unbind the BroadcastService
 */
class StreamingServiceLifecycleObserver(
    private val provider: StreamingServiceProvider,
    private val holder: StreamingServiceHolder
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start(owner: LifecycleOwner) {
        provider.bind(holder)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop(owner: LifecycleOwner) {
        provider.unbind()
    }
}
