/*
 * Ties LivePreviewManager to an Android lifecycle, calling b() on the manager's
 * CompositeDisposable when the observed owner reaches ON_STOP.
 */
package io.wondrous.sns

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class LivePreviewLifecycleObserver(private val manager: LivePreviewManager) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        // Release the manager's pending subscriptions
        manager.disposables.b()
    }
}
