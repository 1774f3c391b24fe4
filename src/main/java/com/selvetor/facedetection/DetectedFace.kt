/*
 * Parcelable description of one detected face.
 */
package com.selvetor.facedetection

import android.graphics.PointF
import android.graphics.RectF
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetectedFace(
    val boundingBox: RectF,
    val landmarks: Map<String, PointF>,
    val smilingProbability: Float?,
    val leftEyeOpenProbability: Float?,
    val rightEyeOpenProbability: Float?
) : Parcelable {

    /**
     * summary, topLeft and bottomRight are computed once from boundingBox at construction;
     * Parcelize rebuilds them on unparceling, and later edits to the mutable RectF do not update
     * them.
     */
    val summary = "left=${boundingBox.left}, right=${boundingBox.right}, top=${boundingBox.top}, bottom=${boundingBox.bottom}"

    val topLeft = PointF(boundingBox.left, boundingBox.top)

    val bottomRight = PointF(boundingBox.right, boundingBox.bottom)
}
