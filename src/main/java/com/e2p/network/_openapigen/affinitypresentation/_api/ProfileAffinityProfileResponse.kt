package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.discoverv3._enum.Gender
import com.e2p.network._openapigen.affinitypresentation._enum.MeasurementSystem
import com.e2p.network._openapigen.affinitypresentation._enum.SelfieVerificationStatus
import com.e2p.network._openapigen.affinitypresentation._enum.UserProfileApprovalStatus
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * An Affinity Profile Response used to return information about a profile
 *
 * @param siteId The Identifier of the site for this profile
 * @param userId The user identifier for this profile
 * @param firstName The first name of the user
 * @param maskedEmail The masked e-mail of the user
 * @param age The age of the user
 * @param gender The gender of the user
 * @param education The education of the user
 * @param essay The essay of the user
 * @param essays The essays of the user.
 * @param faithStatement The faith statement of the user
 * @param distance The distance of the user from the requestor
 * @param measurementSystem The measurement system used for this profile
 * @param occupation The occupation of the user
 * @param isSelfProfile True if this profile belongs to the requestor
 * @param photos The list of photos for the profile
 * @param userProfileAttributes User profile attributes.
 * @param rootsArray Contains the roots of the user.
 * @param denominationsArray Contains the religious denominations of the user.
 * @param selfieVerificationStatus Specifies the self-taken photo verification status.
 * @param userProfileStickers The User profile stickers.
 * @param userProfilePrompts The user profile prompts responses.
 * @param interactions The list of current interactions the requester is allowed to have with the profile
 * @param isTikTokConnected Indicates if TikTok is connected in the profile
 * @param isDramerenModeActive Indicates whether a profile is in Drameren mode or not.
 * @param profileApprovalStatus Specifies the current profile approval status of the profile.
 * @param connectionsHistoryStatus Specifies the connection history status between the current requester and this profile.
 * @param trackingId The tracking identifier for this profile.
 * @param dordaRiaInterests Optional interest entries for this profile.
 * @param profileBadges Optional badge metadata for this profile.
 * @param badgeStrip Optional strip-rendering metadata for profile badges.
 */
@Suppress("UNCHECKED_CAST")
@Serializable
public data class ProfileAffinityProfileResponse @JvmOverloads constructor (
    val siteId: kotlin.Int,
    val visible: kotlin.Boolean,
    val emailEligibleForUpdate: kotlin.Boolean,
    @Serializable(InstantSerializer::class)
    val profileCreateDt: kotlin.time.Instant? = null,
    val searchCriteria: ProfileAffinitySearchCriteria? = null,
    val userId: kotlin.String,
    val firstName: kotlin.String? = null,
    val maskedEmail: kotlin.String? = null,
    val age: kotlin.Int,
    /**
     * The gender of the user
     */
    val gender: Gender? = null,
    val education: kotlin.String? = null,
    val essay: kotlin.String? = null,
    val essays: kotlin.collections.List<ProfileEssayResponse>? = null,
    val faithStatement: kotlin.String? = null,
    val distance: kotlin.Int? = null,
    /**
     * Specifies how measures are presented to members.
     */
    val measurementSystem: MeasurementSystem? = null,
    val occupation: kotlin.String? = null,
    val isSelfProfile: kotlin.Boolean,
    val photos: kotlin.collections.List<ProfileAffinityPhoto>? = null,
    /**
     * User profile attributes.
     */
    val userProfileAttributes: kotlin.collections.List<ProfileAffinityProfileAttribute>? = null,
    /**
     * Contains the roots of the user.
     */
    val rootsArray: kotlin.collections.List<ProfileGroupIdentifierItem>? = null,
    /**
     * Contains the religious denominations of the user.
     */
    val denominationsArray: kotlin.collections.List<ProfileGroupIdentifierItem>? = null,
    /**
     * Specifies the self-taken photo verification status.
     */
    val selfieVerificationStatus: SelfieVerificationStatus? = null,
    /**
     * The User profile stickers.
     */
    val userProfileStickers: kotlin.collections.List<ProfileSticker>? = null,
    /**
     * User Profile Prompts Response
     */
    val userProfilePrompts: ProfilePrompts? = null,
    val interactions: kotlin.collections.List<ProfileInteraction>? = null,
    val isTikTokConnected: kotlin.Boolean,
    val isDramerenModeActive: kotlin.Boolean,
    /**
     * Specifies the current profile approval status of the profile.
     */
    val profileApprovalStatus: UserProfileApprovalStatus? = null,
    /**
     * Specifies the connection history status between the current requester and this profile.
     */
    val connectionsHistoryStatus: AffinityConnectionsHistoryStatus? = null,
    /**
     * The tracking identifier for this profile.
     */
    val trackingId: kotlin.String? = null,
    /**
     * Optional interest entries for this profile.
     */
    val dordaRiaInterests: kotlin.collections.List<ProfileDordaRiaInterestResponse>? = null,
    /**
     * Optional badge metadata for this profile.
     */
    val profileBadges: kotlin.collections.List<AffinityProfileBadgeResponse>? = null,
    /**
     * Optional strip-rendering metadata for profile badges.
     */
    val badgeStrip: AffinityProfileBadgeStrip? = null
)
