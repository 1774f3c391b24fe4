/*
 * Wraps an already decoded Bitmap as a FaceDetectionImage, which load emits at once on
 * subscription.
 */
package com.selvetor.facedetection.sources

import android.graphics.Bitmap
import com.selvetor.facedetection.FaceDetectionImage
import io.reactivex.Single

class FaceDetectionBitmapSource(private val image: Bitmap) : FaceDetectionSource {
    override fun load(): Single<FaceDetectionImage> =
        Single.just(FaceDetectionImage(image))
}
