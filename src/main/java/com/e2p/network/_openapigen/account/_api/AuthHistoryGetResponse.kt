/*
 * Serializable auth-history page; totalItems has no default, so JSON lacking it fails to decode,
 * while maxResults and items fall back to null.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
data class AuthHistoryGetResponse @JvmOverloads constructor(
  val maxResults: Int? = null,
  val totalItems: Int,
  val items: List<AuthHistoryGetResponseItem>? = null
)
