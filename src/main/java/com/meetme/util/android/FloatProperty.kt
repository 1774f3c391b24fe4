package com.meetme.util.android

import android.util.Property

/**
 * A implementation of [Property] to be used specifically with fields of type
 * [Float]. This type-specific subclass enables performance benefit by allowing
 * calls to [setValue] (T, float) without requiring the overhead of [Float]
 * object creation that comes with calling the [Property.set] method with a normal Float
 * object.
 *
 * @param T The class on which the Property is declared.
 *
 * @constructor Creates a property with the given name.
 */
abstract class FloatProperty<T>(name: String) : Property<T, Float>(Float::class.java, name) {

    /**
     * A type-specific override of the [setValue] that is faster when dealing
     * with fields of type [Float].
     */
    abstract fun applyValue(target: T, value: Float)

    /**
     * Open so subclasses can intercept every write. Both direct calls and set() end in applyValue.
     */
    open fun setValue(target: T, value: Float) {
        applyValue(target, value)
    }

    /**
     * Generic writes through Property funnel into setValue, keeping one write path.
     */
    override fun set(obj: T, value: Float) {
        setValue(obj, value)
    }
}
