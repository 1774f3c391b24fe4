/*
 * Kotlinx-serializable data holder carrying a user id string and a temporary-flag boolean, both
 * required with no defaults.
 */
package com.e2p.network._openapigen.discover._api

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@Serializable
@OptIn(ExperimentalSerializationApi::class)
data class SearchBlocksPostRequest @JvmOverloads constructor(
    val userId: String,
    val isTemporary: Boolean,
)
