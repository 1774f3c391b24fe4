package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

/**
 * Request authentication with an email address
 */
@Serializable
public data class AuthEmailPostRequest @JvmOverloads constructor(
  val email: String? = null,
  val deviceCheckToken: String? = null,
  val recaptchaResponse: String? = null,
)
