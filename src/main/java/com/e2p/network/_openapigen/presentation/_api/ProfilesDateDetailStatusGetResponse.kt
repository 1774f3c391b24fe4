/*
 * Maps JSON counts of one's own completed and remaining items, plus an optional completed count
 * for another user.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both self counts must be present when decoding, while otherUserCompletedCount falls back to null
 * if its key is absent.
 */
@Serializable
data class ProfilesDateDetailStatusGetResponse @JvmOverloads constructor(
  @SerialName(value = "selfCompletedCount")
  val selfCompletedCount: Int,

  @SerialName(value = "selfRemainingCount")
  val selfRemainingCount: Int,

  @SerialName(value = "otherUserCompletedCount")
  val otherUserCompletedCount: Int? = null,
)
