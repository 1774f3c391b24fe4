/*
 * Null-tolerant Bundle reads plus a chained builder. get and getSerializable return null for a
 * null bundle instead of throwing.
 */
package com.meetme.util.android

import android.os.Bundle
import java.io.Serializable

/**
 * Reading fragment arguments and building them.
 */
object Bundles {

    @JvmStatic
    fun get(bundle: Bundle?, key: String): Any? = bundle?.get(key)

    @JvmStatic
    fun getSerializable(bundle: Bundle?, key: String): Serializable? = bundle?.getSerializable(key)

    /** A bundle holding only [key]. */
    @JvmStatic
    fun singleton(key: String, value: String?): Bundle = Bundle(1).apply { putString(key, value) }

    /** Chained puts into a new bundle. */
    open class Builder {
        private val bundle = Bundle()

        fun putString(key: String, value: String?) = apply { bundle.putString(key, value) }
        fun putInt(key: String, value: Int) = apply { bundle.putInt(key, value) }
        fun putLong(key: String, value: Long) = apply { bundle.putLong(key, value) }
        fun putBoolean(key: String, value: Boolean) = apply { bundle.putBoolean(key, value) }
        fun putSerializable(key: String, value: Serializable?) = apply { bundle.putSerializable(key, value) }
        /**
         * Returns a copy, so the builder can keep adding without changing bundles it has already
         * built. BundleBuilder.Builder differs here, because it hands out its own bundle.
         */
        fun build(): Bundle = Bundle(bundle)
    }

    /**
     * Adds nothing, so it behaves exactly as Builder.
     */
    class BundleBuilder : Builder()
}
