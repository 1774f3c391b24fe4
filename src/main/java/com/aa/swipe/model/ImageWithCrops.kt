package com.aa.swipe.model

import android.net.Uri

/**
 * A picked image and the crops chosen for it, in the order the cropper returned them.
 */
data class ImageWithCrops(
    val uri: Uri,
    val crops: List<PhotoCrop>
)
