/*
 * Gson request body for trackPushEvent; the private pushType value is serialized under the JSON
 * key "type".
 */
package io.wondrous.sns.api.tmg.notifications.request

import com.google.gson.annotations.SerializedName

data class TmgPushEventBody(
    @SerializedName("type") private val pushType: String
)
