package app.telmelix.upload2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import app.exif.ExifReader
import app.imaging.BitmapCropper
import app.logging.Logger
import app.telmelix.AspectRatio2
import app.telmelix.TelmeLixStore
import app.telmelix.upload.minimumDimension
import app.telmelix.upload.minimumDimensionForRatio
import com.e2p.feature.telmelix.domain.model.TelmeLixDimensions
import java.io.File
import java.util.UUID
import kotlin.math.min
import kotlin.time.Clock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * [PhotoPreprocessor] that uses [CropRegionCalculator] to find a saliency-based crop region
 * for each photo and reports preprocessing progress in [state].
 */
internal open class SaliencyCropper(
    private val saliencyCropUseCase: CropRegionCalculator,
    private val context: Context,
    private val clock: Clock,
    private val dimensionsFacade: TelmeLixStore,
) : PhotoPreprocessor {

    private val mutableState = MutableStateFlow(PhotoPreprocessingState())

    override val state: StateFlow<PhotoPreprocessingState> = mutableState.asStateFlow()

    /**
     * Pre-processes the given [uris] for the specified [aspectRatio].
     * Updates [state] with progress and returns the results.
     *
     * The first photo is processed on its own; the remaining photos then run in parallel
     * ([async]), each updating [state] progress as it starts.
     *
     * @param uris List of photo URIs to process.
     * @param aspectRatio The selected aspect ratio.
     * @return List of processed photos with crop results and metadata.
     */
    override suspend fun preprocessPhotos(uris: List<String>, aspectRatio: AspectRatio2): List<PreprocessedPhoto> {
        // An empty list returns before state is touched, so isProcessing and totalPhotos keep
        // their previous values.
        if (uris.isEmpty()) {
            Logger.i {
                "[Saliency] preprocessPhotos called with empty URI list, returning early"
            }
            return emptyList()
        }
        return runPreprocessing(uris, aspectRatio)
    }

    override fun release() {
        // Only the undersized count is cleared; progress and the other fields stay as they are,
        // unlike reset().
        mutableState.update { it.copy(undersizedPhotoCount = 0) }
    }

    /**
     * Processes photo 0 first, then photos 1+ in parallel, and returns results in the same
     * order as [uris].
     *
     * Children are processed in parallel, so [state] progress is updated inside
     * [processPhoto] rather than in a sequential loop.
     *
     * @param uris List of photo URIs to process. Must not be empty.
     * @param aspectRatio The selected aspect ratio.
     * @return List of [PreprocessedPhoto] in the same order as [uris].
     */
    private suspend fun runPreprocessing(uris: List<String>, aspectRatio: AspectRatio2): List<PreprocessedPhoto> =
        withContext(Dispatchers.Default) {
            val startTime = clock.now().toEpochMilliseconds()
            Logger.i { "[Saliency] Starting preprocessing for ${uris.size} photos, aspectRatio=$aspectRatio" }

            // Progress starts at 0 for the whole batch before photo 0 runs, so observers see the
            // new total before any per-photo update.
            mutableState.update {
                it.copy(isProcessing = true, progress = 0f, currentPhotoIndex = 0, totalPhotos = uris.size)
            }

            // Photo 0 completes before the remaining photos start in parallel
            val firstResult = processPhoto(uris.first(), aspectRatio, 0, uris.size)
            val results = if (uris.size > 1) {
                coroutineScope {
                    // drop(1) shifts indices down by one, so index + 1 restores each photo's
                    // position in uris. awaitAll keeps list order, so results line up with uris.
                    uris.drop(1).mapIndexed { index, uri ->
                        async { processPhoto(uri, aspectRatio, index + 1, uris.size) }
                    }.awaitAll()
                }
            } else {
                emptyList()
            }
            // Photo 0 is put back at the head so allResults has the same order and size as uris.
            val allResults = listOf(firstResult) + results

            val elapsed = clock.now().toEpochMilliseconds() - startTime
            // Undersized, unloadable and failed photos all have a null cropRegion, so all of them
            // are counted as "without".
            val cropCount = allResults.count { it.cropRegion != null }
            Logger.i { "[Saliency] Preprocessing complete: ${allResults.size} photos in ${elapsed}ms ($cropCount with crop, ${allResults.size - cropCount} without)" }

            val undersizedCount = allResults.count { it.isUnderMinimumSize }
            mutableState.update {
                // Progress is forced to 1 here because the per-photo updates only reach (total -
                // 1) / total.
                it.copy(isProcessing = false, progress = 1f, undersizedPhotoCount = undersizedCount)
            }
            allResults
        }

    /**
     * Runs saliency crop on a single photo and updates [state] progress. If the bitmap can't be
     * loaded or cropping fails, returns the photo without a crop result; if the photo is too
     * small for [aspectRatio], returns it marked as undersized.
     *
     * @param uri The photo URI.
     * @param aspectRatio The selected aspect ratio.
     * @param index 0-based position in the batch.
     * @param total Total number of photos being processed.
     * @return A [PreprocessedPhoto] with or without crop result.
     */
    private suspend fun processPhoto(uri: String, aspectRatio: AspectRatio2, index: Int, total: Int): PreprocessedPhoto {
        Logger.i { "[Saliency] Processing photo ${index + 1}/$total: ${uri.takeLast(30)}" }
        val startTime = clock.now().toEpochMilliseconds()
        // For example, index 2 of 4 sets progress to 0.5. Parallel children write here in whatever
        // order they start, so the last writer decides currentPhotoIndex.
        mutableState.update { it.copy(progress = index.toFloat() / total, currentPhotoIndex = index) }
        val bitmap = loadBitmap(uri) ?: run {
            Logger.i { "[Saliency] Photo ${index + 1}: Failed to load bitmap" }
            return PreprocessedPhoto(uri, null, null)
        }

        // The dimensions are read once per photo, so a change in the store during the batch
        // affects only photos that have not reached this point yet.
        val currentDimensions = dimensionsFacade.state.value
        if (!fitsAspectRatio(bitmap, aspectRatio, currentDimensions)) {
            Logger.i {
                "[Saliency] Photo ${index + 1}: undersized for aspect ratio $aspectRatio " +
                        "(image=${bitmap.width}x${bitmap.height}, maxCrop=${
                            min(bitmap.width.toFloat(), bitmap.height * aspectRatio.ratio).toInt()
                        }x${
                            (min(
                                bitmap.width.toFloat(), bitmap.height * aspectRatio.ratio
                            ) / aspectRatio.ratio).toInt()
                        }, minimum=${currentDimensions.minimumDimension}x${
                            currentDimensions.minimumDimensionForRatio(
                                aspectRatio
                            )
                        })"
            }
            // This path returns before the try block, so it has to recycle the bitmap itself.
            bitmap.recycle()
            return PreprocessedPhoto(uri, null, null, isUnderMinimumSize = true)
        }

        return try {
            val cropRegion = saliencyCropUseCase.calculateCropRegion(bitmap, aspectRatio)
            val croppedBitmap = BitmapCropper.cropBitmap(bitmap, cropRegion)
            val filename = "crop_${UUID.randomUUID()}"
            val croppedUri = BitmapCropper.saveCropToCache(context, croppedBitmap, filename)
            // cropBitmap may return the source instance. That instance is recycled in finally, so
            // only a distinct copy is recycled here.
            if (croppedBitmap !== bitmap) croppedBitmap.recycle()
            val elapsed = clock.now().toEpochMilliseconds() - startTime
            Logger.i { "[Saliency] Photo ${index + 1}: Completed in ${elapsed}ms, crop=${cropRegion.x},${cropRegion.y},${cropRegion.width}x${cropRegion.height}" }
            PreprocessedPhoto(uri, cropRegion, croppedUri)
        } catch (e: Exception) {
            // A failure on one photo yields an uncropped result and does not stop the rest of the
            // batch.
            Logger.d("[Saliency] Photo ${index + 1}: Processing failed, returning without crop") { e }
            PreprocessedPhoto(uri, null, null)
        } finally {
            // The source bitmap is recycled on both the success path and the failure path.
            bitmap.recycle()
        }
    }

    /**
     * Loads a [Bitmap] from the given URI while applying EXIF orientation correction.
     * Returns null if the file doesn't exist, can't be decoded or loading fails. Decoding runs
     * on [Dispatchers.IO].
     *
     * Supports both file paths (no scheme or `file://`) and `content://` URIs.
     */
    override suspend fun loadBitmap(uri: String): Bitmap? = withContext(Dispatchers.IO) {
        try {
            val parsed = Uri.parse(uri)
            val scheme = parsed.scheme

            // File path: no scheme or explicit "file://" scheme
            if (scheme == null || scheme == "file") {
                // A bare path has no scheme, so the raw string is used when parsing gives no path.
                val file = File(parsed.path ?: uri)
                if (!file.exists()) return@withContext null

                // EXIF orientation, 1 (normal) when unreadable
                val orientation = try {
                    ExifReader(file.absolutePath).getInt("Orientation", 1)
                } catch (_: Exception) {
                    1
                }

                val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return@withContext null
                return@withContext applyExifOrientation(bitmap, orientation)
            }

            // Content URI fallback (e.g. content://media/...)
            var orientation = 1
            // Reading EXIF consumes this stream, so the bitmap is decoded from a second stream
            // opened from the start. If this open returns null, orientation stays 1.
            context.contentResolver.openInputStream(parsed)?.use { stream ->
                orientation = ExifReader(stream).getInt("Orientation", 1)
            }

            val freshStream = context.contentResolver.openInputStream(parsed) ?: return@withContext null
            val bitmap = freshStream.use { BitmapFactory.decodeStream(it) } ?: return@withContext null
            applyExifOrientation(bitmap, orientation)
        } catch (e: Exception) {
            Logger.d("Failed to load bitmap from URI: $uri") { e }
            null
        }
    }

    private fun applyExifOrientation(bitmap: Bitmap, orientation: Int): Bitmap {
        val matrix = Matrix()
        // EXIF orientation values 2..8
        when (orientation) {
            6 -> matrix.postRotate(90f) // rotate 90
            3 -> matrix.postRotate(180f) // rotate 180
            8 -> matrix.postRotate(270f) // rotate 270
            2 -> matrix.preScale(-1f, 1f) // flip horizontal
            4 -> matrix.preScale(1f, -1f) // flip vertical
            // preScale applies the flip before the rotation that postRotate adds.
            5 -> { // transpose
                matrix.postRotate(90f)
                matrix.preScale(-1f, 1f)
            }

            7 -> { // transverse
                matrix.postRotate(-90f)
                matrix.preScale(-1f, 1f)
            }
        }
        // Orientation 1 or any unknown value leaves the matrix as identity, and the same bitmap is
        // returned without a copy. For 6 or 8 the dimensions swap, so 4000x3000 becomes 3000x4000
        // before the size check.
        return if (matrix.isIdentity) bitmap
        else Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Returns `true` if this bitmap can contain a crop at [aspectRatio] whose pixel dimensions
     * meet or exceed [dimensions] minimums.
     *
     * A photo qualifies if both of these hold:
     * - Its largest possible crop at the given ratio is at least [minimumDimension] wide.
     * - That crop is at least [minimumDimensionForRatio] tall.
     *
     * @param dimensions The required minimum pixel dimensions for cropped output.
     */
    private fun fitsAspectRatio(bitmap: Bitmap, aspectRatio: AspectRatio2, dimensions: TelmeLixDimensions): Boolean {
        val ratio = aspectRatio.ratio
        // The largest crop at the ratio is limited by width or by height times ratio. For
        // 4000x3000 at ratio 0.8, maxWidth = min(4000, 2400) = 2400 and maxHeight = 3000.
        val maxWidth = minOf(bitmap.width.toFloat(), bitmap.height * ratio)
        val maxHeight = maxWidth / ratio
        return maxWidth >= dimensions.minimumDimension &&
                maxHeight >= dimensions.minimumDimensionForRatio(aspectRatio)
    }

    /**
     * Resets [state] to idle.
     *
     * Safe to call from any thread.
     */
    override fun reset() {
        // This replaces the whole state, including undersizedPhotoCount and isProcessing.
        mutableState.value = PhotoPreprocessingState()
    }
}
