/*
 * Lists the photo sources by the integer codes the API uses and reads them back through fromValue,
 * which UserPhotosV2PhotoImageSourceSerializer hands to ApiEnumerationSerializer.
 */
package com.aa.swipe.network.domains.photos.model

import app.network.json.ApiEnum
import com.aa.swipe.network.domains.ApiEnumerationSerializer
import kotlinx.serialization.Serializable

/**
 * Where an uploaded photo came from, sent as its integer value.
 */
@Serializable(with = UserPhotosV2PhotoImageSourceSerializer::class)
enum class UserPhotosV2PhotoImageSource(override val value: Int) : ApiEnum {
    Default(1),
    Email(2),
    MmsSms(3),
    Facebook(4),
    Other(5),
    Unknown(6),
    Instagram(7),
    Camera(8),
    ;

    companion object {
        /**
         * A code with no entry, such as 0 or 9, falls back to Unknown (6) instead of failing.
         */
        fun fromValue(value: Int): UserPhotosV2PhotoImageSource =
            entries.firstOrNull { it.value == value } ?: Unknown
    }
}

object UserPhotosV2PhotoImageSourceSerializer : ApiEnumerationSerializer<UserPhotosV2PhotoImageSource>(
    "UserPhotosV2PhotoImageSource",
    UserPhotosV2PhotoImageSource.Companion::fromValue,
)
