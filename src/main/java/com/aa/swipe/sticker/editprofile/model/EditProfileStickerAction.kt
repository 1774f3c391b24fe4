/*
 * Taps in the profile editor's sticker row: the sticker itself and deleting it.
 */
package com.aa.swipe.sticker.editprofile.model

import com.aa.swipe.mvi.vm.MviAction

sealed class EditProfileStickerAction : MviAction() {
    object OnStickerTapped : EditProfileStickerAction()
    object OnDeleteProfileStickerTapped : EditProfileStickerAction()
}
