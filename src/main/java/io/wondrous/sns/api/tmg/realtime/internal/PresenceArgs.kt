/*
 * Holds service names that Gson writes under the JSON key "services".
 */
package io.wondrous.sns.api.tmg.realtime.internal

import com.google.gson.annotations.SerializedName

internal data class PresenceArgs(
        @SerializedName("services") private val services: List<String>
)
