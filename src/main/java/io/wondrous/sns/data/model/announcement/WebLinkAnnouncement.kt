/*
 * Announcement that shows a banner and links to a web page.
 */
package io.wondrous.sns.data.model.announcement

data class WebLinkAnnouncement(
    val id: String,
    val bannerImageUrl: String,
    val webPageUrl: String
) : Announcement()
