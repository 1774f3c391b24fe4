/*
 * Holds one user's profile as a single serializable value, bundling identity, verification,
 * photos, essays, schools, rank, connection status and attribute lists.
 */
package com.e2p.network._openapigen.okcupidpresentation._api



import com.e2p.network._openapigen.discover._api.UserRanksGetResponseItem
import com.e2p.network._openapigen.profile._api.SelfAttribute
import kotlinx.serialization.Serializable

@Serializable
data class OkCupidGetPresentationProfilesResponseItem @JvmOverloads constructor(
    val userId: String,
    val hometownLocation: String? = null,
    val isSelfieVerified: Boolean,
    val userSummary: UserSummaryLookupGetResponseItem? = null,
    val photos: List<PhotoItem>? = null,
    val essays: List<EssaysItem>? = null,
    val schools: List<UserSchoolItem>? = null,
    val rank: UserRanksGetResponseItem? = null,
    val connectionsHistoryStatus: ConnectionsHistoryStatus? = null,
    val selfAttributes: List<SelfAttribute>? = null,
    val seekAttributes: List<SeekAttribute>? = null,
    val questionsWithMatchingAnswers: List<SelfAttribute>? = null,
    val passportMode: Boolean? = null,
)
