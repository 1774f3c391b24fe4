/*
 * Holds one item of a highlights search response as a kotlinx-serializable value: a required user
 * id, plus a tracking id, expiry instant and category that default to null.
 */
package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.discover._enum.HighlightsCategory
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
public data class HighlightsSearchGetResponseItem @JvmOverloads constructor(
  public val userId: String,
  public val trackingId: String? = null,
  @Serializable(with = InstantSerializer::class)
  public val expiresAt: Instant? = null,
  @Serializable(with = HighlightsCategory.Serializer::class)
  public val category: HighlightsCategory? = null,
)
