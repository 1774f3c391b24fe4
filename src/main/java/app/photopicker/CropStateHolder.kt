/*
 * Holds the image-cropping state in one StateFlow and moves it between phases with copy-based
 * updates. initializeRegion enters cropping with an optional restore region, applyCrop raises the
 * processing and crop-generation flags, and cancelCrop leaves cropping and drops the restore
 * region. Each change goes through update, so one call's fields are not lost to another's.
 */
package app.photopicker

import android.graphics.RectF
import cropping.CropRegion
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CropStateHolder : ImageCroppingCoordinator {
    private val mutableState = MutableStateFlow(ImageCroppingState())

    /**
     * Consumers get a read-only view; only this holder's methods write.
     */
    override val state: StateFlow<ImageCroppingState> = mutableState.asStateFlow()

    override fun startCropping() {
        mutableState.update {
            it.copy(
                isProcessing = false,
                shouldGenerateCrop = false,
            )
        }
    }

    override fun initializeRegion(
        existingRegion: CropRegion?,
        imageWidth: Int,
        imageHeight: Int,
    ) {
        // A null existingRegion yields a null regionToRestore. For example, left 100 and width 200
        // in a 400-wide image give 0.25 to 0.75.
        val region =
            existingRegion
                ?.let { toRectF(region = it, imageWidth = imageWidth, imageHeight = imageHeight) }

        mutableState.update {
            it.copy(
                isProcessing = false,
                shouldGenerateCrop = false,
                isCropping = true,
                regionToRestore = region,
                isManuallyAdjusted = false,
            )
        }
    }

    /**
     * Of this class's methods, startCropping, initializeRegion, cancelCrop and reset clear these
     * flags.
     */
    override fun applyCrop() {
        mutableState.update {
            it.copy(
                isProcessing = true,
                shouldGenerateCrop = true,
            )
        }
    }

    override fun cancelCrop() {
        mutableState.update {
            it.copy(
                isProcessing = false,
                shouldGenerateCrop = false,
                isCropping = false,
                regionToRestore = null,
            )
        }
    }

    /**
     * Only marks the region as manually adjusted; initializeRegion resets this to false.
     */
    override fun rotateRegion() {
        mutableState.update {
            it.copy(
                isManuallyAdjusted = true,
            )
        }
    }

    // Converts a pixel region into fractions of the image size.
    private fun toRectF(
        region: CropRegion,
        imageWidth: Int,
        imageHeight: Int,
    ): RectF = RectF(
        region.left / imageWidth.toFloat(),
        region.top / imageHeight.toFloat(),
        (region.left + region.width) / imageWidth.toFloat(),
        (region.top + region.height) / imageHeight.toFloat(),
    )

    override fun reset() {
        // Assigns fresh defaults, discarding every field at once.
        mutableState.value = ImageCroppingState()
    }
}
