/*
 * Wraps a value so getContentIfNotHandled returns it once, then null until reset is called.
 */
package io.wondrous.sns.data.model

open class LiveDataEvent<T: Any?>(val content: T) {
    private var handled = false

    /**
     * If content is itself null, the result cannot tell "handled" apart from "not handled".
     */
    fun getContentIfNotHandled() = if (handled) {
        null
    } else {
        handled = true
        content
    }

    fun reset(): LiveDataEvent<T> {
        handled = false
        return this
    }
}
