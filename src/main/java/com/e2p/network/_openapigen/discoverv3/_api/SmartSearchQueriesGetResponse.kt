/*
 * Holds a kotlinx-serializable response pairing suggestion strings with a list of smart search
 * query objects.
 */
package com.e2p.network._openapigen.discoverv3._api

import kotlinx.serialization.Serializable

@Serializable
data class SmartSearchQueriesGetResponse @JvmOverloads constructor(
    val suggestions: List<String>,
    val queries: List<SmartSearchQueryDto>,
)
