/*
 * Turns preprocessed photos into queued uploads. Each photo whose image size can be read gets a
 * fresh random id, which its file and metadata records share. All records then go to the upload
 * queue in one batch, and the ids are returned in input order.
 */
package app.telmelix.upload2

import android.net.Uri
import app.imaging.ImageSizeReader
import app.telmelix.TelmeLixStore
import app.telmelix.UploadQueue
import app.telmelix.upload.UploadImageEncodingConfig
import app.telmelix.upload.UploadImageFile
import app.telmelix.upload.UploadImageMetadata
import java.util.UUID

open class PhotoUploader(
    private val uploadEngine: UploadQueue,
    private val imageResizerUtil: ImageSizeReader,
    private val dimensionsFacade: TelmeLixStore,
) : PhotoUriResolver {

    override suspend fun resolveUris(
        photos: List<PreprocessedPhoto>,
        isPrimaryFlags: List<Boolean>,
    ): List<String> {
        data class UploadItem(
            val localId: String,
            val file: UploadImageFile,
            val metadata: UploadImageMetadata,
        )

        // Unreadable photos are dropped, yet index counts from the original list. With photos [a,
        // b, c], b unreadable and flags [false, true, true], two ids are returned and c takes
        // isPrimary true from index 2. A missing flag means false.
        val uploads = photos.mapIndexedNotNull { index, photo ->
            val uri = Uri.parse(photo.uri)
            val sizeImg = imageResizerUtil.readImageSize(uri) ?: return@mapIndexedNotNull null

            val localId = UUID.randomUUID().toString()
            UploadItem(
                localId = localId,
                file = UploadImageFile(
                    id = localId,
                    fileUri = uri,
                    originalSize = sizeImg,
                ),
                metadata = UploadImageMetadata(
                    id = localId,
                    cropRegion = photo.cropRegion?.toRectF(),
                    caption = photo.caption,
                    isPrimary = isPrimaryFlags.getOrElse(index) { false },
                ),
            )
        }

        // Skipped when every photo was dropped; the dimension limit is read from the store's
        // current state.
        if (uploads.isNotEmpty()) {
            uploadEngine.enqueue(
                files = uploads.map { it.file },
                metadataList = uploads.map { it.metadata },
                encodingConfig = UploadImageEncodingConfig(
                    maxDimension = dimensionsFacade.state.value.maximumOutputDimension,
                ),
            )
        }

        return uploads.map { it.localId }
    }
}
