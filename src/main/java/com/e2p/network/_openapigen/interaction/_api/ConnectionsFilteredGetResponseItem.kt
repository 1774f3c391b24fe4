/*
 * Holds one user entry of a filtered connections response for kotlinx.serialization: the user id
 * and four boolean flags are required, while the mutual intent, latest interaction and the detail
 * object for each interaction kind are optional and default to null.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.eepresentation._enum.InteractionType
import com.e2p.network._openapigen.eepresentation._enum.MutualIntent
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
public data class ConnectionsFilteredGetResponseItem @JvmOverloads constructor(
  public val userId: String,
  public val isConnectionPaywalled: Boolean,
  public val isMutual: Boolean,
  public val willCauseMutual: Boolean,
  public val hasReceivedAPriorityInteraction: Boolean,
  public val mutualIntent: MutualIntent? = null,
  @Serializable(with = InstantSerializer::class)
  public val latestInteractionDate: Instant? = null,
  public val latestInteractionType: InteractionType? = null,
  public val userLikeDetails: UserLikeDetails? = null,
  public val superLikeDetails: SuperLikeDetails? = null,
  public val likePlusDetails: LikePlusDetails? = null,
  public val profileViewDetails: ProfileViewDetails? = null,
  public val messageDetails: MessageDetails? = null,
  public val noteDetails: NoteDetails? = null,
)
