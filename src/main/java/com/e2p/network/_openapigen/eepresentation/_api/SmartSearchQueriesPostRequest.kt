/*
 * Carries the body of a smart-search query POST request; all four fields are nullable and default
 * to null, so callers may set any subset.
 */
package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.eepresentation._enum.QueryStatus
import kotlinx.serialization.Serializable

@Serializable
public data class SmartSearchQueriesPostRequest @JvmOverloads constructor(
    public val name: String? = null,
    public val queryText: String? = null,
    public val filters: SmartSearchRequestFilters? = null,
    public val status: QueryStatus? = null,
)
