/*
 * Lists the actions the photo capture screen sends to its MVI view model. Only DeletePhotoClicked
 * carries data, an Int selectedPhoto.
 */
package com.aa.swipe.capturephoto.model

import com.aa.swipe.mvi.vm.MviAction

sealed class CapturePhotoAction : MviAction() {
    data object SkipSelected : CapturePhotoAction()

    data object ContinueSelected : CapturePhotoAction()

    data object MediaSourcePhotoLibrarySelected : CapturePhotoAction()

    data object MediaSourceCameraSelected : CapturePhotoAction()

    data object AddPhotoClicked : CapturePhotoAction()

    class DeletePhotoClicked(
        val selectedPhoto: Int,
    ) : CapturePhotoAction() {
        companion object {
            @JvmStatic
            fun build(selectedPhoto: Int): DeletePhotoClicked = DeletePhotoClicked(selectedPhoto)
        }
    }
}
