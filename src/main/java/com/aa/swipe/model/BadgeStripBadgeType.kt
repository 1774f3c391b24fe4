/*
 * Lists the badge kinds the app knows about and maps the network ProfileBadgeStripType values onto
 * them.
 */
package com.aa.swipe.model

import com.e2p.network._openapigen.affinitypresentation._enum.ProfileBadgeStripType

import kotlinx.serialization.Serializable

@Serializable
/**
 * These types should match with [com.e2p.network._openapigen.affinitypresentation._enum.ProfileBadgeStripType]
 */
enum class BadgeStripBadgeType {
    ActiveNow,

    ActiveToday,

    NewHere,

    LikesYou,

    GalteRexYou,

    MessagedYou,

    DramerenMode,

    Nearby,

    /**
     * Fallback for null or unmapped network types; no matched case in fromValue produces it.
     */
    Unknown;

    companion object {
        /**
         * Maps each known network type to the local constant with the same meaning; null and any
         * value without a case here fall back to Unknown instead of throwing.
         */
        fun fromValue(type: ProfileBadgeStripType?): BadgeStripBadgeType {
            return when (type) {
                ProfileBadgeStripType.DramerenMode -> DramerenMode
                ProfileBadgeStripType.ActiveNow -> ActiveNow
                ProfileBadgeStripType.ActiveToday -> ActiveToday
                ProfileBadgeStripType.Nearby -> Nearby
                ProfileBadgeStripType.LikesYou -> LikesYou
                // The network name is SuperLikedYou; the local constant is GalteRexYou.
                ProfileBadgeStripType.SuperLikedYou -> GalteRexYou
                ProfileBadgeStripType.NewHere -> NewHere
                ProfileBadgeStripType.MessagedYou -> MessagedYou
                else -> Unknown
            }
        }
    }
}
