/*
 * Forwards a value to the callback only when it differs, by equals, from the last value held in
 * the passed-in reference, which it then updates.
 */
package com.meetme.util.androidx.lifecycle

import kotlin.jvm.internal.Ref

internal class DistinctCallback<T>(
        private val lastValue: Ref.ObjectRef<T?>,
        private val callback: (T?) -> Unit
): (T?) -> Unit {
    override fun invoke(value: T?) {
        if (lastValue.element != value) {
            lastValue.element = value
            callback.invoke(value)
        }
    }
}
