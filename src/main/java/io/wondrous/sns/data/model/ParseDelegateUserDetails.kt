/*
 * Wraps another SnsUserDetails and forwards every property and fetchIfNeeded to it, replacing only
 * the user with one built from a separate Parse user id. The delegate supplies all profile data,
 * and this class only fixes the identity. Being a data class, its equality and hashing cover both
 * the delegate and that id.
 */
package io.wondrous.sns.data.model

import androidx.annotation.NonNull
import io.reactivex.Single

@Deprecated("Use Profile instead")
data class ParseDelegateUserDetails(
    private val delegate: SnsUserDetails,
    private val parseUserId: String
) : SnsUserDetails {

    /**
     * Built once at construction from parseUserId, so it is never read from the delegate and stays
     * fixed for the object's lifetime.
     */
    override val user: SnsUser = DataSnsUser(parseUserId)

    /**
     * Returns the delegate's Single as is, so the details it emits come from the delegate and
     * carry the delegate's user, not the one built from parseUserId.
     */
    override fun fetchIfNeeded(): Single<SnsUserDetails> {
        return delegate.fetchIfNeeded()
    }

    override val city: String?
        get() = delegate.city

    override val state: String?
        get() = delegate.state

    override val country: String?
        get() = delegate.country

    override val gender: Gender?
        get() = delegate.gender

    override val searchGender: SearchGender?
        get() = delegate.searchGender

    override val lookingFor: List<LookingFor>
        get() = delegate.lookingFor

    /**
     * The annotation only marks the getter non-null; the value itself comes straight from the
     * delegate.
     */
    @get:NonNull
    override val tmgUserId: String
        get() = delegate.tmgUserId

    override val networkUserId: String
        get() = delegate.networkUserId

    /**
     * Comes from the delegate and does not depend on parseUserId, so the two ids can differ.
     */
    override val objectId: String
        get() = delegate.objectId

    override val profilePicLarge: String?
        get() = delegate.profilePicLarge

    override val profilePicSquare: String?
        get() = delegate.profilePicSquare

    override val age: Int?
        get() = delegate.age

    override val height: Int?
        get() = delegate.height

    override val religion: Religion?
        get() = delegate.religion

    override val bodyTypes: List<BodyType>
        get() = delegate.bodyTypes

    override val relationshipStatus: String?
        get() = delegate.relationshipStatus

    override val education: Education?
        get() = delegate.education

    override val ethnicity: List<Ethnicity>
        get() = delegate.ethnicity

    override val smoker: Smoker?
        get() = delegate.smoker

    override val hasChildren: HasChildren?
        get() = delegate.hasChildren

    override val firstName: String?
        get() = delegate.firstName

    override val lastName: String?
        get() = delegate.lastName

    /**
     * Each of these getters reads the delegate on every access, so the values follow the
     * delegate's current state rather than a snapshot.
     */
    override val isDataAvailable: Boolean
        get() = delegate.isDataAvailable

    override val displayName: String?
        get() = delegate.displayName

    override val fullName: String?
        get() = delegate.fullName

    override val socialNetwork: SnsSocialNetwork
        get() = delegate.socialNetwork

    override val relations: SnsRelations?
        get() = delegate.relations

    override val viewerLevelId: String?
        get() = delegate.viewerLevelId

    override val badgeTier: SnsBadgeTier
        get() = delegate.badgeTier

    override val isShowVipBadge: Boolean
        get() = delegate.isShowVipBadge

    override val verificationBadges: List<SnsVerificationBadge>
        get() = delegate.verificationBadges

    override val isPromoted: Boolean
        get() = delegate.isPromoted

    override val isPromotedNew: Boolean
        get() = delegate.isPromotedNew

    override val isTopStreamer: Boolean
        get() = delegate.isTopStreamer

    override val isTopGifter: Boolean
        get() = delegate.isTopGifter

    override val isOfficial: Boolean
        get() = delegate.isOfficial

    override val userBroadcastDetails: SnsUserBroadcastDetails?
        get() = delegate.userBroadcastDetails
}
