package com.aa.swipe.v3.design.components.profile.photo

import kotlinx.collections.immutable.ImmutableList

/**
 * Data model for badges (ALC and status badges).
 */
data class BadgesModel(
    val alcBadge: BadgeModel?,
    val isAnyBadgeClickable: Boolean,
    val statusBadges: ImmutableList<BadgeModel>
)
