/*
 * One logged event as Gson writes it, under the JSON keys event, version, timestamp, uuid and
 * body; the body may be any object or null.
 */
package io.wondrous.sns.api.tmg.events.request

import com.google.gson.annotations.SerializedName

data class TmgClientEventItem(
        @SerializedName("event")
        val schemaName: String,
        @SerializedName("version")
        val schemaVersion: Int,
        @SerializedName("timestamp")
        val timestampMillis: Long,
        @SerializedName("uuid")
        val uuid: String,
        @SerializedName("body")
        val body: Any?
)
