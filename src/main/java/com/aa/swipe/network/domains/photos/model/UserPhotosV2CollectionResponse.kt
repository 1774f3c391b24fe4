/*
 * Serializable collection of V2 photo responses; totalItems is required while maxResults may be
 * null.
 */
package com.aa.swipe.network.domains.photos.model

import kotlinx.serialization.Serializable

@Serializable
data class UserPhotosV2CollectionResponse(
    val maxResults: Int?,
    val totalItems: Int,
    val items: List<UserPhotosV2GetResponse>,
)
