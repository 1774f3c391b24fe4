/*
 * Request body for the enrich-token POST. recaptchaResponse defaults to null and may be left out.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
public data class AuthEnrichTokenAuthEnrichPostRequest @JvmOverloads constructor(
  public val recaptchaResponse: String? = null,
)
