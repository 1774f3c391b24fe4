package app.photopicker

import app.telmelix.defaults.PhotoTileDimens
import app.telmelix.upload.PhotoSource
import app.zenlarex.OverlayState

/**
 * Permissive policy: every source and overlay check passes; tile counts use the default soft and hard limits.
 */
open class PermissivePhotoPolicy : PhotoTilePolicy {
    /**
     * Limits come from the shared tile defaults, not from this class.
     */
    override val minTileSize: Int = PhotoTileDimens.DEFAULT_SOFT_TILE_COUNT
    override val maxTileSize: Int = PhotoTileDimens.DEFAULT_HARD_TILE_COUNT
    /**
     * Not open, so subclasses cannot override it.
     */
    val enabled: Boolean = true

    /**
     * Accepts every source, null included.
     */
    override fun isLocalSource(source: PhotoSource?): Boolean = true
    /**
     * Both overlay checks pass for any overlay.
     */
    override fun isOverlayTransient(overlay: OverlayState): Boolean = true
    override fun hasNoOverlay(overlay: OverlayState): Boolean = true
}
