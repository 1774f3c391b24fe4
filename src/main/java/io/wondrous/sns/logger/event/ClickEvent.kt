/*
 * A logged click event whose symbol defaults to its event name; equality and hashing compare both
 * name and symbol, while toString shows only the name.
 */
package io.wondrous.sns.logger.event

import io.wondrous.sns.logger.SnsLoggedEvent
import kotlin.jvm.JvmOverloads

class ClickEvent @JvmOverloads constructor(
    override val eventName: String,
    override val symbol: String = eventName
) : SnsLoggedEvent {

    override fun toString(): String {
        return eventName;
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is ClickEvent && eventName == other.eventName && symbol == other.symbol;
    }

    override fun hashCode(): Int {
        var result = eventName.hashCode()
        result = result * 31 + symbol.hashCode()
        return result
    }
}
