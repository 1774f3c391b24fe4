package app.photopicker

import app.telmelix.crop.CropRegion
import kotlinx.coroutines.flow.StateFlow

/**
 * Coordinates UI concerns for image cropping operations.
 *
 * Manages cropping state:
 * - Whether cropping is currently active
 * - The region to restore when user re-enters cropping mode
 */
interface ImageCroppingCoordinator
 {
    /** Cropping coordinator state as StateFlow. */
    val state: StateFlow<ImageCroppingState>

    /** Resets the coordinator state. */
    fun reset()

    fun startCropping()

    // existingRegion may be null. The image width and height are supplied alongside it in either
    // case.
    fun initializeRegion(
        existingRegion: CropRegion?,
        imageWidth: Int,
        imageHeight: Int
    )

    // Like cancelCrop, this ends the cropping that startCropping began.
    fun applyCrop()

    fun cancelCrop()
    fun rotateRegion()
}
