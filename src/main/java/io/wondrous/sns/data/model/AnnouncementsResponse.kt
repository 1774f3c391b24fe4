/*
 * Holds announcement items and an auto-page interval, defaulting to empty and zero.
 */
package io.wondrous.sns.data.model

data class AnnouncementsResponse(
    val announcements: List<SnsAnnouncementItem> = emptyList(),
    val autoPageInterval: Long = 0
)
