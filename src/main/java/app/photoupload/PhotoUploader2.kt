/*
 * Uploads photos to the user photos endpoint as multipart requests built from JPEG bytes held in
 * memory. uploadBatch starts one coroutine per file, with a semaphore limiting how many run at
 * once. Each coroutine runs uploadWithRetries, which re-encodes the image and calls uploadMemory
 * up to three times. uploadMemory sorts each server response into an UploadResult, and
 * uploadWithRetries turns that into an UploadAttemptResult. Once every upload has finished, the
 * batch passes each result to the caller's callbacks.
 */
package app.photoupload

import android.util.Size
import app.imaging.CropAreaCalculator
import app.imaging.ImageSizeReader
import logging.Logger
import app.photo.MultipartPhotoBuilder
import app.telmelix.defaults.FeedConfig
import app.telmelix.upload.UploadCropSpec
import app.telmelix.upload.UploadImageEncodingConfig
import app.telmelix.upload.UploadImageFile
import app.telmelix.upload.UploadImageMetadata
import com.e2p.feature.telmelix.domain.model.UploadError
import com.e2p.network._openapigen.photouploadv3._api.UserphotosApi
import com.e2p.network._openapigen.photouploadv3._enum.NullableOfUserPhotosPhotoAddFailureReason
import kotlin.time.Clock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class PhotoUploader2(
    private val userphotosApi: UserphotosApi,
    private val imageResizerUtil: ImageSizeReader,
    private val uploadConfig: FeedConfig,
    private val clock: Clock
) {
    /**
     * Describes a crop that covers the whole encoded image from its top-left corner; for a
     * 1080x1350 output it gives left 0, top 0, width 1080 and height 1350.
     */
    private fun buildCropSpec(size: Size): UploadCropSpec {
        return UploadCropSpec(
            height = size.height.toDouble(),
            left = 0.0,
            top = 0.0,
            width = size.width.toDouble()
        )
    }

    /**
     * Per-file outcome collected by uploadBatch: a success carries cdnUrl and serverPhotoId, a
     * permanent rejection carries rejectionReason, and exhausted retries carry error. size is the
     * byte count of the last encoded image, or 0 if none was produced.
     */
    data class UploadAttemptResult(
        val success: Boolean,
        val size: Long,
        val cdnUrl: String? = null,
        val serverPhotoId: String? = null,
        val rejectionReason: NullableOfUserPhotosPhotoAddFailureReason? = null,
        val error: UploadError? = null,
    )

    /**
     * Outcome of one request: uploadWithRetries returns at once on Success or PermanentFailure and
     * tries again only on RetryableFailure.
     */
    sealed class UploadResult {
        data class Success(val cdnUrl: String, val serverPhotoId: String?) : UploadResult()
        data class PermanentFailure(
            val reason: NullableOfUserPhotosPhotoAddFailureReason?
        ) : UploadResult()
        data class RetryableFailure(val error: UploadError) : UploadResult()
    }

    /**
     * Upload image directly from byte array (no file writes).
     */
    suspend fun uploadMemory(
        imageData: ByteArray,
        fileName: String,
        cropSpec: UploadCropSpec,
        cropSpecSquare: UploadCropSpec?,
        caption: String?,
        isPrimary: Boolean
    ): UploadResult = withContext(Dispatchers.IO) {
        // The bytes are sent unchanged under a JPEG media type, so the caller must pass data that
        // is already JPEG-encoded.
        val mediaType = "image/jpeg".toMediaType()
        val fileRequestBody = imageData.toRequestBody(mediaType)

        // The field name "[0].PhotoFile" addresses the first item of an indexed form list; the
        // remaining fields come from MultipartPhotoBuilder.
        val fileFormPart = MultipartBody.Part.createFormData(
            name = "[0].PhotoFile",
            filename = fileName,
            body = fileRequestBody
        )

        val parts = MultipartPhotoBuilder.buildParts(
            photoFilePart = fileFormPart,
            cropSpec = cropSpec,
            cropSpecSquare = cropSpecSquare,
            caption = caption,
            isPrimary = isPrimary
        )

        Logger.info("[POST /api/userphotos] file=$fileName (memory)")

        // Any exception thrown by the call or while reading the response becomes a retryable
        // network error instead of propagating to the caller.
        return@withContext try {
            val response = userphotosApi.postUserphotos(parts)
            val body = response.body()

            when {
                response.isSuccessful && body != null -> {
                    val statusData = body
                    // Only the first item is read, since the request carries a single photo.
                    val photoItem = statusData.items.firstOrNull()

                    val reason = photoItem?.errorCode
                    val wasPhotoAdded = photoItem?.wasPhotoAdded == true

                    // Success needs all three conditions: an item exists, it reports the photo as
                    // added, and it has no error code. A missing uri then becomes an empty cdnUrl.
                    if (photoItem != null && wasPhotoAdded && reason == null) {
                        Logger.info("Memory upload succeeded: ${photoItem.uri}")
                        return@withContext UploadResult.Success(
                            cdnUrl = photoItem.uri ?: "",
                            serverPhotoId = photoItem.id
                        )
                    } else if (reason in UploadError.ServerRejection.rejectionReasons) {
                        Logger.warn("Memory upload permanently rejected: ${reason?.name}")
                        return@withContext UploadResult.PermanentFailure(reason)
                    } else {
                        val errorMsg = reason?.name ?: "Photo was not added"
                        Logger.warn("Memory upload rejected (retryable): $errorMsg")
                        return@withContext UploadResult.RetryableFailure(UploadError.Other(errorMsg))
                    }
                }
                // A non-2xx status and a 2xx response with no body both map to a retryable
                // HttpError that carries the status code.
                !response.isSuccessful -> {
                    Logger.warn("Memory upload failed with status ${response.code()}")
                    return@withContext UploadResult.RetryableFailure(
                        UploadError.HttpError(response.code())
                    )
                }
                else -> {
                    Logger.warn("Memory upload failed with status ${response.code()}")
                    return@withContext UploadResult.RetryableFailure(
                        UploadError.HttpError(response.code())
                    )
                }
            }
        } catch (e: Exception) {
            Logger.error(e, "Network error during memory upload")
            return@withContext UploadResult.RetryableFailure(UploadError.NetworkError(e))
        }
    }

    /**
     * Upload a batch of images directly from memory (no file writes).
     */
    suspend fun uploadBatch(
        files: List<UploadImageFile>,
        metadata: List<UploadImageMetadata>,
        encodingConfig: UploadImageEncodingConfig,
        onRejected: ((imageId: String, reason: NullableOfUserPhotosPhotoAddFailureReason) -> Unit)?,
        onCompleted: ((imageId: String, cdnUrl: String, serverPhotoId: String?) -> Unit)?,
        onFailed: ((imageId: String, error: UploadError) -> Unit)?
    ): Int {
        // An empty list throws IllegalArgumentException before any upload starts or any callback
        // runs.
        require(files.isNotEmpty()) { "No valid images to upload" }

        val startTime = clock.now().toEpochMilliseconds()
        // Looked up by file id. A file with no entry uploads with no crop region, no caption and
        // isPrimary false; when ids repeat, the last entry wins.
        val metadataById = metadata.associateBy { it.id }

        // rowCount caps how many uploads run at once. Coercing it to at least 1 keeps the
        // Semaphore constructor from rejecting 0 or negative values, so a rowCount of 0 runs the
        // uploads one at a time.
        val semaphore = Semaphore(uploadConfig.rowCount.coerceAtLeast(1))
        Logger.info("⬆️ Processing batch of ${files.size} items via multipartPost (memory)")

        // acquire runs in the mapping loop rather than inside async, so the loop itself suspends
        // and no new coroutine is created until a slot frees. release sits in finally so that a
        // failing upload still frees its slot.
        val results = coroutineScope {
            files.map { file ->
                // Wait for a free upload slot before starting the next upload
                semaphore.acquire()
                async {
                    try {
                        file.id to uploadWithRetries(
                            file = file,
                            metadata = metadataById[file.id],
                            encodingConfig = encodingConfig
                        )
                    } finally {
                        semaphore.release()
                    }
                }
            }.awaitAll()
        }

        // awaitAll keeps the order of files, so results, and therefore callbacks, follow input
        // order.
        val successCount = results.count { it.second.success }
        val totalBytes = results.sumOf { it.second.size }

        // Callbacks run only after every upload has finished, on the caller's coroutine. Success
        // is checked first, then rejection, then error.
        results.forEach { (fileId, result) ->
            when {
                result.success -> onCompleted?.invoke(
                    fileId,
                    result.cdnUrl.orEmpty(),
                    result.serverPhotoId
                )
                result.rejectionReason != null -> onRejected?.invoke(
                    fileId, result.rejectionReason
                )
                result.error != null -> onFailed?.invoke(fileId, result.error)
            }
        }

        // Wall time for the whole batch; for example, 2500 ms is logged as "2.50s".
        val elapsedSeconds = (clock.now().toEpochMilliseconds() - startTime) / 1000.0
        Logger.info(
            "📊 BATCH $successCount/${files.size} | multipartPost (memory) | $totalBytes bytes | ${"%.2f".format(elapsedSeconds)}s"
        )

        return successCount
    }

    private suspend fun uploadWithRetries(
        file: UploadImageFile,
        metadata: UploadImageMetadata?,
        encodingConfig: UploadImageEncodingConfig,
    ): UploadAttemptResult {
        val fileName = "memory-${file.id}.jpg"
        // Holds the error of the most recent failed attempt, which is reported if every attempt
        // fails.
        var lastError: UploadError = UploadError.Other("Upload not attempted")
        val startTime = clock.now().toEpochMilliseconds()
        var finalSize = 0L

        // At most three attempts, with a 2-second wait after the first and second failures only,
        // so waiting adds at most 4 seconds. Each attempt loads and encodes the image again.
        repeat(3) { attempt ->
            try {
                // Prepare the image bytes in memory
                val encoded = imageResizerUtil.loadCroppedImage(
                    fileUri = file.fileUri,
                    config = encodingConfig,
                    cropRegion = metadata?.cropRegion
                )
                // Overwritten on every attempt, so the reported size is that of the last encoded
                // image.
                finalSize = encoded.data.size.toLong()

                val cropSpec = buildCropSpec(encoded.outputSize)
                // The square crop is derived from the same output size as the full-frame crop.
                val cropSpecSquare = CropAreaCalculator.computeCenterSquare(encoded.outputSize)

                // Upload directly from byte array
                val result = uploadMemory(
                    imageData = encoded.data,
                    fileName = fileName,
                    cropSpec = cropSpec,
                    cropSpecSquare = cropSpecSquare,
                    caption = metadata?.caption,
                    isPrimary = metadata?.isPrimary ?: false
                )

                when (result) {
                    is UploadResult.Success -> {
                        val elapsedSeconds = (clock.now().toEpochMilliseconds() - startTime) / 1000.0
                        Logger.info(
                            "📊 $fileName | multipartPost (memory) | $finalSize bytes | ${"%.2f".format(elapsedSeconds)}s | success"
                        )
                        return UploadAttemptResult(
                            success = true,
                            size = finalSize,
                            cdnUrl = result.cdnUrl,
                            serverPhotoId = result.serverPhotoId
                        )
                    }
                    is UploadResult.PermanentFailure -> {
                        Logger.warn("[MemoryOnly] Permanent failure for ${file.id}, not retrying")
                        return UploadAttemptResult(
                            success = false,
                            size = finalSize,
                            rejectionReason = result.reason
                        )
                    }
                    is UploadResult.RetryableFailure -> {
                        lastError = result.error
                        // attempt counts from 0, so no delay follows the third attempt.
                        if (attempt < 2) {
                            Logger.info("[MemoryOnly] Attempt ${attempt + 1} failed for ${file.id}, retrying...")
                            delay(2000)
                        }
                    }
                }
            } catch (e: Exception) {
                // Failures while loading or encoding the image, or anywhere else in the attempt,
                // are retried like a retryable server result and recorded as a network error.
                Logger.error(e, "[MemoryOnly] Attempt ${attempt + 1} failed: ${file.id}")
                lastError = UploadError.NetworkError(e)
                if (attempt < 2) delay(2000)
            }
        }

        // Reached only when all three attempts ended in a retryable failure or an exception.
        val elapsedSeconds = (clock.now().toEpochMilliseconds() - startTime) / 1000.0
        Logger.info(
            "📊 $fileName | multipartPost (memory) | $finalSize bytes | ${"%.2f".format(elapsedSeconds)}s | failed: max retries exceeded"
        )
        return UploadAttemptResult(success = false, size = finalSize, error = lastError)
    }
}
