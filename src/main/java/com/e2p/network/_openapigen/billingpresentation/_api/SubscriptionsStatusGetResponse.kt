/*
 * Holds subscription status items along with a total item count and an optional maxResults value.
 */
package com.e2p.network._openapigen.billingpresentation._api

import kotlinx.serialization.Serializable

@Serializable
public data class SubscriptionsStatusGetResponse @JvmOverloads constructor(
  public val maxResults: Int? = null,
  public val totalItems: Int,
  public val items: List<SubscriptionsStatusGetResponseItem>,
)
