/*
 * Decodes an image file into a Bitmap and wraps it as a FaceDetectionImage for face detection.
 */
package com.selvetor.facedetection.sources

import android.graphics.BitmapFactory
import com.selvetor.facedetection.FaceDetectionImage
import java.io.File
import io.reactivex.Single

class FaceDetectionFileSource(private val file: File) : FaceDetectionSource {
    override fun load(): Single<FaceDetectionImage> =
        Single.fromCallable {
            // Decoding runs on each subscription, not when load is called.
            val bitmap = BitmapFactory.decodeFile(file.path)
            FaceDetectionImage(bitmap)
        }
}
