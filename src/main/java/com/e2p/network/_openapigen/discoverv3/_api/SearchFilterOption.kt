/*
 * Describes one search filter entry that kotlinx.serialization can decode.
 */
package com.e2p.network._openapigen.discoverv3._api

import com.e2p.network._openapigen.discoverv3._enum.FilterOptionSelectionType
import com.e2p.network._openapigen.discoverv3._enum.StackSearchFilter
import kotlin.jvm.JvmOverloads
import kotlinx.serialization.Serializable

@Serializable
public data class SearchFilterOption @JvmOverloads constructor(
  public val filter: StackSearchFilter? = null,
  public val ordinal: Int,
  public val type: FilterOptionSelectionType? = null,
  public val isPaidFilter: Boolean,
  public val options: com.e2p.network._openapigen.discoverv3._api.FilterOptions? = null,
)
