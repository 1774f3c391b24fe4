/*
 * Marker annotation kept in source only, with an empty companion object.
 */
package io.wondrous.sns.data.facedetection

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class FaceDetectionFeature {
    companion object
}
