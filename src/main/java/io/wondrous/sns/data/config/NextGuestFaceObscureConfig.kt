/*
 * Face-obscure settings defaulting to off, with zero frame counts, zero face percentage and zero
 * blur radius.
 */
package io.wondrous.sns.data.config

data class NextGuestFaceObscureConfig(
    val enabled: Boolean = false,
    val enabledForJuniorViewerLevel: Boolean = false,
    val initialFramesCountThreshold: Int = 0,
    val numberOfAllowedFramesWithoutFace: Int = 0,
    val minimumFacePercentageInFrame: Float = 0.0f,
    val blurRadius: Int = 0
)
