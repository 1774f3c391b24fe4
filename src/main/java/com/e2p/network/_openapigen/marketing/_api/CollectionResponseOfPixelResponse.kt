package com.e2p.network._openapigen.marketing._api

import kotlinx.serialization.Serializable

/**
 * Collection response for pixels.
 *
 * @param maxResults The maximum number of results, if any.
 * @param totalItems The total number of items.
 * @param items The list of pixels.
 */
@Serializable
public data class CollectionResponseOfPixelResponse @JvmOverloads constructor(
  public val maxResults: Int? = null,
  public val totalItems: Int,
  public val items: List<PixelsGetThenUpdateTriggersPixelResponse>? = null,
)
