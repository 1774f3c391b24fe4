package com.e2p.network._openapigen.marketing._api

import kotlinx.serialization.Serializable

/**
 * Represents the response format for a collection of custom pixel values.
 *
 * @param maxResults The maximum number of results, if any.
 * @param totalItems The total number of items.
 * @param items The list of custom pixel values.
 */
@Serializable
public data class CustomPixelValuesCollectionResponseOfCustomPixelValuesGetResponse @JvmOverloads constructor(
  public val maxResults: Int? = null,
  public val totalItems: Int,
  public val items: List<CustomPixelValuesGetResponse>? = null,
)
