/*
 * A single show, returned by getShow or as one of a page's items; subscribed shows whether the
 * caller joined it through subscribeToShow.
 */
package io.wondrous.sns.api.tmg.scheduledshows.model

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.profile.model.TmgProfile

data class TmgScheduledShow(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("startTimestamp") val startTimestamp: Long,
    @SerializedName("subscribed") val subscribed: Boolean,
    @SerializedName("owner") val owner: TmgProfile,
    @SerializedName("category") val category: String?,
    @SerializedName("live") val isLive: Boolean
)
