/*
 * Observer that prints every value it receives and copies only non-null values into the target
 * MediatorLiveData.
 */
package com.meetme.util.androidx.lifecycle

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class NonNullObserver<T>(private val target: MediatorLiveData<T>): Observer<T> {
    override fun onChanged(o: T) {
        println("toNonNull value=" + o)
        o?.let {
            target.value = o
        }
    }
}
