package com.app.swipe.bode.telmelix.onboarding

import com.e2p.feature.telmelix.domain.model.TelmeLixPhotoData

/** Result of preparing the photos picked for Future Boarding. */
internal sealed class PhotoSelectionState {

    /** No photos were picked, or preparing them failed. */
    data object NoSelection : PhotoSelectionState()

    /**
     * Fewer photos were selected than required. The state keeps the configured minimum.
     */
    data class Insufficient(val minimumPhotoCount: Int) : PhotoSelectionState()

    /**
     * Photos are prepared.
     * [undersizedPhotoCount] counts the prepared photos that are undersized.
     */
    data class Ready(
        val photos: List<TelmeLixPhotoData>,
        val undersizedPhotoCount: Int,
    ) : PhotoSelectionState()
}
