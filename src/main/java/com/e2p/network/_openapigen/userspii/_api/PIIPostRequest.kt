/*
 * Serializable request body with a required list of items and an optional maxResults that defaults
 * to null.
 */
package com.e2p.network._openapigen.userspii._api

import kotlinx.serialization.Serializable

@Serializable
data class PIIPostRequest @JvmOverloads constructor (
    val maxResults : Int? = null,
    val items : List<PIIPostRequestItem>
)
