/*
 * Pairs a list of announcements with the interval value used for automatic paging.
 */
package io.wondrous.sns.feed2

import io.wondrous.sns.data.model.announcement.Announcement

data class AnnouncementsDisplay(
    val announcements: List<Announcement>,
    val autoPageInterval: Long
)
