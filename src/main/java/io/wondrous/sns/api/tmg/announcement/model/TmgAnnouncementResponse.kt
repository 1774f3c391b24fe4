/*
 * One page of parsed announcements, plus a possibly null cursor for the next page.
 */
package io.wondrous.sns.api.tmg.announcement.model

import com.google.gson.annotations.SerializedName

data class TmgAnnouncementResponse(
    @SerializedName("items")
    val items: List<TmgAnnouncement>,
    @SerializedName("nextCursor")
    val nextCursor: String?
)
