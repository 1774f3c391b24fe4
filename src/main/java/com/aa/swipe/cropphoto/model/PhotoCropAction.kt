package com.aa.swipe.cropphoto.model

import com.aa.swipe.mvi.vm.MviAction

sealed class PhotoCropAction : MviAction() {
    data object CancelClicked : PhotoCropAction()

    data object DoneClicked : PhotoCropAction()
}
