/*
 * Pairs an IntRange of face counts with a Float prominence value.
 */
package com.selvetor.facedetection

import kotlin.ranges.IntRange

data class FaceDetectionParameters (
    val requiredFaceCount: IntRange,
    val requiredProminence: Float
)
