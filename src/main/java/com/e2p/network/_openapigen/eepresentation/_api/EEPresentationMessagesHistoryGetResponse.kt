/*
 * Holds one response that kotlinx.serialization decodes from JSON, with each property bound to the
 * key named in its @SerialName. It carries flags and profile details for the conversation partner
 * alongside paging numbers and a list of history items. The nested types
 * ConversationTipsGetResponseItem and EEPresentationMessagesHistoryGetResponseItem must themselves
 * be serializable for this class to decode. The enum fields come from two packages: Gender from
 * discoverv3 and the rest from eepresentation.
 */
package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.discoverv3._enum.Gender
import com.e2p.network._openapigen.eepresentation._enum.MutualIntent
import com.e2p.network._openapigen.eepresentation._enum.OnlineStatus
import com.e2p.network._openapigen.eepresentation._enum.PhotoUriType

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable


data class EEPresentationMessagesHistoryGetResponse @JvmOverloads constructor(

    @SerialName(value = "userId")
    val userId: kotlin.String? = null,

    @SerialName(value = "age")
    val age: kotlin.Int,

    @SerialName(value = "handle")
    val handle: kotlin.String? = null,

    @SerialName(value = "gender")
    val gender: Gender? = null,

    @SerialName(value = "isProfileHidden")
    val isProfileHidden: kotlin.Boolean,

    @SerialName(value = "canSendMessage")
    val canSendMessage: kotlin.Boolean,

    @SerialName(value = "isMutual")
    val isMutual: kotlin.Boolean,

    @SerialName(value = "isSuperLikeReceived")
    val isSuperLikeReceived: kotlin.Boolean,

    @SerialName(value = "isLikePlusReceived")
    val isLikePlusReceived: kotlin.Boolean,

    @SerialName(value = "primaryPhotoUri")
    val primaryPhotoUri: kotlin.String? = null,

    @SerialName(value = "primaryPhotoUriType")
    val primaryPhotoUriType: PhotoUriType? = null,

    @SerialName(value = "isFromTopSpot")
    val isFromTopSpot: kotlin.Boolean? = null,

    @SerialName(value = "conversationTips")
    val conversationTips: kotlin.collections.List<ConversationTipsGetResponseItem>? = null,

    @SerialName(value = "shouldShowSafetyCenterNudge")
    val shouldShowSafetyCenterNudge: kotlin.Boolean,

    @SerialName(value = "shouldShowBackgroundCheckNotification")
    val shouldShowBackgroundCheckNotification: kotlin.Boolean,

    @SerialName(value = "shouldScreenMessagesForInappropriateLanguage")
    val shouldScreenMessagesForInappropriateLanguage: kotlin.Boolean,

    @SerialName(value = "isSelfieVerified")
    val isSelfieVerified: kotlin.Boolean? = null,

    @SerialName(value = "isEligibleForAntiGhostingAd")
    val isEligibleForAntiGhostingAd: kotlin.Boolean,

    @SerialName(value = "mutualIntent")
    val mutualIntent: MutualIntent? = null,

    @SerialName(value = "onlineStatus")
    val onlineStatus: OnlineStatus? = null,

    @SerialName(value = "maxResults")
    val maxResults: kotlin.Int? = null,

    @SerialName(value = "pageIndex")
    val pageIndex: kotlin.Int,

    @SerialName(value = "pageSize")
    val pageSize: kotlin.Int,

    @SerialName(value = "pageOffset")
    val pageOffset: kotlin.Int,

    @SerialName(value = "totalItems")
    val totalItems: kotlin.Int,

    @SerialName(value = "items")
    val items: kotlin.collections.List<EEPresentationMessagesHistoryGetResponseItem>? = null

)
