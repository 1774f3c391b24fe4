package com.aa.swipe.editprofile.photos.model

import android.view.View
import com.aa.swipe.mvi.vm.MviAction

sealed class EditUserPhotosAction : MviAction() {
    /** A tap on the photo slot at index (display order - 1); view is the slot tapped. */
    class PhotoClicked(val index: Int, val view: View) : EditUserPhotosAction() {
        companion object {
            @JvmStatic
            fun build(index: Int, view: View): PhotoClicked = PhotoClicked(index, view)
        }
    }

    /** The close mark on the filled slot at index (display order - 1). */
    data class DeletePhotoClicked(val index: Int) : EditUserPhotosAction() {
        companion object {
            @JvmStatic
            fun build(index: Int): DeletePhotoClicked = DeletePhotoClicked(index)
        }
    }
}
