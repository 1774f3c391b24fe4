/*
 * Defines a read-only view of a user's profile, verification badges, promotion flags and broadcast
 * state, and adds helper extensions for verification and the active broadcast. tmgUserId is not
 * stored: it is computed from networkUserId and the social network's name. fetchIfNeeded delivers
 * the details asynchronously as an RxJava Single.
 */
package io.wondrous.sns.data.model

import io.reactivex.Single
import util.UserIds

interface SnsUserDetails {

    val objectId: String

    val networkUserId: String

    /**
     * Computed on every read by UserIds from networkUserId and socialNetwork.name(), so
     * implementations do not have to provide it.
     */
    val tmgUserId: String
        get() = UserIds.getTmgUserId(networkUserId, socialNetwork.name())

    val socialNetwork: SnsSocialNetwork

    val gender: Gender?

    val searchGender: SearchGender?

    val firstName: String?

    val lastName: String?

    val displayName: String?

    val fullName: String?

    val age: Int?

    val relationshipStatus: String?

    val city: String?

    val state: String?

    val country: String?

    val height: Int?

    val relations: SnsRelations?

    val verificationBadges: List<SnsVerificationBadge>

    val religion: Religion?

    val education: Education?

    val hasChildren: HasChildren?

    val smoker: Smoker?

    val lookingFor: List<LookingFor>

    val bodyTypes: List<BodyType>

    val ethnicity: List<Ethnicity>

    val userBroadcastDetails: SnsUserBroadcastDetails?

    val user: SnsUser

    val profilePicLarge: String?

    val profilePicSquare: String?

    val viewerLevelId: String?

    val isDataAvailable: Boolean

    val isPromoted: Boolean

    val isPromotedNew: Boolean

    val isOfficial: Boolean

    val isTopGifter: Boolean

    val isTopStreamer: Boolean

    val badgeTier: SnsBadgeTier

    val isShowVipBadge: Boolean

    fun fetchIfNeeded(): Single<SnsUserDetails>

    companion object {

        @JvmStatic
        fun SnsUserDetails?.isVerified(): Boolean {
            return this?.verificationBadges.hasVoluntaryBadge()
        }

        fun List<SnsVerificationBadge>?.hasVoluntaryBadge(): Boolean {
            // True only when at least one badge's type is exactly "voluntary"; an empty or null
            // list gives false.
            return this?.any { it.type == "voluntary" } ?: false
        }

        /** Id of the most recent broadcast, only while it is still active. */
        @JvmStatic
        fun SnsUserDetails.activeBroadcastId(): String? {
            return userBroadcastDetails?.mostRecentBroadcast?.takeIf { it.isActive }?.id
        }

    }

}
