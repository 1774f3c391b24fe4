package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyCommonCannotSendLikePlusReason
import com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyCommonCannotSendSuperLikeReason
import com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyCommonCannotSendUserLikeReason
import com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyCommonInteractionMessageType
import com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyMatchesMatchTextType
import com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyMatchesTopSpotTypes
import com.e2p.network._openapigen.eepresentation._enum.G4PlatformDomainFreeReason
import com.e2p.network._openapigen.eepresentation._enum.G4PlatformDomainIntent
import com.e2p.network._openapigen.eepresentation._enum.G4PlatformDomainMutualIntent
import com.e2p.network._openapigen.eepresentation._enum.MatchApiCommonDomainOnlineStatusType
import com.e2p.network._openapigen.eepresentation._enum.MatchApiCommonDomainPhotoUriType
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class MatchesGetResponseItem @JvmOverloads constructor(
    @SerialName(
        value = "user_id"
    )
    public val userId: String? = null,
    @SerialName(
        value = "user_id_hash"
    )
    public val userIdHash: String? = null,
    @SerialName(
        value = "handle"
    )
    public val handle: String? = null,
    @SerialName(
        value = "age"
    )
    public val age: Int? = null,
    @SerialName(
        value = "primary_photo_uri"
    )
    public val primaryPhotoUri: String? = null,
    @SerialName(
        value = "primary_photo_thumbnail_uri"
    )
    public val primaryPhotoThumbnailUri: String? = null,
    @SerialName(
        value = "primary_photo_uri_type"
    )
    public val primaryPhotoUriType: MatchApiCommonDomainPhotoUriType? = null,
    @SerialName(
        value = "is_unread"
    )
    public val isUnread: Boolean,
    @SerialName(
        value = "is_match_hidden"
    )
    public val isMatchHidden: Boolean,
    @SerialName(
        value = "is_profile_hidden"
    )
    public val isProfileHidden: Boolean,
    @SerialName(
        value = "is_your_turn"
    )
    public val isYourTurn: Boolean,
    @SerialName(
        value = "is_super_like_received"
    )
    public val isSuperLikeReceived: Boolean,
    @SerialName(
        value = "is_like_plus_received"
    )
    public val isLikePlusReceived: Boolean,
    @SerialName(
        value = "is_top_spot"
    )
    public val isFromTopSpot: Boolean,
    @SerialName(
        value = "top_spot_type"
    )
    public val topSpotType: G4InteractionProxyMatchesTopSpotTypes? = null,
    @SerialName(
        value = "online_status"
    )
    public val onlineStatus: MatchApiCommonDomainOnlineStatusType? = null,
    @SerialName(
        value = "last_interaction_dt"
    )
    public val lastInteractionDt: Instant? = null,
    /**
     * The text of the match
     */
    @SerialName(
        value = "match_text"
    )
    public val matchText: String? = null,
    @SerialName(
        value = "match_secondary_text"
    )
    public val matchSecondaryText: String? = null,
    @SerialName(
        value = "match_text_type"
    )
    public val matchTextType: G4InteractionProxyMatchesMatchTextType? = null,
    @SerialName(
        value = "received_message_count"
    )
    public val receivedMessageCount: Int,
    @SerialName(
        value = "location"
    )
    public val location: G4InteractionProxyMatchesMatchLocation? = null,
    @SerialName(
        value = "can_send_message"
    )
    public val canSendMessage: Boolean? = null,
    @SerialName(
        value = "is_match_active"
    )
    public val isMatchActive: Boolean? = null,
    @SerialName(
        value = "num_days_left_in_active_match"
    )
    public val numDaysLeftInActiveMatch: Int? = null,
    @SerialName(
        value = "is_user_like_sent"
    )
    public val isUserLikeSent: Boolean,
    @SerialName(
        value = "can_send_user_like"
    )
    public val canSendUserLike: Boolean,
    @SerialName(
        value = "cannot_send_user_like_reason"
    )
    public val cannotSendUserLikeReason: G4InteractionProxyCommonCannotSendUserLikeReason? =
        null,
    @SerialName(
        value = "is_super_like_sent"
    )
    public val isSuperLikeSent: Boolean,
    @SerialName(
        value = "can_send_super_like"
    )
    public val canSendSuperLike: Boolean? = null,
    @SerialName(
        value = "cannot_send_super_like_reason"
    )
    public val cannotSendSuperLikeReason: G4InteractionProxyCommonCannotSendSuperLikeReason? =
        null,
    @SerialName(
        value = "is_like_plus_sent"
    )
    public val isLikePlusSent: Boolean,
    @SerialName(
        value = "can_send_like_plus"
    )
    public val canSendLikePlus: Boolean? = null,
    @SerialName(
        value = "cannot_send_like_plus_reason"
    )
    public val cannotSendLikePlusReason: G4InteractionProxyCommonCannotSendLikePlusReason? =
        null,
    @SerialName(
        value = "interaction_intent"
    )
    public val interactionIntent: G4PlatformDomainIntent? = null,
    @SerialName(
        value = "mutual_intent"
    )
    public val mutualIntent: G4PlatformDomainMutualIntent? = null,
    @SerialName(
        value = "free_reason"
    )
    public val freeReason: G4PlatformDomainFreeReason? = null,
    @SerialName(
        value = "last_message_received_date"
    )
    public val lastMessageReceivedDate: Instant? = null,
    @SerialName(
        value = "last_message_received_type"
    )
    public val lastMessageReceivedType: G4InteractionProxyCommonInteractionMessageType? =
        null,
    @SerialName(
        value = "message_text"
    )
    public val messageText: String? = null,
    @SerialName(
        value = "last_message_sent_date"
    )
    public val lastMessageSentDate: Instant? = null,
    @SerialName(
        value = "last_message_sent_type"
    )
    public val lastMessageSentType: G4InteractionProxyCommonInteractionMessageType? = null,
    @SerialName(
        value = "has_message"
    )
    public val hasSentOrReceivedMessage: Boolean,
    @SerialName(
        value = "last_user_like_received_date"
    )
    public val lastUserLikeReceivedDate: Instant? = null,
    @SerialName(
        value = "last_user_like_sent_date"
    )
    public val lastUserLikeSentDate: Instant? = null,
    @SerialName(
        value = "is_selfie_verified"
    )
    public val isSelfieVerified: Boolean? = null,
    @SerialName(
        value = "is_note_sent"
    )
    public val isNoteSent: Boolean,
    @SerialName(
        value = "is_note_received"
    )
    public val isNoteReceived: Boolean,
    @SerialName(
        value = "tracking_id"
    )
    public val trackingId: String? = null,
    @SerialName(
        value = "user_rank"
    )
    public val userRank: Int? = null,
    @SerialName(
        value = "interaction_context"
    )
    public val interactionContext: G4InteractionProxyMatchesMatchesInteractionContext? =
        null,
    @SerialName(
        value = "latest_received_user_like_context"
    )
    public val latestReceivedUserLikeContext: G4PlatformDomainCoreContext? = null,
    @SerialName(
        value = "latest_received_user_like_reaction_type_id"
    )
    public val latestReceivedUserLikeReactionTypeId: Int
) {
}
