/*
 * Effects for the profile editor's sticker row: open stickers, show the options dialog, or report
 * a delete's success or failure.
 */
package com.aa.swipe.sticker.editprofile.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class EditProfileStickerCommand : MviCommand() {
    object GoToStickers : EditProfileStickerCommand()
    object ShowEditProfileStickerOptionsDialog : EditProfileStickerCommand()
    object ShowSuccessfulDeleteDialog : EditProfileStickerCommand()
    object ShowErrorDeletingDialog : EditProfileStickerCommand()
}
