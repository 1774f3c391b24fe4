/*
 * Supplies default tile rules: size bounds come from PhotoTileDimens, and the source and overlay
 * checks are plain enum comparisons.
 */
package app.photopicker

import app.telmelix.defaults.PhotoTileDimens
import app.telmelix.upload.PhotoSource
import app.zenlarex.OverlayState

open class DefaultPhotoTilePolicy : PhotoTilePolicy {
    private val enabled = true

    override val minTileSize: Int = PhotoTileDimens.minTileSize
    override val maxTileSize: Int = PhotoTileDimens.maxTileSize

    /**
     * Any source other than SERVER counts as local, including null.
     */
    override fun isLocalSource(source: PhotoSource?): Boolean =
        source != PhotoSource.SERVER

    override fun hasNoOverlay(overlay: OverlayState): Boolean =
        overlay == OverlayState.NONE

    /**
     * NONE passes both this check and hasNoOverlay.
     */
    override fun isOverlayTransient(overlay: OverlayState): Boolean =
        overlay == OverlayState.NONE ||
            overlay == OverlayState.FAILED ||
            overlay == OverlayState.PENDING
}
