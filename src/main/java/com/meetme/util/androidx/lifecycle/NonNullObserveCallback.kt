/*
 * Passes a nullable value to a non-null callback; a null value makes !! throw
 * NullPointerException.
 */
package com.meetme.util.androidx.lifecycle

internal class NonNullObserveCallback<T: Any>(
        private val callback: (T) -> Unit
): (T?) -> Unit {
    override fun invoke(it: T?) {
        callback.invoke(it!!)
    }
}
