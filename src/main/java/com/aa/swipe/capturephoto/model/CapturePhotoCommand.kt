/*
 * One-off requests the capture photo screen carries out; only the dialog and list commands carry
 * data, and the rest are singletons.
 */
package com.aa.swipe.capturephoto.model

import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.photos.model.UserPhotosV2GetResponse

sealed class CapturePhotoCommand : MviCommand() {
    data object AddPhotoClicked : CapturePhotoCommand()

    data object Finish : CapturePhotoCommand()

    data object DisplayErrorDialog : CapturePhotoCommand()

    /**
     * photoId may be null; requiredPhotos is a count.
     */
    class DisplayRequiredPhotosDialog(
        val requiredPhotos: Int,
        val photoId: String?,
    ) : CapturePhotoCommand()

    class LoadPhotoList(
        val photoList: List<UserPhotosV2GetResponse>,
    ) : CapturePhotoCommand()
}
