/*
 * Single logged event, RETRY, whose symbol is the constant's name and whose event name is fixed.
 */
package io.wondrous.sns.api.tmg.realtime.internal

import io.wondrous.sns.logger.SnsLoggedEvent

internal enum class RealtimeLoggedEvent : SnsLoggedEvent {

    RETRY;

    override val symbol: String
        get() = name

    override val eventName: String = "Realtime connection retry"

}
