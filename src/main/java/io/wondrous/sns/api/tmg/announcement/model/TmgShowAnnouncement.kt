/*
 * Announcement chosen by the "show" type label, holding its id and show details.
 */
package io.wondrous.sns.api.tmg.announcement.model

import com.google.gson.annotations.SerializedName

data class TmgShowAnnouncement(
    @SerializedName("announcementId")
    val id: String,
    @SerializedName("details")
    val details: TmgShowDetails
) : TmgAnnouncement()
