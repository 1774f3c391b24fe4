package com.app.swipe.bode.telmelix.onboarding

import app.photopicker.TelmeLixEditorPhoto
import app.photopicker.PhotoUploadPreparerImpl
import app.photopicker.PhotoUriExtractor

/**
 * Wraps the delegate so the sync facade tracks each extraction: it is begun before,
 * ended on failure and completed with the resulting URIs on success.
 */
internal class SyncingPhotoUploader(
    private val delegate: PhotoUploadPreparerImpl,
    private val syncFacade: TelmeLixSyncFacade,
) : PhotoUriExtractor {

    override suspend fun extractUris(photos: List<TelmeLixEditorPhoto>): List<String> {
        val uploadId = syncFacade.beginSync()
        val uris = try {
            delegate.extractUris(photos)
        } catch (throwable: Throwable) {
            // End the begun sync before rethrowing so a failed extraction never leaves it open.
            // The same throwable, cancellation included, still propagates.
            syncFacade.endSync(uploadId)
            throw throwable
        }
        // Completion is reported only after extraction succeeded.
        syncFacade.completeSync(uploadId, uris)
        return uris
    }
}
