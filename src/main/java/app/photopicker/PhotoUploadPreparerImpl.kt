package app.photopicker

import android.net.Uri
import app.imaging.ImageSizeReader
import app.telmelix.TelmeLixStore
import app.telmelix.UploadQueue
import app.telmelix.upload.UploadImageEncodingConfig
import app.telmelix.upload.UploadImageFile
import app.telmelix.upload.UploadImageMetadata
import java.util.UUID

internal class PhotoUploadPreparerImpl(
    private val uploadEngine: UploadQueue,
    private val imageResizerUtil: ImageSizeReader,
    private val dimensionsFacade: TelmeLixStore,
) : PhotoUriExtractor {
    override suspend fun extractUris(photos: List<TelmeLixEditorPhoto>): List<String> =
        resizePhotosForUpload(photos)

    /**
     * Passes the photos whose image size can be read to the upload engine.
     * Returns the IDs of photos that were enqueued for upload.
     *
     * @param photos The photos to enqueue
     * @return List of photo IDs that were enqueued for upload
     */
    private suspend fun resizePhotosForUpload(photos: List<TelmeLixEditorPhoto>): List<String> {
        // Returns before reading store state or calling enqueue.
        if (photos.isEmpty()) return emptyList()

        // Build upload files with crop data for photos with a readable size
        val uploadFiles = photos.mapNotNull { photo ->
            val sourceUri = Uri.parse(photo.uri)
            // Photos whose size cannot be read are skipped, so the result may be shorter than the
            // input.
            imageResizerUtil.readImageSize(sourceUri)?.let { imageSize ->
                val photoId = UUID.randomUUID().toString()
                val uploadFile = UploadImageFile(
                    id = photoId,
                    fileUri = sourceUri,
                    originalSize = imageSize,
                )
                val metadata = UploadImageMetadata(
                    id = photoId,
                    cropRegion = photo.effectiveCropRegion?.toRectF(),
                    caption = photo.caption,
                    isPrimary = photo.isPrimary,
                )
                uploadFile to metadata
            }
        }

        if (uploadFiles.isEmpty()) {
            return emptyList()
        }

        // Extract files and metadata for the upload engine
        val files = uploadFiles.map { it.first }
        // files and metadata stay index-aligned because both come from the same pair list.
        val metadata = uploadFiles.map { it.second }
        // Read once, so every file in this batch uses the same target dimension.
        val state = dimensionsFacade.state.value
        val config = UploadImageEncodingConfig(
            targetDimension = state.maximumOutputDimension,
        )

        // Pass all files to the upload engine
        uploadEngine.enqueue(files, metadata, config)

        // Return the IDs of photos that were enqueued
        return files.map { it.id }
    }
}
