package io.wondrous.sns.androidx.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.LifecycleOwner

/**
 * A [MaxLifecycle] that, while [skipStartState] is set, reports its owner's STARTED state as CREATED,
 * so its observers are active only while the owner is resumed.
 */
class SkippableStartStateLifecycle @JvmOverloads constructor(
    owner: LifecycleOwner,
    skipStartState: Boolean = false
) : MaxLifecycle(owner) {

    /**
     * MaxLifecycle's init already dispatches owner events, before this class's fields are set;
     * those are ignored until this is true.
     */
    var initialized = false

    var skipStartState = skipStartState
        set(value) {
            field = value
            updateMaxState()
        }

    init {
        initialized = true
        updateMaxState()
    }

    override fun onOwnerEvent(source: LifecycleOwner, event: Event) {
        if (initialized) {
            updateMaxState()
        } else {
            super.onOwnerEvent(source, event)
        }
    }

    private fun updateMaxState() {
        setMaxState(if (skipStartState && ownerState == State.STARTED) State.CREATED else State.RESUMED)
    }

    companion object {
        @JvmStatic
        fun create(owner: LifecycleOwner, skipStartState: Boolean): LifecycleOwner {
            val lifecycle = SkippableStartStateLifecycle(owner, skipStartState)
            return object : LifecycleOwner {
                override val lifecycle: Lifecycle
                    get() = lifecycle
            }
        }
    }
}
