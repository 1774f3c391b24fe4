package com.selvetor.facedetection.sources

import com.selvetor.facedetection.FaceDetectionImage
import io.reactivex.Single

/**
 * This interface allows arbitrary sources of images to provide image data for face detection
 * as a [Single] containing a [FaceDetectionImage].
 */
interface FaceDetectionSource {

    /**
     * @return Single stream of [FaceDetectionImage] objects
     */
    fun load(): Single<FaceDetectionImage>
}
