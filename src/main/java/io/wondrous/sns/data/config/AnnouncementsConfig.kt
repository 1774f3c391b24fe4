/*
 * Announcement settings: a modal display toggle and a banner scroll interval that defaults to 4000
 * milliseconds.
 */
package io.wondrous.sns.data.config

data class AnnouncementsConfig(
        val modalDisplayEnabled: Boolean = false,
        val bannerScrollIntervalMillis: Int = 4000
)
