/*
 * Acts as a config container that holds no values. Every typed getter reports a miss for the
 * prefixed key to the optional callbacks and returns the caller's default. Nested containers are
 * made by extending the prefix, and multi-container lookups return an empty list. Callbacks are
 * set per instance through a chaining setter, and child containers do not inherit them.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer

class EmptyConfigContainer(_prefix: String? = null) : ConfigContainer {

    /**
     * A null prefix leaves keys unchanged; prefix "a" turns key "b" into "a.b", and
     * getContainer("b") gets prefix "a.b.".
     */
    val prefix: String = if (_prefix == null) "" else "$_prefix."
    private var callbacks: ConfigContainer.Callbacks? = null

    override fun getContainer(name: String): EmptyConfigContainer {
        return EmptyConfigContainer(prefix + name)
    }

    override fun getContainers(name: String): List<ConfigContainer> {
        return emptyList<ConfigContainer>()
    }

    override fun setCallbacks(callbacks: ConfigContainer.Callbacks?): EmptyConfigContainer {
        this.callbacks = callbacks
        return this
    }

    override fun getBoolean(name: String, defValue: Boolean): Boolean {
        callbacks?.onMiss("$prefix$name", defValue)
        return defValue
    }

    override fun getFloat(name: String, defValue: Float): Float {
        callbacks?.onMiss("$prefix$name", defValue)
        return defValue
    }

    override fun getInt(name: String, defValue: Int): Int {
        callbacks?.onMiss("$prefix$name", defValue)
        return defValue
    }

    override fun getString(name: String, defValue: String?): String? {
        callbacks?.onMiss("$prefix$name", defValue)
        return defValue
    }

    override fun getStringList(name: String, defValue: List<String>): List<String> {
        callbacks?.onMiss("$prefix$name", defValue)
        return defValue
    }

    override fun equals(other: Any?): Boolean {
        // Two empty containers are equal when their prefixes match; any other type falls back to
        // identity equality.
        if (other !is EmptyConfigContainer) return super.equals(other)
        return prefix == other.prefix
    }

    override fun hashCode(): Int = prefix.hashCode()
}
