/*
 * Models each grid tile as one of eight states: five photo variants, an error overlay and two
 * empty-slot kinds. Every variant hands the sealed base a string key, so callers can tell tiles
 * apart without matching the subtype.
 */
package app.photogrid.tile

import app.telmelix.upload.UploadCropSpec

/**
 * Photo variants use their id as key as-is; the other three build theirs from a prefix.
 */
sealed class TileSlot(val key: String) {
    data class Photo(
        val id: String,
        val displayUri: String,
        val caption: String?,
        val index: Int,
        val tileImageUri: String?,
        val cropSpec: UploadCropSpec?,
        val showVerifiedBadge: Boolean
    ) : TileSlot(id)

    /**
     * Only this variant has defaults: canDelete starts true, and image and crop start null.
     */
    data class PendingPhoto(
        val id: String,
        val displayUri: String,
        val index: Int,
        val canDelete: Boolean = true,
        val tileImageUri: String? = null,
        val cropSpec: UploadCropSpec? = null
    ) : TileSlot(id)

    data class UploadingPhoto(
        val id: String,
        val displayUri: String,
        val progress: Double,
        val index: Int,
        val tileImageUri: String?,
        val cropSpec: UploadCropSpec?
    ) : TileSlot(id)

    data class RetryingPhoto(
        val id: String,
        val displayUri: String,
        val index: Int,
        val tileImageUri: String?,
        val cropSpec: UploadCropSpec?
    ) : TileSlot(id)

    data class FailedPhoto(
        val id: String,
        val displayUri: String,
        val index: Int,
        val tileImageUri: String?,
        val cropSpec: UploadCropSpec?
    ) : TileSlot(id)

    /**
     * The prefix keeps this key apart from a photo with the same id; "p1" gives
     * "primary_error_p1".
     */
    data class PrimaryErrorOverlayPhoto(
        val id: String,
        val displayUri: String,
        val index: Int,
        val tileImageUri: String?,
        val cropSpec: UploadCropSpec?
    ) : TileSlot("primary_error_$id")

    /**
     * Slot 3 gives "empty_3", so each index yields its own key.
     */
    data class EmptySlot(val slotIndex: Int) : TileSlot("empty_$slotIndex")

    /**
     * The key is the same constant for every instance, whatever slotIndex holds.
     */
    data class PrimaryErrorEmptySlot(val slotIndex: Int) : TileSlot("primary_error_empty")
}
