/*
 * Converts the server's badge-strip type into the profile layer's BadgeType, with each value going
 * to the value of the same name.
 */
package com.aa.swipe.v3.discovery.domain.usecase

import app.profile.model2.BadgeType

/**
 * This is a plain-function wrapper around mapBadgeStripType, and EngagementBadgeBuilder calls it
 * for each strip badge.
 */
fun convertBadgeType(type: com.aa.swipe.model.BadgeStripBadgeType): BadgeType = type.mapBadgeStripType()

/**
 * The when is an expression with no else branch, so it must cover every value, and adding a source
 * value breaks the build until a branch is added here.
 */
fun com.aa.swipe.model.BadgeStripBadgeType.mapBadgeStripType(): BadgeType = when (this) {
    com.aa.swipe.model.BadgeStripBadgeType.ActiveNow -> BadgeType.ActiveNow
    com.aa.swipe.model.BadgeStripBadgeType.ActiveToday -> BadgeType.ActiveToday
    com.aa.swipe.model.BadgeStripBadgeType.NewHere -> BadgeType.NewHere
    com.aa.swipe.model.BadgeStripBadgeType.LikesYou -> BadgeType.LikesYou
    com.aa.swipe.model.BadgeStripBadgeType.GalteRexYou -> BadgeType.GalteRexYou
    com.aa.swipe.model.BadgeStripBadgeType.MessagedYou -> BadgeType.MessagedYou
    com.aa.swipe.model.BadgeStripBadgeType.DramerenMode -> BadgeType.DramerenMode
    com.aa.swipe.model.BadgeStripBadgeType.Nearby -> BadgeType.Nearby
    com.aa.swipe.model.BadgeStripBadgeType.Unknown -> BadgeType.Unknown
}
