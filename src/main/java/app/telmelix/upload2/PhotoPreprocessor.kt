package app.telmelix.upload2

import android.graphics.Bitmap
import app.telmelix.AspectRatio2
import kotlinx.coroutines.flow.StateFlow

/**
 * Interface for photo preprocessing operations.
 * Computes tile preview image URIs and crop regions for each photo.
 */
interface PhotoPreprocessor {
    /**
     * Observers read progress and the undersized count here; being a StateFlow, it always holds a
     * current value.
     */
    val state: StateFlow<PhotoPreprocessingState>

    /**
     * Preprocess photos: compute crop regions and generate tile preview images.
     */
    suspend fun preprocessPhotos(
        uris: List<String>,
        aspectRatio: AspectRatio2
    ): List<PreprocessedPhoto>

    suspend fun loadBitmap(uri: String): Bitmap

    fun reset()

    /**
     * Release any internal resources held by the preprocessor
     */
    fun release()
}
