/*
 * Base delegate that registers its Lazy state with the owning object in LazyRegistry on every
 * read, then leaves the value to compute.
 */
package com.meetme.util.android

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal abstract class LazyReadOnlyProperty<T> : ReadOnlyProperty<Any, T> {

    protected val state = Lazy<T>()

    protected abstract fun compute(thisRef: Any, property: KProperty<*>): T

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        LazyRegistry.register(target = thisRef, lazy = state)
        return compute(thisRef, property)
    }
}
