package app.repository

import app.model.AccessToken
import app.model.Event

interface EventUploader {
    /**
     * Sealed, so a when over UploadResult needs only Uploaded and Rejected branches.
     */
    sealed interface UploadResult {
        object Uploaded : UploadResult

        object Rejected : UploadResult
    }

    suspend fun upload(
        accessToken: AccessToken,
        events: List<Event>,
    ): UploadResult
}
