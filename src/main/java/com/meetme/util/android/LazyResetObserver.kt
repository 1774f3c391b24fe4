package com.meetme.util.android

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Resets the lazy states of [target] when its lifecycle is destroyed (a fragment's view lifecycle:
 * bound views are looked up again in the next view).
 */
internal class LazyResetObserver(private val target: Any) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        LazyRegistry.reset(target)
    }
}
