package com.meetme.util.androidx.lifecycle

import androidx.lifecycle.Observer

/**
 * Observer that ignores every value it receives.
 */
class EmptyObserver<T> : Observer<T> {
    /**
     * Null and non-null values alike are accepted and discarded.
     */
    override fun onChanged(t: T) {

    }
}
