/*
 * Carries one answer from the emails GET: an optional result cap, the total count and the returned
 * items.
 */
package com.e2p.network._openapigen.userspii._api

import kotlinx.serialization.Serializable

@Serializable
data class EmailsGetResponse @JvmOverloads constructor(
  public val maxResults: Int? = null,
  public val totalItems: Int,
  public val items: List<EmailsGetResponseItem>,
)
