/*
 * Models one profile presentation response as a single serializable value that nests other
 * generated response types and enums, so a caller decodes one payload and reads each section from
 * its own field.
 */
package com.e2p.network._openapigen.presentation._api


import com.e2p.network._openapigen.discover._api.UserRanksGetResponseItem
import com.e2p.network._openapigen.presentation._enum.ProfilePresentationMatchTalkStatus
import com.e2p.network._openapigen.profile._api.UserSimilaritiesGetResponse
import com.e2p.network._openapigen.presentation._enum.ProfilePresentationPrivateModeStatus
import kotlinx.serialization.Serializable

@Serializable
data class ProfilePresentationGetResponse @JvmOverloads constructor(
    val selfLocation: String? = null,
    val seekLocation: String? = null,
    val hometownLocation: String? = null,
    val userSummary: UserSummaryLookupGetResponseItem? = null,
    val userRank: UserRanksGetResponseItem? = null,
    val interactionSummary: List<InteractionsSummaryGetResponseItem>? = null,
    val matchPhone: PhoneVerificationsGetResponse? = null,
    val fullProfile: UsersFullProfileGetResponse? = null,
    val colleges: List<ProfilePresentationCollegesGetResponseItem>? = null,
    val schools: List<UserSchoolsGetResponseItem>? = null,
    val similarities: UserSimilaritiesGetResponse? = null,
    val interestCaptions: Map<String, String>? = null,
    val verifications: List<ProfilePresentationUserVerificationsGetResponse>? = null,
    val photos: List<UserPhotosGetResponse>? = null,
    val videos: List<String>? = null,
    val interactions: List<InteractionsGetResponseItem>? = null,
    val certifications: List<UserCertificationsGetResponseItem>? = null,
    val searchBlocked: Boolean? = null,
    val contactBlocked: Boolean? = null,
    val connectionsHistoryStatus: com.e2p.network._openapigen.presentation._api.ProfilePresentationConnectionsHistoryStatus? = null,
    val privateModeStatus: ProfilePresentationPrivateModeStatus? = null,
    val matchTalkStatus: ProfilePresentationMatchTalkStatus? = null,
    val matchTalkBlindPhoneNumber: String? = null,
    val superLikePurchaseStatus: com.e2p.network._openapigen.presentation._api.ProfilePresentationSuperLikePurchaseStatus? = null,
    val subscriptionStatus: SubscriptionsStatusGetResponseItem? = null,
    val phoneVerificationsStatus: PhoneVerificationsStatusGetResponseItem? = null,
    val instagramUserSummary: com.e2p.network._openapigen.presentation._api.ProfilePresentationInstagramUserSummary? = null,
    val mutualTile: MutualTileResponseItem? = null,
)
