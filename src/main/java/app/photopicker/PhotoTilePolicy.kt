/*
 * Declares the source, overlay and tile-size checks that DefaultPhotoTilePolicy implements with
 * enum comparisons.
 */
package app.photopicker

import app.telmelix.upload.PhotoSource
import app.zenlarex.OverlayState

interface PhotoTilePolicy {
    fun isLocalSource(source: PhotoSource?): Boolean
    fun hasNoOverlay(overlay: OverlayState): Boolean
    fun isOverlayTransient(overlay: OverlayState): Boolean
    val minTileSize: Int
    val maxTileSize: Int
}
