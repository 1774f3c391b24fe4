package com.app.swipe.bode.telmelix.onboarding

import uploads.PhotoUpload

internal class AllUploadsValid(
    private val uploadIds: List<String>,
    private val facade: TelmeLixSyncFacade,
) {
    // The given uploads are not inspected; each id is looked up again.
    suspend operator fun invoke(uploads: List<PhotoUpload>): Boolean {
        // An empty id list yields true. The check stops at the first invalid upload.
        return uploadIds.all { id ->
            val upload = facade.uploadRepository.getUpload(id)
            facade.isUploadValid(upload)
        }
    }
}
