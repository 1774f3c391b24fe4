/*
 * Tracks Lazy states per owner object so all of an owner's states can be reset together; the
 * WeakHashMap keeps no owner alive.
 */
package com.meetme.util.android

import androidx.lifecycle.Lifecycle
import java.util.WeakHashMap

internal object LazyRegistry {

    val registry = WeakHashMap<Any, MutableCollection<Lazy<*>>>()

    fun register(target: Any, lazy: Lazy<*>) {
        registry[target]?.apply {
            // Compared by identity, so repeated reads of one delegate register its state once.
            if (none { it === lazy }) add(lazy)
        } ?: kotlin.run {
            val lifecycle: Lifecycle? = lifecycleOf(target)
            lifecycle?.addObserver(LazyResetObserver(target))
            registry[target] = mutableListOf(lazy)
        }
    }

    fun reset(target: Any) {
        val fields = registry[target] ?: return
        fields.forEach {
            it.reset()
        }
    }
}
