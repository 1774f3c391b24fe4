/*
 * Face-obscure settings made of on switches by level, frame thresholds and a blur radius; every
 * field defaults to false or zero.
 */
package io.wondrous.sns.data.config

data class FaceObscureConfig(
    val enabled: Boolean = false,
    val enabledForJuniorStreamerLevel: Boolean = false,
    val enabledForJuniorViewerLevel: Boolean = false,
    val initialFramesCountThreshold: Int = 0,
    val numberOfAllowedFramesWithoutFace: Int = 0,
    val minimumFacePercentageInFrame: Float = 0f,
    val blurRadius: Int = 0
)
