package com.e2p.network._openapigen.discoverv3._api


import com.e2p.network._openapigen.affinitypresentation._api.SelectedStackSearchFilterOption
import com.e2p.network._openapigen.discoverv3._enum.FilterMode
import com.e2p.network._openapigen.discoverv3._enum.StackSearchType
import kotlinx.serialization.Serializable

/**
 * Request object for POST stack search
 */
@Serializable
public data class StackSearchPostRequest @JvmOverloads constructor(
  public val coordinates: Coordinates? = null,
  public val stackSearchType: StackSearchType? = null,
  public val stackSearchFilters: List<SelectedStackSearchFilterOption>? = null,
  public val filterMode: FilterMode? = null,
  public val cursor: String? = null,
  public val maxResults: Int? = null,
)
