/*
 * Property delegates that filter writes or defer initialization. The observable delegates reject a
 * write in beforeChange, which leaves the old value in place. unsafeLazy computes its value on
 * first read and also accepts direct writes.
 */
package com.meetme.util.kt

import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object Delegates {
    @JvmName("incrementalNonNull")
    fun <T> incremental(
        initialValue: T
    ): ReadWriteProperty<Any?, T> where T : Number, T : Comparable<T> = object : kotlin.properties.ObservableProperty<T>(initialValue) {
        override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean {
            // Only strictly larger values are kept: from 5, setting 3 or 5 is ignored and setting
            // 7 is stored.
            return newValue > oldValue
        }
    }

    @JvmName("incrementalNullable")
    fun <T> incremental(
        initialValue: T?
    ): ReadWriteProperty<Any?, T?> where T : Number, T : Comparable<T> = object : kotlin.properties.ObservableProperty<T?>(initialValue) {
        override fun beforeChange(property: KProperty<*>, oldValue: T?, newValue: T?): Boolean {
            // Null is never stored. From null any number is accepted; otherwise the new value must
            // be larger.
            return newValue != null && (oldValue == null || newValue > oldValue)
        }
    }

    fun <T> once(): ReadWriteProperty<Any?, T?> =
        object : kotlin.properties.ObservableProperty<T?>(null) {
            // Accepts only the first non-null write; every later write is ignored.
            override fun beforeChange(
                property: KProperty<*>,
                oldValue: T?,
                newValue: T?
            ): Boolean = oldValue == null && newValue != null
        }

    /**
     * Lazily initialized property delegate that can also be set; not thread-safe.
     */
    fun <T> unsafeLazy(initializer: () -> T): ReadWriteProperty<Any?, T>
            = UnsafeLazyImpl(initializer)

    private object UNINITIALIZED_VALUE
    private open class UnsafeLazyImpl<T>(initializer: () -> T):
        Lazy<T>, Serializable, ReadWriteProperty<Any?, T> {
        private var initializer: (() -> T)? = initializer
        /**
         * UNINITIALIZED_VALUE marks an empty slot, so a computed or set null still counts as
         * initialized.
         */
        private var _value: Any? = UNINITIALIZED_VALUE

        override val value: T
            get() {
                if (_value === UNINITIALIZED_VALUE) {
                    _value = initializer!!()
                    // Dropping the initializer releases whatever it captured once it has run.
                    initializer = null
                }
                @Suppress("UNCHECKED_CAST")
                return _value as T
            }

        override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE

        override fun toString(): String
                = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

        override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            // A write before the first read means the initializer never runs.
            _value = value
        }

    }
}
