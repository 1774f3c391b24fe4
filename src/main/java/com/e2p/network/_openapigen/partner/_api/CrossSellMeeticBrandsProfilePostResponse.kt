/*
 * Decodes the same nullable user ID and download link; missing fields fall back to null.
 */
package com.e2p.network._openapigen.partner._api

import kotlinx.serialization.Serializable

@Serializable
public data class CrossSellMeeticBrandsProfilePostResponse @JvmOverloads constructor(
  public val userId: String? = null,
  public val downloadLink: String? = null,
)
