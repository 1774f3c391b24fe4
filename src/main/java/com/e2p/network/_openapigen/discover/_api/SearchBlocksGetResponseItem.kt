/*
 * One search block entry; userId is required, and id decodes to null when absent.
 */
package com.e2p.network._openapigen.discover._api

import kotlinx.serialization.Serializable

@Serializable
data class SearchBlocksGetResponseItem @JvmOverloads constructor(
    val id: String? = null,
    val userId: String,
)
