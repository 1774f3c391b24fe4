/*
 * Data class that wraps a single Bitmap.
 */
package com.selvetor.facedetection

import android.graphics.Bitmap

data class FaceDetectionImage(
    val bitmap: Bitmap
)
