/*
 * Finds the main subject in a bitmap and returns its bounding box as a normalized rectangle, or
 * null. segment() takes the lazily built segmenter, shrinks large bitmaps, runs ML Kit under a
 * timeout through a suspended coroutine, and buildResult() scans the confidence mask for the box.
 * The companion's enabled flag is shared by every instance. A failed client build, a failed task,
 * a timeout or any thrown error sets it to false, and isAvailable() reports it. close() releases
 * the segmenter only if one was built.
 */
package app.settings2

import android.graphics.Bitmap
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.segmentation.subject.SubjectSegmentation
import com.google.mlkit.vision.segmentation.subject.SubjectSegmentationResult
import app.settings2.SubjectSegmenter
import com.google.mlkit.vision.segmentation.subject.SubjectSegmenterOptions
import geometry.NormalizedRect
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.time.Clock
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger

/**
 * Wraps ML Kit Subject Segmentation. Circuit-breaker pattern disables saliency for the app
 * lifetime after any runtime failure. Receives Clock via constructor for timing.
 * close() only closes the underlying segmenter.
 */
class SaliencyAnalyzer(private val clock: Clock) {

    companion object {
        private const val maxDimension = 1000
        private const val analysisTimeoutMs: Long = 10_000

        /**
         * Volatile so that a write from an ML Kit listener or the crash guard's handler thread is
         * seen by threads calling isAvailable().
         */
        @Volatile
        private var enabled: Boolean = true

        @Suppress("TooGenericExceptionCaught")
        private fun createClient(): SubjectSegmenter? {
            // Catching Throwable also turns Error types raised while the client is built into a
            // null result plus a tripped breaker, instead of letting them escape.
            return try {
                val options = SubjectSegmenterOptions.Builder()
                    .enableForegroundConfidenceMask()
                    .build()

                SubjectSegmentation.getClient(options)
            } catch (e: Throwable) {
                Logger.writer.warning(e, "[Saliency] SubjectSegmentation.getClient() failed - disabling saliency")
                tripBreaker()
                null
            }
        }

        /**
         * Nothing shown sets the flag back to true, so once it is tripped this stays false.
         */
        fun isAvailable(): Boolean = enabled

        fun tripBreaker() {
            enabled = false
            Logger.writer.warning("[Saliency] ML Kit marked as unavailable (circuit breaker tripped)")
        }
    }

    /**
     * Lazy caches a null result too, so if creation fails this instance never retries it.
     */
    private val segmenter: Lazy<SubjectSegmenter?> = lazy { createClient() }

