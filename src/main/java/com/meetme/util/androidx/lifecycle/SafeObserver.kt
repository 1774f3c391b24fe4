/*
 * Observer that passes non-null values to the callback and ignores null.
 */
package com.meetme.util.androidx.lifecycle

import androidx.lifecycle.Observer

internal class SafeObserver<T>(
        private val callback: (T) -> Unit
): Observer<T> {
    override fun onChanged(o: T) {
        o?.let { callback.invoke(it) }
    }
}
