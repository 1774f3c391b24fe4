/*
 * Announcement chosen by the "contest" type label, holding its id and contest details.
 */
package io.wondrous.sns.api.tmg.announcement.model

import com.google.gson.annotations.SerializedName

data class TmgContestAnnouncement(
    @SerializedName("announcementId")
    val id: String,
    @SerializedName("details")
    val details: TmgContestDetails
) : TmgAnnouncement()
