/*
 * Response body for the filter request; both fields default to null, so a body missing limit or
 * filters still decodes.
 */
package com.e2p.network._openapigen.discoverv3._api

import kotlin.jvm.JvmOverloads
import kotlinx.serialization.Serializable

@Serializable
public data class SearchFiltersGetResponse @JvmOverloads constructor(
  public val limit: Int? = null,
  public val filters: List<SearchFilterOption>? = null,
)
