package com.aa.swipe.network.domains.photos.model

import app.network.json.ApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = UserPhotosV3CropTypeSerializer::class)
enum class UserPhotosV3CropType(
	override val value: Int,
	val xRatio: Int,
	val yRatio: Int,
) : ApiEnum {
	// Unknown is 'forwards-compatible'. If you add cases on the server side without updating
	// the client code, the client will set this case.
	Unknown(-1, 0, 0),

	Crop2x3(0, 2, 3),
	/**
	 * Shares the 2:3 ratio with Crop2x3; only value tells them apart.
	 */
	Crop2x3Thumbnail(1, 2, 3),
	Crop1x1(2, 1, 1),
	;

	companion object {
		fun fromValue(value: Int): UserPhotosV3CropType {
			// Unmatched values map to Unknown, whose ratios are both zero.
			return entries.firstOrNull { it.value == value } ?: Unknown
		}
	}
}
