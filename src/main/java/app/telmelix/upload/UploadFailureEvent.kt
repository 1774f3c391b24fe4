package app.telmelix.upload

import com.e2p.feature.telmelix.domain.model.UploadError

/**
 * Event emitted when an upload fails.
 */
data class UploadFailureEvent(
    val uploadId: String,
    val error: UploadError,
)
