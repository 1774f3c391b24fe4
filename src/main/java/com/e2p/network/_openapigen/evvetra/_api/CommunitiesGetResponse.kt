package com.e2p.network._openapigen.evvetra._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The communities list returned by the discover calls (V1ApiDiscoverCommunitiesApi,
 * V1ApiDiscoverClubsApi); a missing list decodes as null.
 */
@Serializable
public data class CommunitiesGetResponse @JvmOverloads constructor(
  @SerialName(value = "items")
  public val items: List<CommunitiesGetResponseItem>? = null
)
