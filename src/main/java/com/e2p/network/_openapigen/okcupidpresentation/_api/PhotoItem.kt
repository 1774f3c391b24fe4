/*
 * Serializable photo record: id, primary flag and ordinal are required, while both URIs and the
 * caption default to null.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class PhotoItem @JvmOverloads constructor(
    val id: String,
    val uri: String? = null,
    val thumbnailUri: String? = null,
    val isPrimary: Boolean,
    val ordinal: Int,
    val caption: String? = null
)
