/*
 * Google sign-in request body; all three fields default to null, so callers may set any subset.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthGooglePostRequest @JvmOverloads constructor(
  
  @SerialName(value = "idToken") val idToken: String? = null,
  
  
  @SerialName(value = "clientId") val clientId: String? = null,
  
  
  @SerialName(value = "deviceCheckToken") val deviceCheckToken: String? = null,
  
)
