/*
 * Result of sendBatch: a status string, the count of logged events, and per-event errors,
 * defaulting to zero and empty.
 */
package io.wondrous.sns.api.tmg.events.response

import com.google.gson.annotations.SerializedName

data class TmgEventsBatchResponse(
        @SerializedName("status")
        val status: String,
        @SerializedName("eventsLogged")
        val eventsLoggedCount: Int = 0,
        @SerializedName("errors")
        val eventErrors: List<TmgEventErrorItem> = emptyList()
)
