/*
 * Carries the frame size and any detected faces; hasFaces is fixed at construction.
 */
package com.faceunity

class FuFaceDetectionEvent(
    val imageWidth: Int,
    val imageHeight: Int,
    val faces: List<FuFaceInfo> = emptyList()
) {
    val hasFaces = faces.isNotEmpty()
}
