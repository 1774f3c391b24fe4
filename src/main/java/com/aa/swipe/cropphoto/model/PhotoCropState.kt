package com.aa.swipe.cropphoto.model

import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.photos.model.UserPhotosV3CropType

/**
 * The photo being cropped ([currentUri], at [currentIndex] of the list) and the crop types that
 * shape its overlay. currentUri is null until photos are loaded.
 */
data class PhotoCropState(
    val currentUri: String? = null,
    val currentIndex: Int = 0,
    val photoCount: Int = 0,
    val primaryCropType: UserPhotosV3CropType = UserPhotosV3CropType.Crop2x3,
    val secondaryCropType: UserPhotosV3CropType? = null,
) : MviState()
