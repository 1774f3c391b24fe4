/*
 * Holds a decoded authentication response, mapping each JSON key by its SerialName onto a field,
 * with the login date read as an Instant.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.account._enum.AccountStatus
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property but isVisibleToUser defaults to null, so those keys may be absent;
 * isVisibleToUser has no default, so decoding fails when that key is missing.
 */
@Serializable
data class PostAuthMeeticTokenResponse @JvmOverloads constructor(

  @SerialName("loginDisabled")
  val loginDisabled: AccountStatus? = null,
  @SerialName("encryptedUserId")
  val encryptedUserId: String? = null,
  @Serializable(with = InstantSerializer::class)
  @SerialName("previousLoginDate")
  val previousLoginDate: Instant? = null,
  @SerialName("token")
  val token: String? = null,

  @SerialName("message")
  val message: String? = null,
  @SerialName("trackingToken")
  val trackingToken: String? = null,
  @SerialName("isVisibleToUser")
  val isVisibleToUser: Boolean,
  @SerialName("verifications")
  val verifications: List<VerificationCheck>? = null

)
