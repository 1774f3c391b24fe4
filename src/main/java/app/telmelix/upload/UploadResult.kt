package app.telmelix.upload

import com.e2p.feature.telmelix.domain.model.UploadError

/**
 * Represents the result of an upload operation.
 */
sealed class UploadResult {
    /**
     * Success returns the item, while Error carries only the error and not the item.
     */
    data class Success(val item: UploadQueueItem) : UploadResult()
    data class Error(val error: UploadError) : UploadResult()
}
