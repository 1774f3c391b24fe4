package com.selvetor.facedetection.sources

import com.selvetor.facedetection.FaceDetectionImage
import io.wondrous.sns.SnsImageLoader
import io.reactivex.Single

/**
 * Convenience class to load the image at a URL through an [SnsImageLoader]
 */
class FaceDetectionUrlSource(
    private val imageLoader: SnsImageLoader,
    private val url: String
) : FaceDetectionSource {
    override fun load(): Single<FaceDetectionImage> =
        Single
            .fromCallable {
                // Blocks the subscribing thread until the image is fetched, so subscribe away from
                // the main thread.
                val bitmap = imageLoader.getImageBlocking(url)
                FaceDetectionImage(bitmap)
            }
}
