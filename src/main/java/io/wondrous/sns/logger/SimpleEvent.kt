/*
 * Logged event named by a string whose symbol defaults to the name. toString returns the name, so
 * it prints as its name.
 */
package io.wondrous.sns.logger

data class SimpleEvent @JvmOverloads constructor(
    override val eventName: String,
    override val symbol: String = eventName
) : SnsLoggedEvent {

    override fun toString(): String {
        return eventName
    }
}
