package io.wondrous.sns.androidx.lifecycle

import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * A [LifecycleRegistry] that allows for capping the lifecycle event of its owner. For example,
 * if the owner is a [Fragment] and therefore resumed by default, it can force calls to its
 * observers to only dispatch create and start.
 */
open class MaxLifecycle(
    private val owner: LifecycleOwner,
    initialMaxState: State = State.RESUMED
) : LifecycleRegistry(owner) {

    /**
     * Replaced in init by initialMaxState.
     */
    private var maxState = State.RESUMED

    /**
     * Every owner event re-syncs, so owner changes stay capped by maxState.
     */
    open fun onOwnerEvent(source: LifecycleOwner, event: Event) {
        sync()
    }

    /**
     * Runs after maxState is initialized. The cap is applied before the owner observer is added.
     */
    init {
        setMaxState(initialMaxState)
        owner.lifecycle.addObserver(
            LifecycleEventObserver { source: LifecycleOwner, event: Event ->
                onOwnerEvent(source, event)
            }
        )
    }

    fun setMaxState(value: State) {
        maxState = value
        sync()
    }

    fun sync() {
        // States compare by enum order. Owner RESUMED with max STARTED gives STARTED, and owner
        // CREATED with max STARTED gives CREATED.
        currentState = minOf(ownerState, maxState)
    }

    val ownerState: State
        get() = owner.lifecycle.currentState
}
