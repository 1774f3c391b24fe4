package com.aa.swipe.v3.onboarding.presentation.photos

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList

/**
 * UI state for a single photo tile in the grid.
 */
data class PhotoSlotModel(
    val slotId: Int,
    val serverPhotoId: String? = null,
    val imageUrl: String? = null,
    val isPrimary: Boolean = false,
    val isRequired: Boolean = false,
) {
    /**
     * In the default grid each slotId equals the tile's index in the list, 0 through 5, and only
     * slot 0 is primary.
     */
    companion object {
        /** Returns the default 6-slot grid: slot 0 is primary, 0–2 are required and 3–5 optional. */
        fun defaultSlots(): ImmutableList<PhotoSlotModel> = persistentListOf(
            PhotoSlotModel(slotId = 0, isPrimary = true, isRequired = true),
            PhotoSlotModel(slotId = 1, isRequired = true),
            PhotoSlotModel(slotId = 2, isRequired = true),
            PhotoSlotModel(slotId = 3),
            PhotoSlotModel(slotId = 4),
            PhotoSlotModel(slotId = 5),
        )
    }
}
