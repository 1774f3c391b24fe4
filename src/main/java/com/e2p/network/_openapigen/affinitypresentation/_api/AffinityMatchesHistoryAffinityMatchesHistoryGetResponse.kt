package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.discoverv3._enum.Gender
import com.e2p.network._openapigen.eepresentation._enum.MutualIntent
import com.e2p.network._openapigen.eepresentation._enum.PhotoUriType
import kotlinx.serialization.Serializable

/**
 * No generated file held this model. It is the reply of AffinityMatcheshistoryApi: the other
 * participant's summary and one page of AffinityMatchesHistoryAffinityMatchesHistoryGetResponseItem.
 * Its fields are the wire keys of the app's Conversation, which it is mapped into (pageIndex and
 * pageSize required there as here), typed with the generated enums of MatchesGetResponseItem.
 */
@Serializable
data class AffinityMatchesHistoryAffinityMatchesHistoryGetResponse @JvmOverloads constructor(
    val userId: String? = null,
    val age: Int? = null,
    val handle: String? = null,
    val gender: Gender? = null,
    val isContactBlocked: Boolean? = null,
    val isProfileHidden: Boolean? = null,
    val canSendMessage: Boolean? = null,
    val isMutual: Boolean? = null,
    val isSoftInteractionsOnly: Boolean? = null,
    val isSuperLikeReceived: Boolean? = null,
    val primaryPhotoUri: String? = null,
    val primaryPhotoUriType: PhotoUriType? = null,
    val maxResults: Int? = null,
    val pageIndex: Int,
    val pageSize: Int,
    val pageOffset: Int? = null,
    val totalItems: Int? = null,
    val mutualIntent: MutualIntent? = null,
    val items: List<AffinityMatchesHistoryAffinityMatchesHistoryGetResponseItem>? = null,
    val isDramerenModeActive: Boolean? = null,
)
