/*
 * Defines the LiveQuery retry and error events for logging, each with a readable event name and
 * its constant name as its symbol.
 */
package io.wondrous.sns.api.parse.tracking

import io.wondrous.sns.logger.SnsLoggedEvent

enum class SnsParseLoggedEvent(override val eventName: String) : SnsLoggedEvent {

    LIVEQUERY_RETRY("LiveQuery connection retry"),

    LIVEQUERY_SUBSCRIBE_ERROR("LiveQuery subscribe error"),

    LIVEQUERY_ERROR("LiveQuery stream error");

    override val symbol: String
        get() = name
}
