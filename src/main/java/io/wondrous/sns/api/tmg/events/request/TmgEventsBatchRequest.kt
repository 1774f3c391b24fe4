/*
 * Wraps the events that sendBatch posts under the JSON key events.
 */
package io.wondrous.sns.api.tmg.events.request

import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmStatic

data class TmgEventsBatchRequest(
        @SerializedName("events")
        val events: List<TmgClientEventItem>
) {

    init {
        // An empty list throws IllegalArgumentException, from the constructor and from create
        // alike.
        require(events.isNotEmpty()) { "Useless batch of empty events." }
    }

    companion object {
        /**
         * Lets Java call create on the class itself.
         */
        @JvmStatic
        fun create(events: List<TmgClientEventItem>) = TmgEventsBatchRequest(events)
    }

}
