package com.e2p.network._openapigen.photouploadv3._enum

import kotlinx.serialization.Serializable

/**
 * No generated file held this enum: its entries are those its uses and the models' comments
 * name; they travel by name.
 */
@Serializable
enum class NullableOfUserPhotosPhotoAddFailureReason {
    DuplicatePhoto,
    BadPhoto,
    PhotoCollectionFull,
    FailedToFetchPhotoUrl
}
