/*
 * Announcement that shows a banner tied to a user id.
 */
package io.wondrous.sns.data.model.announcement

import io.wondrous.sns.data.model.TmgUserId

data class UserAnnouncement(
    val id: String,
    val bannerImageUrl: String,
    val userId: TmgUserId
) : Announcement()