    @Suppress("TooGenericExceptionCaught")
    suspend fun segment(bitmap: Bitmap): NormalizedRect? {
        val client = getSegmenter() ?: run {
            Logger.writer.info("[Saliency] Segmenter unavailable (client init failed), skipping analysis")
            return null
        }

        Logger.writer.info("[Saliency] Analyzing bitmap: ${bitmap.width}x${bitmap.height}")
        val startTime = clock.now().toEpochMilliseconds()

        val inputBitmap = downscale(bitmap)
        // Reference identity shows whether downscale() made a new bitmap. Only that copy may be
        // recycled here; the caller's bitmap never is.
        val scaled = inputBitmap !== bitmap
        // Set by either listener. A null result with this still false means the timeout fired, not
        // an ML Kit failure.
        val mlCompleted = AtomicBoolean(false)

        if (scaled) {
            Logger.writer.info("[Saliency] Downscaled to: ${inputBitmap.width}x${inputBitmap.height}")
        }

        return try {
            val inputImage = InputImage.fromBitmap(inputBitmap, 0)
            // withTimeoutOrNull returns null both on timeout and when the body itself resumes with
            // null, so mlCompleted is what tells the two apart afterwards.
            withTimeoutOrNull(analysisTimeoutMs) {
                suspendCancellableCoroutine<NormalizedRect?> { continuation ->
                    val task = client.process(inputImage)
                    task.addOnSuccessListener { result ->
                        mlCompleted.set(true)
                        val elapsed = clock.now().toEpochMilliseconds() - startTime
                        val region = buildResult(result, inputBitmap.width, inputBitmap.height)
                        Logger.writer.info("[Saliency] ML Kit completed in ${elapsed}ms, detected region: $region")
                        // If the timeout has already cancelled the continuation, this resume is
                        // ignored.
                        continuation.resume(region)
                    }
                    task.addOnFailureListener { e ->
                        mlCompleted.set(true)
                        val elapsed = clock.now().toEpochMilliseconds() - startTime
                        Logger.writer.error(e, "[Saliency] ML Kit failed after ${elapsed}ms")
                        // A failure trips the breaker but still resumes with null, so segment()
                        // returns null rather than throwing.
                        tripBreaker()
                        continuation.resume(null)
                    }
                }
            }.also { result ->
                if (result == null && !mlCompleted.get()) {
                    Logger.writer.warning("[Saliency] ML Kit analyze timed out after ${analysisTimeoutMs}ms - tripping breaker")
                    tripBreaker()
                }
            }
        } catch (e: Throwable) {
            Logger.writer.error(e, "[Saliency] Saliency analysis failed (returning null fallback)")
            tripBreaker()
            null
        } finally {
            // Only recycle once ML Kit is done with the downscaled copy.
            if (scaled && mlCompleted.get()) {
                inputBitmap.recycle()
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    fun close() {
        // Checking isInitialized() first avoids building a segmenter only to close it.
        if (segmenter.isInitialized()) {
            try {
                getSegmenter()?.close()
            } catch (e: Throwable) {
                Logger.writer.warning(e, "[Saliency] Failed to close segmenter (non-fatal)")
            }
        }
    }

    private fun downscale(bitmap: Bitmap): Bitmap {
        val maxSide = maxOf(bitmap.width, bitmap.height)
        // For example, 800x600 comes back unchanged. 4000x3000 gives scale 0.25 and becomes
        // 1000x750.
        if (maxSide <= maxDimension) return bitmap

        val scale = maxDimension.toFloat() / maxSide
        // toInt() truncates, so a side can end up one pixel short of the exact scaled value.
        val newWidth = (bitmap.width * scale).toInt()
        val newHeight = (bitmap.height * scale).toInt()
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
    }

    /**
     * Build a [NormalizedRect] from the segmentation result's confidence mask.
     * Returns the bounding box of all foreground pixels (confidence > 0.5),
     * normalized to [0, 1] coordinate space.
     */
    private fun buildResult(segmentationResult: SubjectSegmentationResult, imageWidth: Int, imageHeight: Int): NormalizedRect? {
        // The loop reads one float per pixel in row-major order, so it assumes the mask matches
        // the size of the bitmap passed to ML Kit. rewind() starts the read at the buffer's
        // beginning.
        val buffer = segmentationResult.foregroundConfidenceMask ?: return null
        buffer.rewind()
        // Minimums start at the image size and maximums at 0, so the first pixel over the
        // threshold replaces all four.
        var minX = imageWidth
        var minY = imageHeight
        var maxX = 0
        var maxY = 0
        var found = false

        for (y in 0 until imageHeight) {
            for (x in 0 until imageWidth) {
                val confidence = buffer.get()
                if (confidence > 0.5f) {
                    if (x < minX) minX = x
                    if (y < minY) minY = y
                    if (x > maxX) maxX = x
                    if (y > maxY) maxY = y
                    found = true
                }
            }
        }

        // Strict comparisons reject a box only one column or one row wide. Width is max minus min
        // with no +1. Foreground at x 100..299 and y 50..149 in 1000x750 gives x 0.1, y ≈0.067,
        // width 0.199, height 0.132.
        return if (found && minX < maxX && minY < maxY) {
            NormalizedRect(
                x = minX.toFloat() / imageWidth,
                y = minY.toFloat() / imageHeight,
                width = (maxX - minX).toFloat() / imageWidth,
                height = (maxY - minY).toFloat() / imageHeight,
            )
        } else {
            Logger.writer.info("[Saliency] No foreground pixels detected above threshold")
            null
        }
    }

    /**
     * Reading value runs createClient() on the first call.
     */
    private fun getSegmenter(): SubjectSegmenter? {
        return segmenter.value
    }
}
