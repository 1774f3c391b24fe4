/*
 * Binds UserPhotosV3CropType to the shared enum serializer, and fromValue maps integers with no
 * matching case to Unknown.
 */
package com.aa.swipe.network.domains.photos.model

import com.aa.swipe.network.domains.ApiEnumerationSerializer

object UserPhotosV3CropTypeSerializer : ApiEnumerationSerializer<UserPhotosV3CropType>(
	"UserPhotosV3CropType",
	UserPhotosV3CropType.Companion::fromValue,
)
