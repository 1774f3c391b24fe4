/*
 * Holds a document listing, where only totalItems must be present and maxResults and items fall
 * back to null when absent.
 */
package com.e2p.network._openapigen.documentstore._api

import kotlinx.serialization.Serializable

@Serializable
public data class DocumentsCollectionResponse @JvmOverloads constructor(
  public val maxResults: Int? = null,
  public val totalItems: Int,
  public val items: List<DocumentsGetResponseItem>? = null,
)
