package io.wondrous.sns.data.model.metadata

import androidx.annotation.NonNull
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
 * Delegates every SnsUserDetails getter to the wrapped profile; the extra fields default to null
 * when not supplied.
 */
data class StreamerProfile(
    private val profile: Profile,
    @JvmField val counts: SnsCounters? = null,
    @JvmField val balance: CurrencyBalance? = null,
    @JvmField val userLevelProfile: UserLevelProfile? = null,
    @JvmField val leaderboardItems: List<TopGifter>? = null,
    @JvmField val socialMedia: List<SocialMediaInfo>? = null
) : SnsUserDetails {

    @JvmField val profilePhotos: List<ProfilePhoto>
    @JvmField val profileTag: String?

    init {
        // Both values are read once here and not re-read from profile later; null images become an
        // empty list.
        this.profilePhotos = profile.profileImages ?: emptyList()
        this.profileTag = profile.about
    }

    fun isProfileComplete() = profile.isFollowing()

    fun isProfileHidden() = profile.isFollower()

    override fun fetchIfNeeded() = profile.fetchIfNeeded()

    override fun getAge() = profile.age

    override fun getBadgeTier() = profile.badgeTier

    override fun getBodyTypes() = profile.bodyTypes

    override fun getCity() = profile.city

    override fun getCountry() = profile.country

    override fun getDisplayName() = profile.displayName

    override fun getEducation() = profile.education

    override fun getEthnicity() = profile.ethnicity

    override fun getFirstName() = profile.firstName

    override fun getFullName() = profile.fullName

    override fun getGender() = profile.gender

    override fun getHasChildren() = profile.hasChildren

    override fun getHeight() = profile.height

    override fun getLastName() = profile.lastName

    override fun getLookingFor() = profile.lookingFor

    override fun getNetworkUserId() = profile.networkUserId

    override fun getObjectId() = profile.objectId

    override fun getProfilePicLarge() = profile.profilePicLarge

    override fun getProfilePicSquare() = profile.profilePicSquare

    override fun getRelations() = profile.relations

    override fun getRelationshipStatus() = profile.relationshipStatus

    override fun getReligion() = profile.religion

    override fun getSearchGender() = profile.searchGender

    override fun getSmoker() = profile.smoker

    override fun getSocialNetwork() = profile.socialNetwork

    override fun getState() = profile.state

    /**
     * The NonNull contract is not checked here; the value is passed straight through from profile.
     */
    @NonNull
    override fun getTmgUserId() = profile.tmgUserId

    override fun getUser() = profile.user

    override fun getUserBroadcastDetails() = profile.userBroadcastDetails

    override fun getVerificationBadges() = profile.verificationBadges

    override fun getViewerLevelId() = profile.viewerLevelId

    override fun isDataAvailable() = profile.isDataAvailable

    override fun isOfficial() = profile.isOfficial

    override fun isPromoted() = profile.isPromoted

    override fun isPromotedNew() = profile.isPromotedNew

    override fun isShowVipBadge() = profile.isShowVipBadge

    override fun isTopGifter() = profile.isTopGifter

    override fun isTopStreamer() = profile.isTopStreamer
}
