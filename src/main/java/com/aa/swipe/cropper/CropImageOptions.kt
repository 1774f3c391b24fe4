package com.aa.swipe.cropper

/**
 * How [CropImageView] shapes its crop overlay: a fixed aspect ratio for the primary rect and, when
 * [showSecondaryOverlay] is set, a second rect of its own ratio drawn inside the primary one.
 */
data class CropImageOptions(
    val fixAspectRatio: Boolean = false,
    val aspectRatioX: Int = 1,
    val aspectRatioY: Int = 1,
    val showSecondaryOverlay: Boolean = false,
    val secondaryAspectRatioX: Int = 1,
    val secondaryAspectRatioY: Int = 1,
)
