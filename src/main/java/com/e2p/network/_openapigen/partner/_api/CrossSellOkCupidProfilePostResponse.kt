/*
 * Holds a nullable user ID and download link; @JvmOverloads lets Java callers leave out trailing
 * fields, which stay null.
 */
package com.e2p.network._openapigen.partner._api

import kotlinx.serialization.Serializable

@Serializable
public data class CrossSellOkCupidProfilePostResponse @JvmOverloads constructor(
  public val userId: String? = null,
  public val downloadLink: String? = null,
)
