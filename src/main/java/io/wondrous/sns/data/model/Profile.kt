/*
 * Holds one user's profile data and exposes it through the SnsUserDetails interface, deriving the
 * interface's values from its own fields. Photo, location, badge and broadcast-detail fields feed
 * the computed getters, and badge checks look in both the badge list and the broadcast talents.
 * Fetching is a no-op because the data is already complete, and online state combines an explicit
 * status with a last-seen window.
 */
package io.wondrous.sns.data.model

import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.reactivex.Single

data class Profile(
    override val networkUserId: String,
    private val network: String,
    val lastSeen: Long = 0L,
    override val firstName: String? = null,
    override val lastName: String? = null,
    override val displayName: String? = null,
    override val age: Int? = null,
    override val gender: Gender? = null,
    override val searchGender: SearchGender? = null,
    val profileImages: List<ProfilePhoto>? = null,
    val location: SnsLocation? = null,
    @JvmField val about: String? = null,
    val interests: List<Interest> = emptyList(),
    private val badges: List<SnsBadge> = emptyList(),
    private val counts: Counters? = null,
    override val relations: SnsRelations? = null,
    override val userBroadcastDetails: SnsUserBroadcastDetails? = null,
    override val verificationBadges: List<SnsVerificationBadge> = emptyList(),
    override val ethnicity: List<Ethnicity> = emptyList(),
    override val bodyTypes: List<BodyType> = emptyList(),
    override val lookingFor: List<LookingFor> = emptyList(),
    override val relationshipStatus: String? = null,
    override val height: Int? = null,
    override val religion: Religion? = null,
    override val hasChildren: HasChildren? = null,
    override val education: Education? = null,
    override val smoker: Smoker? = null,
    val interestedIn: InterestedIn? = null,
    val meetPreference: MeetPreference? = null,
    val covidVaccinationStatus: CovidVaccinationStatus? = null,
    val friendRelations: SnsFriendRelations? = null,
    val isCompleted: Boolean = true,
    val orientation: Orientation? = null,
    override val isOfficial: Boolean = false,
    val status: ProfileStatus? = null,
    val birthDate: Date? = null,
    val privateInfo: ProfilePrivateInfo? = null,
    val languages: List<Locale>? = null
) : SnsUserDetails {

    // Each read builds a new anonymous object whose name() returns the private network string.
    override val socialNetwork: SnsSocialNetwork
        get() = object : SnsSocialNetwork {
            override fun name() = network
        }
    override val user: SnsUser = DataSnsUser(tmgUserId)

    override val tmgUserId: String
        get() = super.tmgUserId

    override val objectId: String = tmgUserId
    override val isDataAvailable: Boolean
        get() = true

    // Resolves immediately with this instance, so callers never wait on a network load.
    override fun fetchIfNeeded(): Single<SnsUserDetails> = Single.just(this)

    // Falls back to the last-seen time when no explicit status is present.
    val online = if (status != null) status.isOnline else isOnlineRecently()

    // Returns false when lastSeen is 0 or negative, so an unknown last-seen time never counts as
    // online. For example, with lastSeen ten minutes ago, the gap of 600000 ms is below the 900000
    // ms threshold, so the result is true.
    fun isOnlineRecently(): Boolean {
        return lastSeen > 0 && System.currentTimeMillis() - lastSeen < ONLINE_THRESHOLD_MILLIS
    }

    override val fullName: String?
        get() = Profiles.fullName(firstName, lastName)

    // Both picture getters use only the first photo in the list, and they return null when the
    // list is null or empty.
    override val profilePicSquare: String?
        get() = profileImages?.firstOrNull()?.square

    override val profilePicLarge: String?
        get() = profileImages?.firstOrNull()?.large

    override val country: String?
        get() = location?.country

    override val state: String?
        get() = location?.state

    override val city: String?
        get() = location?.city

    override val isPromoted: Boolean
        get() = hasBadge("promoted")

    override val isPromotedNew: Boolean
        get() = hasBadge("promotedNew")

    override val isShowVipBadge: Boolean
        get() = false

    override val viewerLevelId: String?
        get() = null

    // A user counts as a top gifter if either the profile badges or the broadcast talent list
    // carry the tag.
    override val isTopGifter: Boolean
        get() = hasBadge("topGifter") || hasBroadcastTag("topGifter")

    override val isTopStreamer: Boolean
        get() = hasBadge("topStreamer") || hasBroadcastTag("topStreamer")

    // Looks up the tier in three steps: first the tier of a profile badge of type topGifter, then
    // the first broadcast talent detail of that type, and finally TIER_NONE when neither exists.
    override val badgeTier: SnsBadgeTier
        get() = badges.find { it.type == "topGifter" }?.tier ?: userBroadcastDetails?.talentDetails?.firstOrNull { it.type == "topGifter" }?.tier ?: SnsBadgeTier.TIER_NONE

    // Compares the badge type strings exactly, so letter case must match.
    fun hasBadge(name: String): Boolean = badges.find { it.type == name } != null

    fun hasBroadcastTag(name: String) : Boolean {
        return userBroadcastDetails?.talents?.contains(name) ?: false
    }

    val isFollowing: Boolean
        get() = relations?.following ?: false
    val isFollower: Boolean
        get() = relations?.following ?: false

    data class Counters(val lifeTimeDiamonds: Int,
                   val totalFollowers: Int)

    companion object {
        /**
         * Equals 900000 ms, the window isOnlineRecently allows since the last-seen time.
         */
        internal val ONLINE_THRESHOLD_MILLIS = TimeUnit.MINUTES.toMillis(15)
    }
}
