package com.aa.swipe.editprofile.photos.model

import android.view.View
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.photos.model.UserPhotosV2GetResponse

sealed class EditUserPhotosCommand : MviCommand() {
    /** Deleting would leave fewer than requiredPhotos, so the screen offers a replacement for photoId instead. */
    class DisplayRequiredPhotosDialog(val requiredPhotos: Int, val photoId: String?) : EditUserPhotosCommand()

    class LoadPhotoList(val photoList: List<UserPhotosV2GetResponse>?) : EditUserPhotosCommand()

    class PhotoClicked(val viewHolder: View) : EditUserPhotosCommand()

    class PhotoLongClicked(val index: Int, val viewHolder: View) : EditUserPhotosCommand()
}
