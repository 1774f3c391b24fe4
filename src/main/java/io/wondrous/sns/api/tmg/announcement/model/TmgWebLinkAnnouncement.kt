/*
 * Announcement chosen by the "announcement" type label, holding its id and TmgWebLinkDetails.
 */
package io.wondrous.sns.api.tmg.announcement.model

import com.google.gson.annotations.SerializedName

data class TmgWebLinkAnnouncement(
    @SerializedName("announcementId")
    val id: String,
    @SerializedName("details")
    val details: TmgWebLinkDetails
) : TmgAnnouncement()
