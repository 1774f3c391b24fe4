/*
 * Announcement chosen by the "user" type label, holding its id and user details.
 */
package io.wondrous.sns.api.tmg.announcement.model

import com.google.gson.annotations.SerializedName

data class TmgUserAnnouncement(
    @SerializedName("announcementId")
    val id: String,
    @SerializedName("details")
    val details: TmgUserAnnouncementDetails
) : TmgAnnouncement()
