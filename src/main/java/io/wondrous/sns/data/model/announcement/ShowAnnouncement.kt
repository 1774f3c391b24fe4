/*
 * Announcement for a user's show that has a start and an end time in milliseconds.
 */
package io.wondrous.sns.data.model.announcement

import time.Clock
import io.wondrous.sns.data.model.TmgUserId

data class ShowAnnouncement(
    val id: String,
    val bannerImageUrl: String,
    val showStartTimeMillis: Long,
    val showEndTimeMillis: Long,
    val userId: TmgUserId,
    val webPageUrl: String
) : Announcement() {

    /**
     * Both bounds are inclusive: with start 1000, end 2000 and now 2000, the result is true, and
     * at 2001 it is false.
     */
    fun isActive(clock: Clock): Boolean {
        val now = clock.currentTimeMillis()
        return showStartTimeMillis <= now && showEndTimeMillis >= now
    }
}
