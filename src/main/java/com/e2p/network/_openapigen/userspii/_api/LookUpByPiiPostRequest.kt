/*
 * Serializable lookup request body; maxResults defaults to null, so Java callers get a constructor
 * overload that omits it.
 */
package com.e2p.network._openapigen.userspii._api

@kotlinx.serialization.Serializable
data class LookUpByPiiPostRequest @JvmOverloads constructor(
    val items: List<LookUpByPiiPostRequestItem>,
    val maxResults: Int? = null,
)
