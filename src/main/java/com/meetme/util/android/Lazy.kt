/*
 * Holds a cached value, or the private EMPTY sentinel when unset or reset.
 */
package com.meetme.util.android

internal class Lazy<T> {

    var value: Any = EMPTY

    fun reset() {
        value = EMPTY
    }

    private object EMPTY
}
