/*
 * Serializable response body carrying an optional token; an absent "token" key decodes to null.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthEnrichTokenAuthEnrichResponse @JvmOverloads constructor(
  
  @SerialName(value = "token") val token: String? = null,
  
)
