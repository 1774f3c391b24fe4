/*
 * Announcement that carries only a destination string.
 */
package io.wondrous.sns.data.model.announcement

data class FeedbackAnnouncement(
    val destination: String
) : Announcement()
