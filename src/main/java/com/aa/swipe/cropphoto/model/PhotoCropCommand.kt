package com.aa.swipe.cropphoto.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class PhotoCropCommand : MviCommand() {
    data object CancelCommand : PhotoCropCommand()

    data object DoneCommand : PhotoCropCommand()

    /** Some of the picked photos were too small to crop and were left out. */
    class InvalidBitmapSizeCommand(
        val invalidPhotoCount: Int,
    ) : PhotoCropCommand()
}
