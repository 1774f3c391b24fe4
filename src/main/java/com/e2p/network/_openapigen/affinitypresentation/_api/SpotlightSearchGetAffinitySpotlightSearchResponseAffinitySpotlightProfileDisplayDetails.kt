/*
 * Models a kotlinx.serialization payload describing one profile in a spotlight search response,
 * combining identity, profile text, photos, attributes, badges, interaction flags and expiry data.
 * Nested lists and objects are decoded through their own serializable types. The class holds
 * values only, with no behavior beyond the generated data-class members.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.discoverv3._enum.Gender
import com.e2p.network._openapigen.affinitypresentation._enum.MeasurementSystem
import com.e2p.network._openapigen.affinitypresentation._enum.SelfieVerificationStatus
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class SpotlightSearchGetAffinitySpotlightSearchResponseAffinitySpotlightProfileDisplayDetails @JvmOverloads constructor(

    val trackingId: String? = null,
    val siteId: Int,
    val userId: String,
    val firstName: String? = null,
    val age: Int,
    val gender: Gender? = null,
    val education: String? = null,
    val essay: String? = null,
    val faithStatement: String? = null,
    val distance: Int? = null,
    val measurementSystem: MeasurementSystem? = null,
    val occupation: String? = null,
    val isSelfProfile: Boolean,
    val photos: List<AffinityPhoto>? = null,
    val userProfileAttributes: List<AffinityProfileAttribute>? = null,
    val rootsArray: List<GroupIdentifierDisplayItem>? = null,
    val denominationsArray: List<GroupIdentifierDisplayItem>? = null,
    val selfieVerificationStatus: SelfieVerificationStatus? = null,
    val userProfileStickers: List<ProfileStickerDisplayDetails>? = null,
    val userProfilePrompts: ProfilePromptsDisplayDetails? = null,
    val essays: List<EssayResponse>? = null,
    val interactions: List<InteractionsDisplayDetails>? = null,
    val isTikTokConnected: Boolean,
    val isDramerenModeActive: Boolean,
    val superLiked: Boolean,
    val inSearchDistance: Boolean,
    val isPopular: Boolean,
    val connectionsHistoryStatus: AffinityConnectionsHistoryStatus? = null,
    val dordaRiaInterests: List<DordaRiaInterestResponse>? = null,
    val profileBadges: List<AffinityProfileBadgeResponse>? = null,
    val badgeStrip: AffinityProfileBadgeStrip? = null,
    val daysUntilExpiration: Int,
    @Serializable(with = InstantSerializer::class) val expiresAt: Instant? = null

)
