package com.faceunity

/**
 * Represents image attributes of detected face
 */
data class FuFaceInfo(
    val width: Float,
    val height: Float,
    val x: Float,
    val y: Float,
    val percent: Float
)
