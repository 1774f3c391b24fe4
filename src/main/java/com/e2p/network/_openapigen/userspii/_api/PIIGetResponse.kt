/*
 * Serializable response carrying PII items and a required total count; maxResults may be omitted
 * and then defaults to null.
 */
package com.e2p.network._openapigen.userspii._api

import kotlinx.serialization.Serializable

@Serializable
public data class PIIGetResponse @JvmOverloads constructor(
  public val maxResults: Int? = null,
  public val totalItems: Int,
  public val items: List<PIIGetResponseItem>,
)
