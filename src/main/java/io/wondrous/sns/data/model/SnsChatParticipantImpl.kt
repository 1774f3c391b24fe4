/*
 * Supplies fixed defaults for SnsChatParticipant members: empty strings, false flags, null names
 * and pictures, an empty badge list and TIER_NONE. A subclass then overrides only what it needs.
 */
package io.wondrous.sns.data.model

import java.util.Collections

import io.reactivex.Single

abstract class SnsChatParticipantImpl : SnsChatParticipant {
    override fun getUserId(): String = ""
    override fun getChatName(): String = ""
    /**
     * Derives the id from hashCode, so it is only as stable and distinct as the subclass's
     * hashCode.
     */
    override fun getObjectId(): String = hashCode().toString()
    override fun isAdmin(): Boolean = false
    override fun isBouncer(): Boolean = false
    override fun isDataAvailable(): Boolean = false
    override fun isBanned(): Boolean = false
    override fun getProfilePicSquare(): String? = null
    override fun getProfilePicLarge(): String? = null
    override fun getFullName(): String? = null
    override fun getFirstName(): String? = null
    override fun getLastName(): String? = null
    /**
     * Builds a new anonymous non-private chat with an empty name on each call.
     */
    override fun getChat(): SnsChat = object : SnsChat {
        override val isPrivate: Boolean = false
        override val name: String = ""
    }
    override fun getVerificationBadges(): List<SnsVerificationBadge> = Collections.emptyList()
    /**
     * Throws instead of returning a Single, so callers must not fetch through this default.
     */
    override fun fetchIfNeeded(): Single<SnsChatParticipant> = throw UnsupportedOperationException()
    /**
     * Ignores badgeType and returns TIER_NONE whatever type is asked.
     */
    override fun getBadgeTier(badgeType: String): SnsBadgeTier = SnsBadgeTier.TIER_NONE
    override fun viewerLevelId(): String? = null
    override fun hasBadgeType(key: String): Boolean = false
    override fun hasSentGift(): Boolean = false

}
