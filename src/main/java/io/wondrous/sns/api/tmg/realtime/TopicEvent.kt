/*
 * Wraps one raw JSON realtime message. The empty companion lets extensions be declared on
 * TopicEvent.Companion.
 */
package io.wondrous.sns.api.tmg.realtime

import com.google.gson.JsonElement

data class TopicEvent(val message: JsonElement) {

    companion object
}
