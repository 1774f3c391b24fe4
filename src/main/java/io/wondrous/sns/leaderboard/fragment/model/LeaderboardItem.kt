/*
 * Models the rows a leaderboard list can show: an empty-state marker, user rows for global and
 * contest boards, and a contest banner. The abstract Item copies its display fields out of the
 * SnsUserDetails passed to its constructor, once, at construction. Each subclass supplies
 * earnings, follow state, the self flag and the live flag, and isFollowed stays mutable after
 * construction.
 */
package io.wondrous.sns.leaderboard.fragment.model

import io.wondrous.sns.data.contests.SnsContestStyle
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.util.Users

sealed class LeaderboardItem {

    object EmptyState : LeaderboardItem()

    abstract class Item(userDetails: SnsUserDetails)
        : LeaderboardItem() {
        abstract val isUserMe: Boolean
        abstract var isFollowed: Boolean
        abstract val earnings: Long
        abstract val userDetails: SnsUserDetails
        abstract val isLive: Boolean

        /**
         * These read the constructor argument, because the overridden userDetails property is not
         * yet initialized while this base class initializes.
         */
        val objectId: String = userDetails.user.objectId
        val tmgUserId: String = userDetails.tmgUserId
        val fullName: String? = userDetails.fullName
        val profilePicSquare: String? = userDetails.profilePicSquare
        val displayName: String? = Users.formatDetailsLocation(userDetails)
        val isTopStreamer = userDetails.isTopStreamer
        val isTopGifter = userDetails.isTopGifter
        val isPromoted = userDetails.isPromoted
        val isPromotedAlt = userDetails.isPromotedNew
        val badgeTier: SnsBadgeTier = userDetails.badgeTier
    }

    data class Global(
        override val earnings: Long,
        override var isFollowed: Boolean,
        override val isUserMe: Boolean,
        override val userDetails: SnsUserDetails,
        override val isLive: Boolean
    ) : Item(userDetails)

    data class Contest(
        override val earnings: Long,
        override var isFollowed: Boolean,
        override val isUserMe: Boolean,
        override val userDetails: SnsUserDetails,
        override val isLive: Boolean,
        val style: SnsContestStyle
    ) : Item(userDetails)

    /**
     * A banner is not an Item, so it carries no user fields, only its image, link and contest
     * style.
     */
    data class Banner(
        val imageUrl: String?,
        val siteUrl: String,
        val style: SnsContestStyle
    ) : LeaderboardItem()
}
