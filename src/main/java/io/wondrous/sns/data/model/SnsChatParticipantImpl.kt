package io.wondrous.sns.data.model

import java.util.Collections

import io.reactivex.Single

abstract class SnsChatParticipantImpl : SnsChatParticipant {
    override val userId: String get() = ""
    override val chatName: String get() = ""
    /**
     * objectId comes from hashCode, so equal-looking participants may yield different ids.
     */
    override val objectId: String get() = hashCode().toString()
    override val isAdmin: Boolean = false
    override val isBouncer: Boolean = false
    override val isDataAvailable: Boolean = false
    override val isBanned: Boolean = false
    override val profilePicSquare: String? = null
    override val profilePicLarge: String? = null
    override val fullName: String? = null
    override val firstName: String? = null
    override val lastName: String? = null
    /**
     * Each access builds a new anonymous SnsChat instance.
     */
    override val chat: SnsChat get() = object : SnsChat {
        override val isPrivate: Boolean = false
        override val name: String = ""
    }
    override val verificationBadges: List<SnsVerificationBadge> get() = Collections.emptyList()
    /**
     * This default always throws UnsupportedOperationException, so subclasses must override it
     * before it is called.
     */
    override fun fetchIfNeeded(): Single<SnsChatParticipant> = throw UnsupportedOperationException()
    override fun getBadgeTier(badgeType: String): SnsBadgeTier = SnsBadgeTier.TIER_NONE
    override fun viewerLevelId(): String? = null
    override fun hasBadgeType(key: String): Boolean = false
    override fun hasSentGift(): Boolean = false

}
