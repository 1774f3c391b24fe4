/*
 * Carries one photo entry for kotlinx.serialization, where only photoImageSource may be null and
 * every other field must be present.
 */
package com.aa.swipe.network.domains.photos.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The thumbnail crop field is written and read under the key thumbnailCropCoordinates, not under
 * its Kotlin property name.
 */
@Serializable
data class UserPhotosV2PostRequestItem(
    val isPrimary: Boolean,
    val caption: String,
    val data: String,
    val url: String,
    val photoImageSource: UserPhotosV2PhotoImageSource?,
    val mainCropCoordinates: UserPhotosV2PhotoCropCoordinates,
    @SerialName("thumbnailCropCoordinates")
    val thumbnailCoordinates: UserPhotosV2PhotoCropCoordinates,
) {
    /**
     * An empty companion object gives a receiver on which companion extension functions can be
     * declared.
     */
    companion object
}
