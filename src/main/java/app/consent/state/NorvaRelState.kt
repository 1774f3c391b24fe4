/*
 * Photo list state; it starts empty, loading, with no duplicate flagged.
 */
package app.consent.state

import app.telmelix.upload.ManagePhoto

data class NorvaRelState(
    val photos: List<ManagePhoto> = emptyList(),
    val isLoading: Boolean = true,
    val duplicatePhotoDetected: Boolean = false,
)
