/*
 * Pairs an Android Rect with its crop type as a plain value holder.
 */
package com.aa.swipe.model

import android.graphics.Rect
import com.aa.swipe.network.domains.photos.model.UserPhotosV3CropType

data class PhotoCrop(
    val rect: Rect,
    val cropType: UserPhotosV3CropType
)
