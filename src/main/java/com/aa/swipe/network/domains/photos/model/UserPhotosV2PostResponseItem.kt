/*
 * Result for one posted photo: its index, whether it was added, and a nullable id and errorCode.
 */
package com.aa.swipe.network.domains.photos.model

import kotlinx.serialization.Serializable

@Serializable
data class UserPhotosV2PostResponseItem(
	val id: String?,
	val index: Int,
	val wasPhotoAdded: Boolean,
	val errorCode: Int?,
)
