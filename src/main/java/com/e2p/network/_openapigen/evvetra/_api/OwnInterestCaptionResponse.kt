/*
 * Serializable record linking a post and an interest answer to caption text, creation time and
 * moderation status.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.evvetra._enum.ModerationStatus
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class OwnInterestCaptionResponse @JvmOverloads constructor(
  val postId: Long,
  @Serializable(InstantSerializer::class)
  val createdAt: Instant? = null,
  val content: String? = null,
  val interestAnswerId: Int,
  val moderationStatus: ModerationStatus? = null,
)
