/*
 * Source-only annotation with an empty companion object, which extension members can target.
 */
package com.selvetor.facedetection

@Retention(AnnotationRetention.SOURCE)
annotation class DetectedFaceLandmark {
    companion object
}
