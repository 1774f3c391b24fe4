/*
 * Gson body for both createShow and editShow, so an edit sends title, description and
 * startTimestamp together.
 */
package io.wondrous.sns.api.tmg.scheduledshows.model

import com.google.gson.annotations.SerializedName

data class TmgCreateShowRequest(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("startTimestamp") val startTimestamp: Long
)
