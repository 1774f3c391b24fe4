/*
 * Serializable request body with a primary image id and ordered secondary image ids, both optional
 * and defaulting to null.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

@Serializable
data class ReorderUserPhotosPutRequest @JvmOverloads constructor(
    val primaryPhotoImageId: String? = null,
    val secondaryPhotoImageIds: List<String>? = null
)
