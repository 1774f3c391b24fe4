/*
 * Serializable response holding an optional user ID and download link, each null when missing.
 */
package com.e2p.network._openapigen.partner._api

import kotlinx.serialization.Serializable

@Serializable
public data class CrossSellMatchProfilePostResponse @JvmOverloads constructor(
  public val userId: String? = null,
  public val downloadLink: String? = null,
)
