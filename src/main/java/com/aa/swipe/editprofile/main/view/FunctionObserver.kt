/*
 * Adapts a Kotlin function to a lifecycle Observer and forwards each onChanged value to it.
 * Equality and hash come from the wrapped function, so a fresh wrapper around the same function
 * matches one already registered.
 */
package com.aa.swipe.editprofile.main.view

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(
    private val function: (T) -> Unit
): Observer<T>, FunctionAdapter {

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            this.getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Hash follows equals, so both depend only on the wrapped function
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: T) {
        return function(t)
    }

}
