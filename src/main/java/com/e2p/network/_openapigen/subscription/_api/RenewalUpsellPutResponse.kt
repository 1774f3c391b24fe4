/*
 * Serializable body of a renewal upsell PUT response that carries only an optional response code.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.subscription._enum.RenewalUpsellPutResponseResponseCodeType
import kotlinx.serialization.Serializable

/**
 * responseCode defaults to null, so a body without it still decodes, and Java callers get a
 * no-argument constructor.
 */
@Serializable
public data class RenewalUpsellPutResponse @JvmOverloads constructor(
  public val responseCode: RenewalUpsellPutResponseResponseCodeType? = null,
)
