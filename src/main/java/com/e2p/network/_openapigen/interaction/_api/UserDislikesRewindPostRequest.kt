package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.interaction._enum.LikesOriginType
import kotlinx.serialization.Serializable

/**
 * @param recipientUserId The member whose dislike is taken back.
 * @param trackingId Tracking id of the rewind.
 * @param originType Where the rewind was made.
 */
@Serializable
data class UserDislikesRewindPostRequest @JvmOverloads constructor(
  val recipientUserId: String,
  val trackingId: String,
  val originType: LikesOriginType? = null,
)
