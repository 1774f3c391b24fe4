/*
 * Fires the callback at most once: on the first change where source.value is non-null, it detaches
 * itself and forwards that value.
 */
package com.meetme.util.androidx.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

internal class OnceObserver<T: Any>(
        private val source: LiveData<T>,
        private val callback: (T) -> Unit
): Observer<T> {
    override fun onChanged(t: T) {
        source.value?.let {
            source.removeObserver(this)
            callback.invoke(it)
        }
    }
}
