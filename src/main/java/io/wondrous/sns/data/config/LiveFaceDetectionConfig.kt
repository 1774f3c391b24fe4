/*
 * Holds face-detection thresholds for streams: sample rate, face frame percentage and face-frame
 * counts.
 */
package io.wondrous.sns.data.config

data class LiveFaceDetectionConfig(
    val enabled: Boolean,
    val minimumFacePercentageInFrame: Int,
    val sampleRate: Int,
    val consecutiveSampledFramesWithoutFace: Int,
    val minFramesWithFaceToResume: Int
)
