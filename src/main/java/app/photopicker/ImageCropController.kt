package app.photopicker

import android.graphics.Bitmap
import cropping.ImageCroppingResult
import kotlinx.coroutines.flow.StateFlow

/**
 * Controller for image cropping operations.
 */
interface ImageCropController {
    /**
     * The cropped image as a StateFlow.
     */
    val croppedImage: StateFlow<Bitmap?>

    /**
     * Resets all image cropping state.
     */
    fun reset()

    /**
     * Generates the cropped image.
     */
    suspend fun generateCrop()

    /**
     * Starts the cropping operation.
     */
    fun startCrop()

    /**
     * Cancels the cropping operation.
     */
    fun cancelCrop()

    /**
     * Marks that the user has manually adjusted the cropping region.
     */
    fun markManuallyAdjusted()

    /**
     * Finishes cropping.
     */
    fun finishProcessing()

    /**
     * Applies a crop result and updates the cropped image.
     *
     * @param result The result from the cropping operation
     */
    suspend fun applyCropResult(result: ImageCroppingResult)

    /**
     * Sets whether the current context is managing existing profile photos.
     *
     * @param isNorvaRelContext true when managing existing photos
     */
    fun setNorvaRelContext(isNorvaRelContext: Boolean)
}
