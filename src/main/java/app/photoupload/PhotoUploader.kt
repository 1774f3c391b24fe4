/*
 * Turns picked images into cached, upload-ready queue items and then posts each item to the user
 * photos endpoint, mapping the reply to an UploadResult. prepareImages copies each source into the
 * cache, overwrites that copy with the cropped and encoded bytes, and records full-frame and
 * centered-square crop specs. upload later reads the same cached file through localPath, so an
 * item must be prepared before it is uploaded. The one piece of shared state is an atomic counter
 * that gives every prepared item a strictly increasing createdAt, across calls and threads.
 */
package app.photoupload

import android.util.Size
import app.imaging.CropAreaCalculator
import app.imaging.ImageFileSaver
import app.imaging.ImageSizeReader
import app.imaging.ProgressFileBody
import logging.Logger
import app.photo.MultipartPhotoBuilder
import app.telmelix.upload.FileErrorCode
import app.telmelix.upload.UploadCropSpec
import app.telmelix.upload.UploadImageEncodingConfig
import app.telmelix.upload.UploadImageFile
import app.telmelix.upload.UploadImageMetadata
import app.telmelix.upload.UploadQueueItem
import app.telmelix.upload.UploadResult
import com.e2p.feature.telmelix.domain.model.UploadError
import com.e2p.network._openapigen.photouploadv3._api.UserphotosApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import kotlin.time.Clock

/**
 * PhotoUploader: Prepares photos and uploads them to the user photos API.
 */
