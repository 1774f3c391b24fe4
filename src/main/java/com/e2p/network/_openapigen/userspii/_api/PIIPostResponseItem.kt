package com.e2p.network._openapigen.userspii._api

import kotlinx.serialization.Serializable

/**
 * Only userId must be present when decoding; missing encrypted fields default to null.
 */
@Serializable
data class PIIPostResponseItem @JvmOverloads constructor(
// user id
  val userId: Int,
// nullable. user's encrypted email
  val email: PIIPostResponseEncryptedValue? = null,
// nullable. user's encrypted phone number
  val phoneNumber: PIIPostResponseEncryptedValue? = null,
// nullable. user's encrypted username
  val username: PIIPostResponseEncryptedValue? = null,
)
