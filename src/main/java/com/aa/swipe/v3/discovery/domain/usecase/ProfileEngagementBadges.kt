/*
 * Holds the result of EngagementBadgeBuilder: the badges to show, plus its computed flags, which
 * can be true even when the list has no matching badge.
 */
package com.aa.swipe.v3.discovery.domain.usecase

import app.profile.model2.ProfileBadgeModel

data class ProfileEngagementBadges(
    val activeBadges: List<ProfileBadgeModel>,
    val isNewHere: Boolean,
    val activeToday: Boolean,
    val hasMessagedYou: Boolean,
    val willCauseMutual: Boolean,
    val isSuperLikedYou: Boolean,
    val isDramerenModeActive: Boolean,
)
