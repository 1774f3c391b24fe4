/*
 * A page of self essays, with its result limit and total item count.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

/**
 * Only totalItems has no default, so JSON without that field fails to decode.
 */
@Serializable
data class SelfEssaysCollectionResponseOfSelfEssaysGetResponseItem @JvmOverloads constructor(
    val maxResults: Int? = null,
    val totalItems: Int,
    val items: List<SelfEssaysGetResponseItem>? = null,
)
