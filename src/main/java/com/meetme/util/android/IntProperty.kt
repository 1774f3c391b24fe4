package com.meetme.util.android

import android.util.Property

/**
 * A implementation of `Property` to be used specifically with fields of type
 * [Int]. This type-specific subclass enables performance benefit by allowing
 * calls to [setValue] (T, Int) without requiring the overhead of [Int]
 * object creation that comes with calling the [Property.set] method.
 *
 * @param T The class on which the Property is declared.
 *
 * @constructor Creates a property with the given name.
 */
abstract class IntProperty<T>(name: String) : Property<T, Int>(Int::class.java, name) {

    /**
     * A type-specific override of the [setValue] that is faster when dealing
     * with fields of type [Int].
     */
    abstract fun applyValue(target: T, value: Int)

    /**
     * Open so subclasses can intercept every write. Both direct calls and set() end in applyValue.
     */
    open fun setValue(target: T, value: Int) {
        applyValue(target, value)
    }

    /**
     * Generic writes through Property funnel into setValue, keeping one write path.
     */
    override fun set(obj: T, value: Int) {
        setValue(obj, value)
    }
}
