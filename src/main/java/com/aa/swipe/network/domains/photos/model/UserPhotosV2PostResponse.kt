/*
 * Deserialized photo-post reply holding result items plus a total count and optional maximum.
 */
package com.aa.swipe.network.domains.photos.model

import kotlinx.serialization.Serializable

@Serializable
data class UserPhotosV2PostResponse(
	val maxResults: Int?,
	val totalItems: Int,
	val items: List<UserPhotosV2PostResponseItem>,
)
