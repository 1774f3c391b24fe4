package io.wondrous.sns.androidx.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * A [LifecycleOwner] that stays resumed from its owner's creation until the owner is destroyed, so
 * observers bound to it keep receiving values while the owner is stopped.
 */
class UntilDestroyedLifecycle(owner: LifecycleOwner) : LifecycleOwner {

    private val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = registry

    init {
        owner.lifecycle.addObserver(
            LifecycleEventObserver { _: LifecycleOwner, event: Event ->
                registry.currentState = if (event == Event.ON_DESTROY) State.DESTROYED else State.RESUMED
            }
        )
    }
}
