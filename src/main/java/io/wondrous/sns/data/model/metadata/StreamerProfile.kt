/*
 * Wraps a Profile as user details for a streamer and adds optional counters, currency balance,
 * level, top gifters and social links. The init block copies the profile's photos and about text
 * into fields visible to Java, once at construction, so later changes to the profile don't reach
 * them.
 */
package io.wondrous.sns.data.model.metadata

import io.wondrous.sns.data.economy.CurrencyBalance
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.ProfilePhoto
import io.wondrous.sns.data.model.SnsCounters
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SocialMediaInfo
import io.wondrous.sns.data.model.TopGifter
import io.wondrous.sns.data.model.levels.UserLevelProfile

import kotlin.jvm.JvmField

/**
 * Delegates every SnsUserDetails member to the wrapped profile; the extra fields default to null
 * when not supplied.
 */
data class StreamerProfile(
    private val profile: Profile,
    @JvmField val counts: SnsCounters? = null,
    @JvmField val balance: CurrencyBalance? = null,
    @JvmField val userLevelProfile: UserLevelProfile? = null,
    @JvmField val leaderboardItems: List<TopGifter>? = null,
    @JvmField val socialMedia: List<SocialMediaInfo>? = null
) : SnsUserDetails by profile {

    @JvmField val profilePhotos: List<ProfilePhoto>
    @JvmField val profileTag: String?

    init {
        // A null image list becomes an empty list, so callers never get null here.
        this.profilePhotos = profile.profileImages ?: emptyList()
        // Unlike profilePhotos, this keeps a null about text as null.
        this.profileTag = profile.about
    }

    fun isProfileComplete() = profile.isFollowing

    fun isProfileHidden() = profile.isFollower
}
