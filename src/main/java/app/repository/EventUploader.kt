/*
 * Declares a suspending upload of a batch of domain events with an access token, answering only
 * Uploaded or Rejected.
 */
package app.repository

import app.model.DomainAccessToken
import app.model.DomainEvent

interface EventUploader {
    sealed interface UploadResult {
        object Uploaded : UploadResult

        object Rejected : UploadResult
    }

    suspend fun upload(
        accessToken: DomainAccessToken,
        events: List<DomainEvent>,
    ): UploadResult
}
