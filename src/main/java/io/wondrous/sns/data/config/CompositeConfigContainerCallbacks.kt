/*
 * Fans each config container callback out to every registered listener, in registration order.
 */
package io.wondrous.sns.data.config

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Config container callbacks that apply to multiple callbacks at once.
 */
class CompositeConfigContainerCallbacks : ConfigContainer.Callbacks {

    /**
     * CopyOnWriteArrayList lets listeners be added while another thread iterates; each forEach
     * works on a snapshot.
     */
    val callbacks: MutableList<ConfigContainer.Callbacks> = CopyOnWriteArrayList()

    /**
     * Returns this so that registrations can be chained; duplicates are not filtered out, so a
     * listener added twice is called twice.
     */
    fun addCallback(callback: ConfigContainer.Callbacks): CompositeConfigContainerCallbacks {
        callbacks.add(callback)
        return this
    }

    override fun onHit(name: String, value: Any?) {
        callbacks.forEach { it.onHit(name, value) }
    }

    override fun onMiss(name: String, defValue: Any?) {
        callbacks.forEach { it.onMiss(name, defValue) }

    }

    override fun onUnexpected(name: String, reconciledValue: Any?, actualValue: Any?, comment: String) {
        callbacks.forEach { it.onUnexpected(name, reconciledValue, actualValue, comment) }
    }
}
