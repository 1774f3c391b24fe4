package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendLikePlusReason
import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendSuperLikeReason
import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.affinitypresentation._enum.FreeReason
import com.e2p.network._openapigen.affinitypresentation._enum.Gender
import com.e2p.network._openapigen.affinitypresentation._enum.Intent
import com.e2p.network._openapigen.affinitypresentation._enum.InteractionMessageType
import com.e2p.network._openapigen.affinitypresentation._enum.MatchTextType
import com.e2p.network._openapigen.affinitypresentation._enum.MutualIntent
import com.e2p.network._openapigen.affinitypresentation._enum.OnlineStatusType
import com.e2p.network._openapigen.affinitypresentation._enum.PhotoUriType
import com.e2p.network._openapigen.affinitypresentation._enum.TopSpotTypes
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
class MatchesGetResponseItem @JvmOverloads constructor(
    val user_or_comm_id: kotlin.String?,
    val first_name: kotlin.String?,
    val display_name: kotlin.String?,
    val match_id: kotlin.Int?,
    val gender: Gender?,
    val photo_url: kotlin.String?,
    val thumbnail_url: kotlin.String?,
    val photo_uri_type: PhotoUriType?,
    val can_offer_video_call: kotlin.Boolean,
    val has_new_interaction: kotlin.Boolean,
    val has_unseen_interactions: kotlin.Boolean,
    val has_unread_interactions: kotlin.Boolean,
    val has_unseen_messages: kotlin.Boolean,
    val has_unread_messages: kotlin.Boolean,
    val is_new_match: kotlin.Boolean,
    val top_spot: TopSpotTypes?,
    val online_status: OnlineStatusType? = null,
    val last_activity: Instant? = null,
    val match_matched_at: Instant? = null,
    val headline: kotlin.String? = null,
    val subheadline: kotlin.String? = null,
    val match_text_type: MatchTextType? = null,
    val match_text: kotlin.String? = null,
    val interaction_count: kotlin.Int,
    val location: MatchLocation? = null,
    val is_verified: kotlin.Boolean? = null,
    val is_premium: kotlin.Boolean? = null,
    val distance: kotlin.Int? = null,
    val can_send_message: kotlin.Boolean,
    val can_send_user_like: kotlin.Boolean,
    val cannot_send_user_like_reason: CannotSendUserLikeReason? = null,
    val can_send_super_like: kotlin.Boolean,
    val super_like_sent: kotlin.Boolean? = null,
    val cannot_send_super_like_reason: CannotSendSuperLikeReason? = null,
    val can_send_like_plus: kotlin.Boolean,
    val like_plus_sent: kotlin.Boolean? = null,
    val cannot_send_like_plus_reason: CannotSendLikePlusReason? = null,
    val intent: Intent? = null,
    val mutual_intent: MutualIntent? = null,
    val free_reason: FreeReason? = null,
    val last_sent_interaction_at: Instant? = null,
    val last_sent_interaction_type: InteractionMessageType? = null,
    val last_received_interaction_at: Instant? = null,
    val last_received_interaction_type: InteractionMessageType? = null,
    val is_hidden: kotlin.Boolean,
    val expires_at: Instant? = null,
    val created_at: Instant? = null,
    val is_favorite: kotlin.Boolean? = null,
    val is_archived: kotlin.Boolean? = null,
    val is_community: kotlin.Boolean,
    val is_deleted: kotlin.Boolean,
    val chat_id: kotlin.String? = null,
    val compatibility: kotlin.Int? = null,
    val reveal: Reveal? = null,
    val interaction_context: MatchesInteractionContext? = null,
    val core_context: CoreContext? = null,
    val position: kotlin.Int,
    val update__dot__path: kotlin.String? = null,
    val own_comm_role: com.e2p.network._openapigen.affinitypresentation._enum.CommunityOwnRole? = null,
)