class PhotoUploader(
    private val userphotosApi: UserphotosApi,
    private val imageResizerUtil: ImageSizeReader,
    private val uriCopyUtil: ImageFileSaver,
    private val clock: Clock
) {
    // Crop spec covering the whole image of this size
    private fun Size.toDimensions() =
        UploadCropSpec(height.toDouble(), 0.0, 0.0, width.toDouble())

    // Monotonic timestamp source for createdAt
    private val lastTimestamp = AtomicLong(0L)
    /**
     * Uses updateAndGet so concurrent callers each get a distinct value. The result is at least
     * the current clock time and at least one more than the last value handed out.
     */
    private fun allocateTimestamp(): Long =
        lastTimestamp.updateAndGet {
            // Example: if the last value was 1000 and the clock reads 1000, the result is 1001. If
            // the clock reads 1005, the result is 1005. A clock that jumps backwards still yields
            // last+1.
            maxOf(clock.now().toEpochMilliseconds(), it + 1L)
        }

    // =========================================================================
    // Prepare: resize, cache, and build UploadQueueItems
    // =========================================================================

    /**
     * Prepares images for upload by resizing and caching to disk.
     * Returns a list of [UploadQueueItem]s ready for [upload] calls.
     */
    suspend fun prepareImages(
        files: List<UploadImageFile>,
        metadata: List<UploadImageMetadata>,
        encodingConfig: UploadImageEncodingConfig
    ): List<UploadQueueItem> {
        // Returns a list of items, holding only the files that prepared without error.
        Logger.debug("Preparing ${files.size} images (disk-backed mode)")
        // associateBy keeps the last entry when ids repeat. A file with no matching metadata gets
        // null meta, which means no crop region, no caption and isPrimary false.
        val metaById = metadata.associateBy { it.id }

        // Each file is handled on its own. An exception while preparing one file is logged and
        // turns that file into null, which mapNotNull drops, so the other files still go through.
        val items = files.mapNotNull { file ->
            try {
                // The lookup uses the file's own id, before any generated UUID replaces it below.
                val meta = metaById[file.id]
                // A generated id names the cached file, the queue item and the "$photoId.jpg"
                // upload filename.
                val photoId = file.id.ifEmpty { UUID.randomUUID().toString() }

                // A null cache path is turned into an IOException, so this file is skipped through
                // the catch below.
                val localPath = uriCopyUtil.copyToCache(file.fileUri, photoId)
                    ?: throw IOException("Could not copy ${file.id} to the cache")
                // The encoded output and its final size come from here. The optional crop region
                // from metadata is applied at this step.
                val resized = imageResizerUtil.loadCroppedImage(
                    file.fileUri, encodingConfig, meta?.cropRegion
                )
                // Overwrites the raw copy with the encoded bytes. After this, the file at
                // localPath is exactly what gets uploaded, and fileSize matches its length.
                File(localPath).writeBytes(resized.data)

                // cropSpec covers the whole output frame. For example, an output Size(1200, 800)
                // gives UploadCropSpec(800.0, 0.0, 0.0, 1200.0).
                UploadQueueItem(
                    id = photoId,
                    fileName = "$photoId.jpg",
                    fileSize = resized.data.size,
                    createdAt = allocateTimestamp(),
                    localPath = localPath,
                    cropSpec = resized.outputSize.toDimensions(),
                    cropSpecSquare = CropAreaCalculator.computeCenterSquare(resized.outputSize),
                    caption = meta?.caption,
                    isPrimary = meta?.isPrimary ?: false
                ).also {
                    Logger.debug("Prepared item: ${it.id} (${resized.data.size} bytes)")
                }
            } catch (e: Exception) {
                Logger.error(e, "Failed to prepare image: ${file.id}")
                null
            }
        }
        // Throws IllegalArgumentException when files was empty or every file failed, instead of
        // returning an empty list.
        require(items.isNotEmpty()) { "No valid images to upload" }
        return items
    }

    /**
     * Resolves dimensions: uses cached values if available, otherwise reads from file.
     */
    private fun resolveDimensions(
        item: UploadQueueItem, file: File
    ): Pair<UploadCropSpec?, UploadCropSpec?> {
        // The cached pair is returned only when both specs are present. Otherwise both are
        // recomputed from the file.
        if (item.cropSpec != null && item.cropSpecSquare != null) {
            return item.cropSpec to item.cropSpecSquare
        }
        // Fallback: read dimensions from the file
        val dims = imageResizerUtil.readFileImageSize(file)
            ?: return item.cropSpec to item.cropSpecSquare
        // If the file's size can't be read, the partly null cached pair from the line above is
        // returned instead.
        return dims.toDimensions() to CropAreaCalculator.computeCenterSquare(dims)
    }

    // =========================================================================
    // Upload: network calls (single-image)
    // =========================================================================

    /**
     * Uploads a single photo to the server.
     * Progress is reported via [onProgress].
     */
    suspend fun upload(
        item: UploadQueueItem,
        onProgress: (String, Double) -> Unit
    ): UploadResult {
        val file = File(item.localPath)

        // Checking the file before any network work turns a missing or unreadable cache file into
        // a StorageError rather than an IOException.
        if (!file.exists()) {
            return UploadResult.Error(UploadError.StorageError(FileErrorCode.FILE_NOT_FOUND))
        }
        if (!file.canRead()) {
            return UploadResult.Error(UploadError.StorageError(FileErrorCode.CANNOT_READ_FILE))
        }

        return uploadItem(file, item, onProgress)
    }

    /**
     * Posts the file of [item] and maps the server response to an [UploadResult].
     */
    private suspend fun uploadItem(
        file: File,
        item: UploadQueueItem,
        onProgress: (String, Double) -> Unit
    ): UploadResult = withContext(Dispatchers.IO) {
                try {
                    // Progress is reported under item.id, so the caller can tell uploads apart.
                    val fileBody = ProgressFileBody(
                        file = file,
                        contentType = "image/jpeg".toMediaType(),
                        queueItemId = item.id,
                        progressCallback = onProgress
                    )
                    // The file goes in under the index-prefixed form field "[0].PhotoFile", with
                    // the item's file name.
                    val multipartPart = MultipartBody.Part.Companion.createFormData(
                        "[0].PhotoFile",
                        item.fileName,
                        fileBody
                    )

                    val (displayDims, thumbDims) = resolveDimensions(item, file)

                    val parts = MultipartPhotoBuilder.buildParts(
                        photoFilePart = multipartPart,
                        cropSpec = displayDims,
                        cropSpecSquare = thumbDims,
                        caption = item.caption,
                        isPrimary = item.isPrimary
                    )

                    Logger.debug("[POST /api/userphotos] file=${item.fileName}")
                    val response = userphotosApi.postUserphotos(parts)
                    val body = response.body()

                    when {
                        response.isSuccessful && body != null -> {
                            val results = body.items
                            val first = results.firstOrNull()
                            val uri = first?.uri
                            val errorCode = first?.errorCode

                            // Success needs the first result item to say the photo was added with
                            // no error code. Extra result items are ignored. A null uri becomes an
                            // empty cdnUrl.
                            if (first?.wasPhotoAdded == true && errorCode == null) {
                                val cdnUrl = uri ?: ""
                                val serverPhotoId = first.id
                                Logger.debug("Upload succeeded: $cdnUrl (serverPhotoId=$serverPhotoId)")
                                UploadResult.Success(item.copy(cdnUrl = cdnUrl, serverPhotoId = serverPhotoId))
                            } else {
                                // Error codes listed in rejectionReasons become a permanent
                                // ServerRejection. Any other code, or a missing first item,
                                // becomes a retryable Other error.
                                val isPermanent = errorCode in UploadError.ServerRejection.rejectionReasons
                                if (isPermanent) {
                                    Logger.warn("Upload permanently rejected: ${errorCode?.name}")
                                    UploadResult.Error(UploadError.ServerRejection(errorCode))
                                } else {
                                    val msg = errorCode?.name ?: "Photo was not added"
                                    Logger.warn("Upload rejected (retryable): $msg")
                                    UploadResult.Error(UploadError.Other(msg))
                                }
                            }
                        }

                        // Any non-2xx status maps to HttpError with that code.
                        !response.isSuccessful -> {
                            Logger.warn("Upload failed with status ${response.code()}")
                            UploadResult.Error(
                                UploadError.HttpError(response.code())
                            )
                        }

                        else -> {
                            // This branch is reached only by a successful status with a null body,
                            // so the HttpError here carries a success code such as 200 or 204.
                            Logger.warn("Upload failed with status ${response.code()}")
                            UploadResult.Error(
                                UploadError.HttpError(response.code())
                            )
                        }
                    }
                } catch (e: IOException) {
                    // Only IOException is mapped to a result here. Any other exception thrown
                    // inside the block reaches the caller.
                    Logger.error(e, "Network error during upload")
                    UploadResult.Error(UploadError.NetworkError(e))
                }
            }
}
