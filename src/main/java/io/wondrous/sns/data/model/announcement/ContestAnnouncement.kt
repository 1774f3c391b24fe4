/*
 * Announcement that shows a banner for a contest and links to its web page.
 */
package io.wondrous.sns.data.model.announcement

data class ContestAnnouncement(
    val id: String,
    val bannerImageUrl: String,
    val contestId: String,
    val webPageUrl: String
) : Announcement()
