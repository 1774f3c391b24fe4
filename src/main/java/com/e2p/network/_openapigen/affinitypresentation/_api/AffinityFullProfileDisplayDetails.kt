/*
 * Holds one user's full profile as delivered for display, decoded and encoded with
 * kotlinx.serialization. Plain values such as name, age, distance and measurement system sit
 * beside nested lists of photos, attributes, stickers, prompts, essays, interactions, interests
 * and badges. The class does no computing of its own, and data-class equality compares every
 * property.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.discoverv3._enum.Gender
import com.e2p.network._openapigen.affinitypresentation._enum.MeasurementSystem
import com.e2p.network._openapigen.affinitypresentation._enum.SelfieVerificationStatus
import kotlinx.serialization.Serializable

/**
 * Properties without defaults (siteId, userId, age, isSelfProfile and the five flags from
 * isTikTokConnected to isPopular) must be present in the input, or decoding fails with a
 * missing-field error. Each nullable property defaults to null, so an absent key decodes to null.
 */
@Serializable
public data class AffinityFullProfileDisplayDetails @JvmOverloads constructor(

    public val trackingId: String? = null,

    public val siteId: Int,

    public val userId: String,

    public val firstName: String? = null,

    public val age: Int,

    public val gender: Gender? = null,

    public val education: String? = null,

    public val essay: String? = null,

    public val faithStatement: String? = null,

    public val distance: Int? = null,

    public val measurementSystem: MeasurementSystem? = null,

    public val occupation: String? = null,

    public val isSelfProfile: Boolean,

    public val photos: List<AffinityPhoto>? = null,

    public val userProfileAttributes: List<AffinityProfileAttribute>? = null,

    public val rootsArray: List<GroupIdentifierDisplayItem>? = null,

    public val denominationsArray: List<GroupIdentifierDisplayItem>? = null,

    public val selfieVerificationStatus: SelfieVerificationStatus? = null,

    public val userProfileStickers: List<ProfileStickerDisplayDetails>? = null,

    public val userProfilePrompts: ProfilePromptsDisplayDetails? = null,

    public val essays: List<EssayResponse>? = null,

    public val interactions: List<InteractionsDisplayDetails>? = null,

    public val isTikTokConnected: Boolean,

    public val isDramerenModeActive: Boolean,

    public val superLiked: Boolean,

    public val inSearchDistance: Boolean,

    public val isPopular: Boolean,

    public val connectionsHistoryStatus: AffinityConnectionsHistoryStatus? = null,

    public val dordaRiaInterests: List<DordaRiaInterestResponse>? = null,

    public val profileBadges: List<AffinityProfileBadgeResponse>? = null,

    public val badgeStrip: AffinityProfileBadgeStrip? = null,
)
