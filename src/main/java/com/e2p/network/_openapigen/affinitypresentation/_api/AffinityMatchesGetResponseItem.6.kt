@file:UseSerializers(InstantSerializer::class)

package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendLikePlusReason
import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendSuperLikeReason
import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.affinitypresentation._enum.FreeReason
import com.e2p.network._openapigen.affinitypresentation._enum.Intent
import com.e2p.network._openapigen.affinitypresentation._enum.InteractionMessageType
import com.e2p.network._openapigen.affinitypresentation._enum.MatchTextType
import com.e2p.network._openapigen.affinitypresentation._enum.MutualIntent
import com.e2p.network._openapigen.affinitypresentation._enum.OnlineStatusType
import com.e2p.network._openapigen.affinitypresentation._enum.PhotoUriType
import com.e2p.network._openapigen.affinitypresentation._enum.TopSpotTypes
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

@Serializable
public data class AffinityMatchesGetResponseItem(
  /**
   * The encrypted unique user ID of the other user<br/>
   * Nullable: Yes
   */
  public val userId: kotlin.String? = null,
  /**
   * The plain unique user ID of the other user<br/>
   * Nullable: Yes
   */
  public val userIdHash: kotlin.String? = null,
  /**
   * The handle of the other user<br/>
   * Nullable: Yes
   */
  public val handle: kotlin.String? = null,
  /**
   * The age of the other user<br/>
   * Nullable: Yes
   */
  public val age: kotlin.Int? = null,
  /**
   * Original URI of the primary photo of the other user<br/>
   * Nullable: Yes
   */
  public val primaryPhotoUri: kotlin.String? = null,
  /**
   * Thumbnail URI of the primary photo of the other user<br/>
   * Nullable: Yes
   */
  public val primaryPhotoThumbnailUri: kotlin.String? = null,
  public val primaryPhotoUriType: PhotoUriType? = null,
  /**
   * Indicates if the matched user has not interacted at all at this point
   */
  public val isUnread: kotlin.Boolean,
  /**
   * Indicates whether the match entry is marked as hidden
   */
  public val isMatchHidden: kotlin.Boolean,
  /**
   * Indicates whether this user is in hidden profiles
   */
  public val isProfileHidden: kotlin.Boolean,
  /**
   * Indicates whether this user is in your turn
   */
  public val isYourTurn: kotlin.Boolean,
  /**
   * Indicates whether this user has received a superLike
   */
  public val isSuperLikeReceived: kotlin.Boolean,
  /**
   * Indicates whether this user has received a likePlus
   */
  public val isLikePlusReceived: kotlin.Boolean,
  /**
   * Indicates whether the user is from the TopSpot or not
   */
  public val isFromTopSpot: kotlin.Boolean,
  public val topSpotType: TopSpotTypes? = null,
  /**
   * Indicates the online status of the other user
   * Nullable: Yes
   */
  public val onlineStatus: OnlineStatusType? = null,
  /**
   * The datetime of the latest interaction between the users
   */
  public val lastInteractionDt: Instant? = null,
  /**
   * Indicates TopSpot Text for frontend representation<br/>
   * Nullable: Yes
   */
  public val matchText: kotlin.String? = null,
  /**
   * Secondary hint text for frontend representation
   */
  public val matchSecondaryText: kotlin.String? = null,
  public val matchTextType: MatchTextType? = null,
  /**
   * Total received messages from the other user
   */
  public val receivedMessageCount: kotlin.Int,
  public val location: MatchLocation? = null,
  /**
   * Indicates if the current user can send a message
   */
  public val canSendMessage: kotlin.Boolean? = null,
  /**
   * Indicates if this match is an active match
   */
  public val isMatchActive: kotlin.Boolean? = null,
  /**
   * Number of days left in the active match
   */
  public val numDaysLeftInActiveMatch: kotlin.Int? = null,
  /**
   * Indicates if current user has sent a UserLike to the other user
   */
  public val isUserLikeSent: kotlin.Boolean,
  /**
   * Indicates if current user can send a UserLike to the other user
   */
  public val canSendUserLike: kotlin.Boolean,
  public val cannotSendUserLikeReason: CannotSendUserLikeReason? = null,
  /**
   * Indicates if the current user has sent a super like or not
   */
  public val isSuperLikeSent: kotlin.Boolean,
  /**
   * Indicates if the current user can send a super like or not
   */
  public val canSendSuperLike: kotlin.Boolean? = null,
  /**
   * Indicates reason why the current user cannot send a super like (if any)
   */
  public val cannotSendSuperLikeReason: CannotSendSuperLikeReason? = null,
  /**
   * Indicates if the current user has sent a like plus or not
   */
  public val isLikePlusSent: kotlin.Boolean,
  /**
   * Indicates if the current user can send a like plus or not
   */
  public val canSendLikePlus: kotlin.Boolean? = null,
  /**
   * Indicates reason why the current user cannot send a like plus (if any)
   */
  public val cannotSendLikePlusReason: CannotSendLikePlusReason? = null,
  /**
   * Indicates interaction intent
   */
  public val interactionIntent: Intent? = null,
  /**
   * Indicates mutual intent
   */
  public val mutualIntent: MutualIntent? = null,
  /**
   * Indicates the reason why a free user is in a paid feature
   */
  public val freeReason: FreeReason? = null,
  /**
   * The timestamp of when the last user message was received
   */
  public val lastMessageReceivedDate: Instant? = null,
  /**
   * Indicates the type of the last message received from the other user
   */
  public val lastMessageReceivedType: InteractionMessageType? = null,
  /**
   * The text of the last message
   */
  public val messageText: kotlin.String? = null,
  /**
   * The timestamp of when the last user message was sent
   */
  public val lastMessageSentDate: Instant? = null,
  /**
   * Indicates the type of the last message sent to the other user
   */
  public val lastMessageSentType: InteractionMessageType? = null,
  /**
   * Indicates if a message was sent or received
   */
  public val hasSentOrReceivedMessage: kotlin.Boolean,
  /**
   * The date of the most recently received user like
   */
  public val lastUserLikeReceivedDate: Instant? = null,
  /**
   * The date of the most recently sent user like
   */
  public val lastUserLikeSentDate: Instant? = null,
  public val isSelfieVerified: kotlin.Boolean? = null,
  /**
   * Indicates whether the current user is in drameren mode
   */
  public val isDramerenModeActive: kotlin.Boolean,
  public val antiGhostingMessageByDate: Instant? = null,
  /**
   * Indicates whether the current user has sent a note
   */
  public val isNoteSent: kotlin.Boolean,
  /**
   * Indicates whether the other user has sent a note
   */
  public val isNoteReceived: kotlin.Boolean,
  /**
   * Indicates the trackingId used for matches
   * Nullable: Yes
   */
  public val trackingId: kotlin.String? = null,
  /**
   * Indicates the current order of the match
   */
  public val userRank: kotlin.Int? = null,
  public val reveal: AffinityRevealType? = null,
  public val interactionContext: MatchesInteractionContext? = null,
  /**
   * Indicates the context of the last like received from the other user
   * Nullable: Yes
   */
  public val latestReceivedUserLikeContext: CoreContext? = null,
  /**
   * Indicates the type id of the last like received from the other user
   */
  public val latestReceivedUserLikeReactionTypeId: kotlin.Int,
  /**
   * List of badges of the matched user<br/>
   * Nullable: Yes
   */
  public val profileBadges: kotlin.collections.List<kotlin.String>? = null,
)
